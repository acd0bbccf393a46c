/*
 * Prepares the map hover view from the first Directions widget in the response, and only if that
 * widget passes validate(). Missing data, no Directions widget or an invalid first one leaves the
 * view unchanged, and later Directions widgets are never tried.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

internal object PrepMapWidgetHover : (EventTicketsView, DayOfEventData<WidgetsResponse>) -> Unit {
    override fun invoke(view: EventTicketsView, data: DayOfEventData<WidgetsResponse>) {
        data()
            ?.widgets
            ?.filterIsInstance<WidgetsResponse.Widget.Directions>()
            ?.firstOrNull()
            ?.takeIf { it.validate() }
            ?.let { directions ->
                view.prepMapWidgetHoverView(directions)
            }
    }
}
