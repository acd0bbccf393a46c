/*
 * Adapts the map widget's Lyft callbacks to the screen listener. A Lyft tap is forwarded with the
 * widget context captured at construction. Loaded cost estimates and ETAs, either of which may be
 * null, pass through unchanged by name.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView

internal class WidgetLyftListener constructor(
  private val factory: EventTicketsEpoxyModelFactory,
  private val widgetContext: GenericContentContext.Widgets
) : MapWidgetLyftView.Listener {
  override fun onClickLyft() {
    factory.listener.onClickLyft(widgetContext = widgetContext)
  }

  override fun onLyftDataLoaded(
    costEstimate: LyftCostEstimate?,
    eta: LyftEta?
  ) {
    factory.listener.onLyftDataLoaded(costEstimate = costEstimate, eta = eta)
  }
}
