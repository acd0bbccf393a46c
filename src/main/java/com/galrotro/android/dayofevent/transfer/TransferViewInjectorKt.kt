/*
 * Shared helpers that let the transfer views inflate their layouts and reach the
 * TransferViewInjector from any Context.
 */
@file:JvmName("TransferViewInjectorKt")

package com.galrotro.android.dayofevent.transfer

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.galrotro.android.dagger.GalroTroDaggerUtils

/**
 * Inflates layoutId with this group as root, so its children attach here, then returns the
 * injector so callers can chain inject(this).
 */
fun ViewGroup.initializeCustomView(layoutId: Int): TransferViewInjector {
    View.inflate(this.context,
                 layoutId,
                 this)

    return this.context.getViewInjector()
}

fun Context.getViewInjector(): TransferViewInjector {
    // Looks up the view component registered under COMPONENT_NAME; the cast throws if the context
    // returns a component of another type.
    return GalroTroDaggerUtils.getViewComponent(this,
                                                TransferViewInjector.COMPONENT_NAME) as TransferViewInjector
}
