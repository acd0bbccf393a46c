/*
 * Inflates a layout into a view group, then looks up the MapWidgetViewInjector registered under
 * its component name so a custom view can inject itself.
 */
@file:JvmName("MapWidgetViewInjectorKt")

package com.galrotro.android.dayofevent.widgets.directions

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.galrotro.android.dagger.GalroTroDaggerUtils

internal fun ViewGroup.initializeCustomView(@LayoutRes layoutId: Int): MapWidgetViewInjector {
    View.inflate(context, layoutId, this)
    return context.viewInjector
}

/**
 * The cast throws if the component found is not a MapWidgetViewInjector.
 */
internal val Context.viewInjector: MapWidgetViewInjector
    get() = GalroTroDaggerUtils.getViewComponent(this, MapWidgetViewInjector.COMPONENT_NAME) as MapWidgetViewInjector
