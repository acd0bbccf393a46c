/*
 * Declares the injection targets for the three order status views. It also holds a component name,
 * the interface's canonical name, used to look the component up at runtime.
 */
package com.galrotro.android.dayofevent.orderstatus

import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderCardView
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderView
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusMultipleParentView

/**
 * Component for injecting order status related views.
 */
interface OrderStatusViewInjector {
  fun inject(view: OrderStatusHeaderView)
  fun inject(view: OrderStatusHeaderCardView)
  fun inject(view: OrderStatusMultipleParentView)

  companion object {
    // A named top-level interface always has a canonical name, so the non-null assertion holds.
    val COMPONENT_NAME: String = OrderStatusViewInjector::class.java.canonicalName!!
  }
}
