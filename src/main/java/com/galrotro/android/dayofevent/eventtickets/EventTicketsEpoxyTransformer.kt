/*
 * Turns event-ticket screen state into Epoxy models: a header model chosen by the ticket display
 * layout, and a body list built by EventTicketsEpoxyModelFactory from the screen view model. The
 * Listener interface merges every view callback interface these models need with the ticket
 * actions (open, send, sell, transfer, retry), so the host implements one object and passes it to
 * both conversion methods.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.api.model.core.EventTicketContentProvider
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsHeaderViewModel
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsHelpfulLinksView
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsListingTransferView
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderView
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderCustomTicketsViewModel_
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderViewModel_
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetView
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListView
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttributionView
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup

object EventTicketsEpoxyTransformer {
  /**
   * One object serves every view, so the factory and the small adapter classes in this package can
   * forward any callback through factory.listener.
   */
  interface Listener :
    OrderStatusHeaderView.HeaderListener,
    OrderStatusHeaderView.DetailsListener,
    GenericContentEpoxyTransformer.Listener,
    GenericListView.Companion.Listener,
    EventTicketsHelpfulLinksView.Listener,
    EventTicketsListingTransferView.Listener,
    WeatherAttributionView.Listener,
    EventTicketsHeaderView.Listener,
    MapWidgetView.Listener {

    /**
     * eventTicket defaults to null, so a tap on a whole group can be reported without naming a
     * ticket.
     */
    fun onItemTapped(
      ticketGroup: EventTicketGroup,
      eventTicket: EventTicket? = null
    )

    fun openTransferDetails(
      event: Event,
      ticket: Ticket
    )

    fun openTicket(
      eventTicket: EventTicket,
      ticketGroup: EventTicketGroup
    )

    fun onErrorRetryClick()

    fun openTransferManager(
      event: Event,
      ticketGroups: List<TicketGroup>
    )

    fun openSend(
      ticketGroup: EventTicketGroup,
      tickets: List<EventTicket>
    )

    fun openSell(
      parent: EventTicketsResponse,
      ticketGroup: EventTicketGroup,
      tickets: List<EventTicket>
    )

    fun onTicketShown(
      ticketGroup: EventTicketGroup,
      eventTicket: EventTicket
    )

    fun openAdditionalInfo(ticketGroup: EventTicketGroup)
    fun onGooglePayPassesClick(action: EventTicketsResponse.Action)

    fun onClickLyft(widgetContext: GenericContentContext.Widgets)

    /**
     * Both values default to null, so a caller can report a cost estimate or an ETA on its own.
     */
    fun onLyftDataLoaded(
      costEstimate: LyftCostEstimate? = null,
      eta: LyftEta? = null
    )
  }

  fun convertHeader(
    viewModel: EventTicketsHeaderViewModel,
    listener: Listener
  ): EpoxyModel<*> {
    // The custom-ticket header gets neither listener nor data. The two variants use different ids,
    // so Epoxy's diffing never treats one as the other.
    return when {
      viewModel.isCustomTicket() -> {
        EventTicketsHeaderCustomTicketsViewModel_()
          .id("dummy_event_tickets_header")
      }

      else -> {
        EventTicketsHeaderViewModel_()
          .listener(listener)
          .data(viewModel.data)
          .id("event_tickets_header")
      }
    }
  }

  /**
   * True only when displayInfo is present and its layout is LAYERED_IMAGE. A null displayInfo
   * gives false and falls through to the standard header.
   */
  private fun EventTicketContentProvider.isCustomTicket(): Boolean {
    return data.displayInfo?.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE
  }

  fun convert(
    viewModel: EventTicketsViewModel,
    context: Context,
    listener: Listener
  ): List<EpoxyModel<*>> {
    val models = mutableListOf<EpoxyModel<*>>()

    // A safe cast, so any DayOfEventData state other than Content gives a null response rather
    // than throwing. The factory is still built in that case.
    val contentData = (viewModel.eventTicketsData as? DayOfEventData.Content<EventTicketsResponse>)
    val eventTicketsResponse = contentData?.response

    val factory = EventTicketsEpoxyModelFactory(
      viewModel = viewModel,
      listener = listener,
      colors = eventTicketsResponse?.displayInfo?.colors ?: Colors(),
      context = context
    )

    // Every body model comes from the factory. This method only collects them into a fresh list.
    models += factory.build()

    return models
  }
}
