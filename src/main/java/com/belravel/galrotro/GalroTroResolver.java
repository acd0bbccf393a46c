package com.belravel.galrotro;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;

/**
 * Opens the ticketing SDK's screen (My Tickets) for yc://feature/GALROTRO.
 */
public class GalroTroResolver extends AbstractYcUrlResolver {

    public static final String FEATURE = "GALROTRO";

    private final String clientId;
    private final String instanceName;
    private final String redirectUri;

    public GalroTroResolver(String clientId, String instanceName, String redirectUri) {
        this.clientId = clientId;
        this.instanceName = instanceName;
        this.redirectUri = redirectUri;
    }

    @Override
    public String[] getFeatures() {
        return new String[]{FEATURE};
    }

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        // The link's query parameters are never read, so every such link opens the same screen.
        return GalroTroActivity.newIntent(context, clientId, instanceName, redirectUri);
    }
}
