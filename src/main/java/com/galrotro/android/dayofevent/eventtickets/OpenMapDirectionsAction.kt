/*
 * Click action for the directions widget: it records the click in analytics first, then starts the
 * map intent built from the directions data; when no intent comes back, nothing starts but the
 * click stays recorded.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetIntentFactory
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView

internal class OpenMapDirectionsAction(
    private val fragment: EventTicketsFragment,
    private val widgetData: WidgetView.Companion.WidgetData,
    private val directionsData: WidgetsResponse.Widget.Directions.Data
) : () -> Unit {
    override fun invoke() {
        fragment.analytics.trackWidgetClick(widgetData)
        MapWidgetIntentFactory.getMapIntent(fragment.maybeContext, directionsData).orNull()?.let {
            fragment.startActivity(it)
        }
    }
}
