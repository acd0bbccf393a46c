/*
 * Holds one immutable snapshot of the event tickets screen: ticket and widget data, the
 * transfer/sell model, map and weather sub-states, location and flags. Every field has a default,
 * so a no-argument instance is a blank state, and data class copy gives an altered snapshot.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import arrow.core.None
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes
import com.galrotro.android.dayofevent.widgets.directions.TransitType
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.domain.common.model.LatLonLocation

/**
 * Equality is structural over all fields, so snapshots with equal contents compare equal.
 */
data class EventTicketsViewModel(
  val header: EventTicketsHeaderViewModel? = null,

  val eventTicketsData: DayOfEventData<EventTicketsResponse>? = null,
  val widgetData: DayOfEventData<WidgetsResponse>? = null,
  val transferSellModel: EventTicketsTransferSellController.Model = EventTicketsTransferSellController.Model(),

  val mapData: MapData = MapData(),
  val weatherData: WeatherData = WeatherData(),

  val location: LatLonLocation? = null,
  val hasNetwork: Boolean = false,
  val brightnessModeEnabled: Boolean = false,
) {

  /**
   * Defaults to not settling, no permissions, CAR selected and transit times built from three
   * arrow None values.
   */
  data class MapData(
    val settling: Boolean = false,
    val hasPermissions: Boolean = false,
    val mapTransitTimes: TransitTimes = TransitTimes(None, None, None),
    val currentSelection: TransitType = TransitType.CAR,

    val lyftData: LyftData = LyftData(),
  ) {
    /**
     * loaded is separate from the nullable results, so a loaded state may still hold a null
     * estimate or eta.
     */
    data class LyftData(
      val loaded: Boolean = false,
      val costEstimate: LyftCostEstimate? = null,
      val eta: LyftEta? = null,
    )
  }

  /**
   * Attribution stays hidden unless set true.
   */
  data class WeatherData(
    val showAttribution: Boolean = false,
  )
}
