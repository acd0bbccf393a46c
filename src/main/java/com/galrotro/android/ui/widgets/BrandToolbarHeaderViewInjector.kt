/*
 * A contract for injecting a BrandToolbarHeaderView, with its class name exposed as a constant.
 */
package com.galrotro.android.ui.widgets

interface BrandToolbarHeaderViewInjector {

  fun inject(view: BrandToolbarHeaderView)

  companion object {
    @JvmField
    val COMPONENT_NAME = BrandToolbarHeaderViewInjector::class.java.canonicalName!!
  }
}
