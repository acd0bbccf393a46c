/*
 * Builds the Epoxy model for the map and directions widget. After checking a widget, it fills a
 * MapWidgetViewModel_ from the directions data, the map state in mapData, the transit times and
 * the lyftData fields. Colors, listeners, network state and location come from the factory and its
 * view model. A failed check is rethrown as IllegalStateException when
 * SafeEpoxyModel.SHOULD_THROW_ERRORS is set and gives null otherwise.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetView
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetViewModel_
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.epoxy.SafeEpoxyModel

/**
 * [widget] is validated before building; [directionsWidget] supplies the model's content.
 */
internal class EventTicketsMapWidgetModel(
  private val widget: Widget,
  private val directionsWidget: Widget,
  private val factory: EventTicketsEpoxyModelFactory,
  private val mapData: EventTicketsViewModel.MapData,
  private val transitTimes: TransitTimes,
  private val lyftData: EventTicketsViewModel.MapData.LyftData,
  private val eventId: String?,
  private val widgetContext: GenericContentContext.Widgets
) : SafeEpoxyModel<MapWidgetView> {

  override fun build(): EpoxyModel<MapWidgetView>? = try {
    require(widget.validate()) { "Tried to build invalid model" }

    // The cast to Widget.Directions smart-casts directionsWidget for the rest of the chain, which
    // is why directionsWidget.data.lyft compiles further down. Any other subtype throws
    // ClassCastException, which the catch below does not handle.
    MapWidgetViewModel_()
      .data((directionsWidget as Widget.Directions).data)
      .colors(factory.colors)
      .mapClickListener((factory.listener))
      .settling(mapData.settling)
      .hasNetwork(factory.viewModel.hasNetwork)
      .hasPermission(mapData.hasPermissions)
      .carTransitTime(transitTimes.car.orNull())
      .transitTransitTime(transitTimes.publicTrans.orNull())
      .walkingTransitTime(transitTimes.walking.orNull())
      .currentSelection(mapData.currentSelection)
      .lyftWidget(directionsWidget.data.lyft)
      .loadedLyftData(lyftData.loaded)
      .lyftCostEstimate(lyftData.costEstimate)
      .lyftEta(lyftData.eta)
      .widgetData(WidgetView.Companion.WidgetData(directionsWidget, eventId))
      .lyftClickListener(WidgetLyftListener(factory, widgetContext))
      .location(factory.viewModel.location)
      .id("widget", directionsWidget.id)
  } catch (e: IllegalArgumentException) {
    // Wrapping keeps the original IllegalArgumentException as the cause and names the view class
    // in the message.
    if (SafeEpoxyModel.SHOULD_THROW_ERRORS) {
      throw IllegalStateException("Model ${MapWidgetView::class} cannot be built safely", e)
    } else {
      null
    }
  }
}
