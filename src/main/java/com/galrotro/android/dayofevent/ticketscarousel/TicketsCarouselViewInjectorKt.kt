/*
 * Inflates a layout into the receiver view group, then fetches the carousel injector from the
 * context's Dagger view components under its component name, ready for injecting the view.
 */
@file:JvmName("TicketsCarouselViewInjectorKt")

package com.galrotro.android.dayofevent.ticketscarousel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.dagger.GalroTroDaggerUtils

fun ViewGroup.initializeCustomView(layoutId: Int): TicketsCarouselViewInjector {
    View.inflate(context, layoutId, this)
    return context.getViewInjector()
}

fun Context.getViewInjector(): TicketsCarouselViewInjector {
    return GalroTroDaggerUtils.getViewComponent(this, TicketsCarouselViewInjector.COMPONENT_NAME)
}
