/*
 * Inflates a layout into a ViewGroup and fetches the injector component registered under its
 * canonical name.
 */
@file:JvmName("TransferAcceptViewInjectorKt")

package com.galrotro.android.dayofevent.transfer.accept

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.galrotro.android.dagger.GalroTroDaggerUtils

fun ViewGroup.initializeCustomView(
    layoutId: Int
): TransferAcceptViewInjector {
    // Attaches the inflated layout as children of this view before the injector is fetched.
    View.inflate(context, layoutId, this)
    return context.getViewInjector()
}

fun Context.getViewInjector(): TransferAcceptViewInjector =
    GalroTroDaggerUtils.getViewComponent(
        this,
        TransferAcceptViewInjector.COMPONENT_NAME
    ) as TransferAcceptViewInjector
