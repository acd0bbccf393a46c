package com.galrotro.android.dayofevent.widgets.directions

import androidx.recyclerview.widget.RecyclerView

/**
 * A null controller leaves the list untouched.
 */
fun RecyclerView.setMapWidgetUiController(mapWidgetUiController: MapWidgetUiController?) {
    mapWidgetUiController?.bindTo(this)
}
