/*
 * Custom-view helpers that inflate a layout into the receiving group. They then fetch the order
 * status view injector registered for its context under COMPONENT_NAME.
 */
@file:JvmName("OrderStatusViewInjectorKt")

package com.galrotro.android.dayofevent.orderstatus

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.galrotro.android.dagger.GalroTroDaggerUtils

inline fun ViewGroup.initializeCustomView(@LayoutRes layoutId: Int): OrderStatusViewInjector {
  View.inflate(context, layoutId, this)
  return context.getViewInjector()
}

fun Context.getViewInjector(): OrderStatusViewInjector {
  // The cast throws ClassCastException if the component found for that name is not an
  // OrderStatusViewInjector.
  return GalroTroDaggerUtils.getViewComponent(this, OrderStatusViewInjector.COMPONENT_NAME) as OrderStatusViewInjector
}
