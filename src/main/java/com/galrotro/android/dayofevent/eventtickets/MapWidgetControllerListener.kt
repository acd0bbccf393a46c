/*
 * Forwards map widget events to the tickets fragment: travel times update its map data, loading
 * events reach its hover view only while it exists, and missing permissions disable that view and
 * refresh map data without times.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes

internal class MapWidgetControllerListener(
    private val fragment: EventTicketsFragment
) : MapWidgetController.Listener {
    override fun onTravelTimesUpdated(transitTimes: TransitTimes) {
        fragment.updateMapData(transitTimes)
    }

    override fun onLoadingStart() {
        fragment.mapHoverView?.onLoadingStart()
    }

    override fun onLoadingFinish() {
        fragment.mapHoverView?.onLoadingFinish()
    }

    override fun onRequiredPermissionsNotGranted() {
        fragment.mapHoverView?.setDisabledState()
        fragment.updateMapData()
    }
}
