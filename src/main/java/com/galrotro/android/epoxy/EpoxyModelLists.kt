package com.galrotro.android.epoxy

import com.airbnb.epoxy.EpoxyModel

/**
 * Adds this model to [models] and returns it.
 */
fun <T : EpoxyModel<*>> T.addTo(models: MutableList<in T>): T = also { models.add(it) }
