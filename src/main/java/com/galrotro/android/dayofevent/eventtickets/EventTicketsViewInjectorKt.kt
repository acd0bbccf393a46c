/*
 * Helpers that let a view group inflate a layout into itself and then fetch the injector by its
 * component name; the cast throws if another type comes back.
 */
@file:JvmName("EventTicketsViewInjectorKt")

package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.galrotro.android.dagger.GalroTroDaggerUtils

fun ViewGroup.initializeCustomView(layoutId: Int): EventTicketsViewInjector {
    View.inflate(context, layoutId, this)
    return context.getViewInjector()
}

fun Context.getViewInjector(): EventTicketsViewInjector = GalroTroDaggerUtils.getViewComponent(this, EventTicketsViewInjector.COMPONENT_NAME) as EventTicketsViewInjector
