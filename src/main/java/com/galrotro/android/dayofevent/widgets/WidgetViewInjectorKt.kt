@file:JvmName("WidgetViewInjectorKt")

package com.galrotro.android.dayofevent.widgets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.galrotro.android.dagger.GalroTroDaggerUtils

/**
 * Inflates [layoutId] into this view group and returns the [WidgetViewInjector] for its context.
 */
fun ViewGroup.initializeCustomView(@LayoutRes layoutId: Int): WidgetViewInjector {
    // The injector lookup throws if no component is registered for this context.
    View.inflate(context, layoutId, this)
    return context.getViewInjector()!!
}

fun Context.getViewInjector(): WidgetViewInjector? {
    return GalroTroDaggerUtils.getViewComponent(this, WidgetViewInjector.COMPONENT_NAME)
}
