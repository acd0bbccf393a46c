package com.galrotro.api.model.discovery.content

import android.os.Parcelable
import com.galrotro.api.model.response.meta.MetaExperiment

/**
 * The meta block of a discovery content item: the experiments that shaped it, and for lists their
 * paging.
 */
sealed class DiscoveryContentMetaSealed : Parcelable {
    /**
     * Every meta kind has experiments; subclasses must be in this package.
     */
    abstract var experiments: List<MetaExperiment>
}
