package com.galrotro.api.util;

import com.galrotro.api.model.discovery.content.DiscoveryContent;

public class GalroTroApiUtils {

    /**
     * Makes a copy of the passed in discoveryContentObject
     */
    public static DiscoveryContent copyDiscoveryContentObject(DiscoveryContent discoveryContentObject) {
        // Delegates to makeCopy, and a null argument throws NullPointerException.
        return discoveryContentObject.makeCopy();
    }
}
