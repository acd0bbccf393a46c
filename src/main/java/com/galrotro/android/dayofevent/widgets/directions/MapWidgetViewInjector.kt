package com.galrotro.android.dayofevent.widgets.directions

import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView

interface MapWidgetViewInjector {
    companion object {
        /**
         * Key passed to GalroTroDaggerUtils.getViewComponent to look up this injector; changing it
         * breaks the cast in viewInjector.
         */
        const val COMPONENT_NAME: String = "com.galrotro.android.dayofevent.widgets.directions.MapWidgetViewInjector"
    }

    fun inject(view: MapWidgetLyftView)
}
