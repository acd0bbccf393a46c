/*
 * Declares injection targets for the generic list row and banner views, looked up at runtime by a
 * component name.
 */
package com.galrotro.android.dayofevent.widgets.genericlist

import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView

interface GenericListWidgetViewInjector {

  fun inject(view: GenericListRowItemView)

  fun inject(view: GenericListBannerView)

  companion object {
    // Makes the name a plain static field readable from Java.
    @JvmField
    val COMPONENT_NAME: String = GenericListWidgetViewInjector::class.java.canonicalName!!
  }
}
