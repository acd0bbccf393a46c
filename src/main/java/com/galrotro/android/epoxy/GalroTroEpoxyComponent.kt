package com.galrotro.android.epoxy

import android.view.View

/**
 * A reusable piece of view configuration that a [GalroTroEpoxyModel] applies when it binds.
 */
interface GalroTroEpoxyComponent<V : View> {
    /**
     * Runs each time the owning model binds, so a reused view gets this configuration again.
     */
    fun apply(view: V)

    /**
     * Hash of the configuration, folded into the model's hash so that models whose components are
     * configured differently are not taken as equal.
     */
    fun configurationHash(): Int
}
