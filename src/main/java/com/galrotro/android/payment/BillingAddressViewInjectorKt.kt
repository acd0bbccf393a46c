/*
 * Inflates a layout into a ViewGroup and then fetches the billing-address view injector from that
 * view's Context through the Dagger view-component lookup.
 */
@file:JvmName("BillingAddressViewInjectorKt")

package com.galrotro.android.payment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

import com.galrotro.android.dagger.GalroTroDaggerUtils

fun ViewGroup.initializeCustomView(@LayoutRes layoutId: Int): BillingAddressViewInjector {
    View.inflate(context, layoutId, this)
    return context.getViewInjector()
}

/**
 * Looks up the view component by COMPONENT_NAME; the cast throws at runtime if no
 * BillingAddressViewInjector is found under that name.
 */
fun Context.getViewInjector(): BillingAddressViewInjector {
    return GalroTroDaggerUtils.getViewComponent(this, BillingAddressViewInjector.COMPONENT_NAME)
            as BillingAddressViewInjector
}
