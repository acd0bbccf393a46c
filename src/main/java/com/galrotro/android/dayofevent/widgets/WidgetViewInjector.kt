/*
 * Declares the injection entry point for GenericImageCardView, keyed by this interface's canonical
 * class name.
 */
package com.galrotro.android.dayofevent.widgets

import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView

interface WidgetViewInjector {
    fun inject(view: GenericImageCardView)

    companion object {
        @JvmField
        val COMPONENT_NAME: String = WidgetViewInjector::class.java.canonicalName!!
    }
}
