/*
 * Turns one EventTicketsViewModel snapshot into the flat, ordered list of Epoxy models for the
 * day-of-event tickets screen. build() picks a loading, error or content layout from the event and
 * widget load states. Content is assembled section by section: header, venue orders, order status,
 * pickup details, listings, outgoing transfers, ticket groups, passes and transfer manager, then
 * widgets or helpful links. All builders share one AtomicBoolean that flips once a list holds a
 * model beyond its first. Each later section reads it to choose a light rather than dark theme and
 * to decide whether to add or fade a keyline, so the order in which sections are built and
 * appended decides how they look.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroups
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsOutgoingTransfers
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsHeaderViewModel
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleGateViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCardRecyclerViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCollapsedPassesViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCollapsedTicketGroupCellModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCollapsedTicketGroupPassesContainerViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsErrorStateView
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsErrorStateViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsHeadlineViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsHelpfulLinksCellModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsHelpfulLinksViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsListingTransferCarouselViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsListingTransferViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsLoadingStateViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsSingleTicketGroupViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.Position
import com.galrotro.android.dayofevent.eventtickets.view.RectangleTicketCardEpoxyController
import com.galrotro.android.dayofevent.eventtickets.view.SquareTicketCardEpoxyController
import com.galrotro.android.dayofevent.eventtickets.view.viewStateFor
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderCardViewModel_
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderViewModel_
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusMultipleParentViewModel_
import com.galrotro.android.dayofevent.rally.RallyOrderStatusCarouselViewModel_
import com.galrotro.android.dayofevent.rally.RallyOrderStatusViewModel_
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.transfer.ui.TransferManagerViewModel_
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.widgets.GenericWidgetViewModel_
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetViewModel_
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListGutterViewModel_
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListSpacerViewModel_
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListViewModel_
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardViewModel_
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttributionViewModel_
import com.galrotro.android.dayofevent.widgets.weather.WeatherWidgetViewModel_
import com.galrotro.android.epoxy.SafeEpoxyModel
import com.galrotro.android.epoxy.component.MarginsEpoxyComponent
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.widgets.KeylineViewModel_
import com.galrotro.kotlin.extensions.safeSubList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Prefix for the ids of collapsed ticket-group containers; with the added "s_" it yields ids such
 * as "ticket_groups_default".
 */
private const val TICKET_GROUP_ID = "ticket_group"

/**
 * Holds the view model plus the listener, colours and Android context that every built model is
 * wired to.
 */
class EventTicketsEpoxyModelFactory(
    internal val viewModel: EventTicketsViewModel,
    internal val listener: EventTicketsEpoxyTransformer.Listener,
    internal val colors: Colors,
    internal val context: Context,
) {
    /**
     * False until a list being filled through buildAppend holds more than one model. While it is
     * false, sections take the dark theme and buildKeyline fades its keylines; once it is true,
     * sections take the light theme. buildContent resets it, so on the content path it reflects
     * only sections of the current build.
     */
    private val hasTopPositionBeenSet = AtomicBoolean(false)
    /**
     * Not yet set gives DARK and set gives LIGHT, so only sections built before the flag flips get
     * the dark treatment.
     */
    private fun AtomicBoolean.toViewTheme(): ViewTheme = if (get().not()) ViewTheme.DARK else ViewTheme.LIGHT

    /**
     * These four values are read from the view model once, when the factory is constructed, and
     * are not read again afterwards.
     */
    private val header = viewModel.header
    private val eventData = viewModel.eventTicketsData
    private val widgetData = viewModel.widgetData
    private val transferSellModel = viewModel.transferSellModel

    fun build(): List<EpoxyModel<*>> {
        return buildList<EpoxyModel<*>> {
            // A null event state ends build() with the still-empty list, because buildList is
            // inline and this return leaves the whole function.
            val item = eventData ?: return this

            when (item) {
                is DayOfEventData.Loading -> {
                    addHeader()
                    // The loading model fills the screen only when there is no view-model header
                    // shown above it.
                    buildAppendOne(buildLoading(fullScreen = header == null))
                }
                is DayOfEventData.Content -> {
                    // Content sections always come first; whatever the widget state adds is
                    // appended after them.
                    this += buildContent(item)
                    // Widgets still loading add nothing yet. Loaded widgets bring their own
                    // helpful links, while a failed or absent widget load falls back to helpful
                    // links taken from the ticket response alone.
                    when (widgetData) {
                        is DayOfEventData.Loading -> {
                            // do nothing
                        }
                        is DayOfEventData.Content -> {
                            buildAppend(buildWidgets(widgets = widgetData))
                        }
                        else -> buildAppend(item.response.actions.buildHelpfulLinks())
                    }
                }
                is DayOfEventData.Error -> {
                    // The header is kept on an event error. If widgets are still loading, the
                    // error and a smaller loading model are both shown; if widgets have loaded,
                    // only the widgets are shown and no error model appears; otherwise the error
                    // appears alone.
                    addHeader()
                    when (widgetData) {
                        is DayOfEventData.Loading -> {
                            buildAppendOne(buildError())
                            buildAppendOne(buildLoading())
                        }

                        is DayOfEventData.Content -> {
                            buildAppend(buildWidgets(widgets = widgetData))
                        }
                        is DayOfEventData.Error, null -> {
                            buildAppendOne(buildError())
                        }
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun buildContent(content: DayOfEventData.Content<EventTicketsResponse>): List<EpoxyModel<*>> {
        // Reset before any section is built, so that the response header, appended first, leaves
        // the flag false and the next non-empty section is the one rendered dark.
        hasTopPositionBeenSet.set(false)

        // Each section builder runs before its result is appended, so it sees the flag as earlier
        // sections left it. Example with a header, listings and outgoing transfers: the header
        // makes the size 1 and the flag stays false. The listings build DARK, and once appended
        // the size is 2 and the flag is set. The outgoing transfers then build LIGHT and skip
        // their leading keyline.
        return buildList<EpoxyModel<*>>(20) {
            content.response.buildHeader().let {
                buildAppend(it)
            }
            content.response.buildVenueNextOrders().let {
                buildAppend(it)
            }
            content.response.orderStatuses.buildOrderStatusDetails().let {
                buildAppend(it)
            }
            content.response.orderStatuses.buildOrderStatusPickupDetails().let {
                buildAppend(it)
            }
            content.response.listings.buildListings().let {
                buildAppend(it)
            }
            content.response.outgoingTransfers.buildOutgoingTransfers().let {
                buildAppend(it)
            }
            content.response.ticketGroups.buildTicketGroups().let {
                buildAppend(it)
            }
            content.response.passes.buildPasses().let {
                buildAppend(it)
            }
            content.response.transferInitiationTransfers.buildTransferManager().let {
                buildAppend(it)
            }
        }
    }

    /**
     * Works on whichever list it is called on: inside buildContent that is the content list, in
     * build() the outer list, so each list's size is counted on its own.
     */
    private fun <T> MutableList<T>.buildAppend(list: List<T>) = apply {
        addAll(list)

        // Make sure that we don't set the top position until *after* the first model is added
        if (safeSubList(1, size).isNotEmpty()) {
            hasTopPositionBeenSet.set(true)
        }
    }

    /**
     * Single-model form of buildAppend, with the same flag rule.
     */
    private fun <T> MutableList<T>.buildAppendOne(item: T) = buildAppend(listOf(item))

    /**
     * Appends the view-model header, if there is one, to the receiving list; without a header
     * nothing is added and null is returned.
     */
    private fun MutableList<EpoxyModel<*>>.addHeader(): List<EpoxyModel<*>>? {
        return buildHeader()?.let {
            buildAppendOne(it)
        }
    }

    private fun buildHeader(): EpoxyModel<*>? {
        if (header == null) return null
        // The local null check lets the private val be passed on as non-null.
        return EventTicketsEpoxyTransformer.convertHeader(header, listener)
    }

    /**
     * The fixed id keeps the loading model's identity stable across rebuilds; it differs from the
     * error model's id, so both can appear together.
     */
    private fun buildLoading(fullScreen: Boolean = false): EpoxyModel<*> {
        return EventTicketsLoadingStateViewModel_()
            .fullScreen(fullScreen)
            .id("event_tickets_loading")
    }

    /**
     * A tap on retry goes straight to the transformer listener's onErrorRetryClick.
     */
    private fun buildError(): EpoxyModel<*> {
        return EventTicketsErrorStateViewModel_()
            .clickListener(object : EventTicketsErrorStateView.Listener {
                override fun onClick() {
                    listener.onErrorRetryClick()
                }
            })
            .id("event_tickets_error_state")
    }

    /**
     * Builds the header from the response itself, unlike the parameterless buildHeader, which uses
     * the view-model header.
     */
    private fun EventTicketsResponse.buildHeader(): List<EpoxyModel<*>> {
        return listOf(EventTicketsEpoxyTransformer.convertHeader(EventTicketsHeaderViewModel(this), listener))
    }

    /**
     * Flattens the data items of every venue order into one carousel. An item is marked onlyItem
     * when its own order has exactly one item, however many orders exist. Example: orders with 1
     * and 3 items give 4 cells, and only the first has onlyItem true.
     */
    private fun EventTicketsResponse.buildVenueNextOrders(): List<EpoxyModel<*>> {
        val venueNextOrders = venueNextOrders ?: emptyList()
        val items = venueNextOrders.flatMap { order ->
            val hasSingleOrder = (order.data ?: emptyList()).size == 1

            (order.data ?: emptyList()).map { item ->
                RallyOrderStatusViewModel_()
                    .id(item.id)
                    .eventId(eventId.toLong())
                    .onlyItem(hasSingleOrder)
                    .order(item)
                    .itemsListener(listener)
            }
        }

        // With no items, no carousel is returned and the flag is left untouched.
        if (items.isEmpty()) {
            return emptyList()
        }

        return listOf(
            RallyOrderStatusCarouselViewModel_()
                .id(R.layout.sg_rally_order_status_carousel_view)
                .orderModels(items)
        )
    }

    /**
     * A null listings object or null data yields nothing; otherwise the carousel is always
     * returned, even for an empty data list. The header passed to it is the listings' own header,
     * because this is the extension receiver.
     */
    private fun EventTicketListings?.buildListings(): List<EpoxyModel<*>> {
        val listings = this?.data ?: return emptyList()

        val items = listings.mapToListOrEmpty {
            // Each cell's state comes from the shared transfer-and-sell model, looked up by
            // listing id.
            val state = transferSellModel.viewStateFor(it.id)

            EventTicketsListingTransferViewModel_()
                .id(it.id)
                .data(it)
                .listener(listener)
                .state(state)
                .onlyItem(listings.size == 1)
        }

        return listOf(
            EventTicketsListingTransferCarouselViewModel_()
                .id("listing_carousel")
                .header(this.header)
                .viewTheme(hasTopPositionBeenSet.toViewTheme())
                .data(items)
        )
    }

    /**
     * With more than one status, one parent model wraps a compact header per order, with no detail
     * items and the title shown as the message. With exactly one status, a full card shows only
     * details whose important is true, so null counts as not important. Null or empty input gives
     * nothing. In either case a keyline leads only when an earlier section has set the flag.
     */
    private fun List<OrderStatus>?.buildOrderStatusDetails(): List<EpoxyModel<*>> {
        val orderStatues = this ?: return emptyList()

        val items = buildList<EpoxyModel<*>> {
            if (orderStatues.size > 1) {
                if (hasTopPositionBeenSet.get()) {
                    addAll(buildKeyline("order_status_header"))
                }

                orderStatues.map {
                    OrderStatusHeaderViewModel_()
                        .id("orderStatusHeader", it.orderId)
                        .data(it)
                        .itemsToShow(emptyList())
                        .headerListener(listener)
                        .detailsListener(listener)
                        .itemsListener(listener)
                        .showDetails(false)
                        .showTitleAsMessage(true)
                }.let {
                    add(OrderStatusMultipleParentViewModel_().id("orderStatusMultipleHeader").data(it))
                }
            } else {
                val orderStatus = orderStatues.firstOrNull()

                if (orderStatus != null) {
                    if (hasTopPositionBeenSet.get()) {
                        addAll(buildKeyline(id = "order_status_header"))
                    }

                    add(
                        OrderStatusHeaderCardViewModel_()
                            .id("orderStatusHeader", orderStatus.orderId)
                            .data(orderStatus)
                            .itemsToShow(orderStatus.orderDetails.filter { it.important == true })
                            .headerListener(listener)
                            .detailsListener(listener)
                            .itemsListener(listener)
                            .showDetails(true)
                            .showTitleAsMessage(false)
                    )
                }
            }
        }

        return items
    }

    private fun List<OrderStatus>?.buildOrderStatusPickupDetails(): List<EpoxyModel<*>> {
        // Only the first order status contributes pickup details; the others are ignored, and a
        // null or empty list means no details.
        val pickupDetails = this?.getOrNull(0)?.pickupDetails ?: emptyList()

        val transformedItems = GenericContentEpoxyTransformer.convert(
            genericContentContext = GenericContentContext.PickupDetails(),
            data = pickupDetails,
            listener = listener
        )

        // The titled card is built only when the generic-content conversion yields at least one
        // model.
        if (transformedItems.isNotEmpty()) {
            // The theme and the optional keyline below both read the same flag value, since
            // nothing is appended in between.
            val model = EventTicketsCardRecyclerViewModel_()
                .models(transformedItems)
                .text(context.getString(R.string.sg_pickup_details_headline))
                .viewTheme(hasTopPositionBeenSet.toViewTheme())
                .id("pick_up_details")

            return buildList<EpoxyModel<*>> {
                if (hasTopPositionBeenSet.get()) {
                    addAll(buildKeyline("pick_up_details"))
                }

                add(model)
            }
        }

        return emptyList()
    }

    /**
     * Mirrors listings, including the always-returned carousel, but a keyline is prepended exactly
     * when the flag is still false, the opposite of the other sections, which add one only after
     * the flag is set. That leading keyline is faded, because buildKeyline fades whenever the flag
     * is false.
     */
    private fun EventTicketsOutgoingTransfers?.buildOutgoingTransfers(): List<EpoxyModel<*>> {
        val outgoingTransfers = this?.data ?: return emptyList()

        val items = outgoingTransfers.mapToListOrEmpty {
            val state = transferSellModel.viewStateFor(it.id)

            EventTicketsListingTransferViewModel_()
                .id(it.id)
                .data(it)
                .listener(listener)
                .state(state)
                .onlyItem(outgoingTransfers.size == 1)
        }

        val carousel = EventTicketsListingTransferCarouselViewModel_()
            .id("outgoing_carousel")
            .viewTheme(hasTopPositionBeenSet.toViewTheme())
            .header(this.header)
            .data(items)

        val models = listOf(carousel)

        return if (hasTopPositionBeenSet.get()) {
            models
        } else {
            // If this is the first ticket section, add a divider at the top of it, otherwise do not.
            buildKeyline("outgoing_transfers") + models
        }
    }

    /**
     * Only SINGLE and COLLAPSED produce models here; a null display mode or a null receiver yields
     * nothing.
     */
    private fun EventTicketGroups?.buildTicketGroups(): List<EpoxyModel<*>> {
        val ticketGroups = this ?: return emptyList()
        return when (ticketGroups.displayMode) {
            null -> emptyList()
            EventTicketGroups.DisplayMode.SINGLE -> buildSingleTicketGroup(ticketGroups)
            EventTicketGroups.DisplayMode.COLLAPSED -> buildCollapsedTicketGroup(ticketGroups)
            // Actual passes are handled below by buildPasses(), so we no-op here in the display mode PASSES case
            EventTicketGroups.DisplayMode.PASSES -> emptyList()
        }
    }

    /**
     * A null transfers object yields nothing; otherwise one transfer-manager model is returned
     * whose callbacks forward the event, ticket groups or tapped ticket to the listener.
     */
    private fun EventTicketsResponse.TransferInitiationTransfers?.buildTransferManager(): List<EpoxyModel<*>> {
        val transfers = this ?: return emptyList()
        return listOf(
            TransferManagerViewModel_()
                // The view-all callback holds these transfers, and a bound view takes a new callback only with a
                // new model: the id changes with the transfers
                .id("transfer_manager", transfers.hashCode().toLong())
                .event(transfers.event)
                .ticketGroups(transfers.ticketGroups)
                .viewAllClickListener {
                    listener.openTransferManager(transfers.event, transfers.ticketGroups)
                }
                .itemClickListener { event, ticket ->
                    listener.openTransferDetails(event, ticket)
                }
        )
    }

    /**
     * Always begins with a "single" keyline, followed by one model per ticket group holding that
     * group's ticket models. BARCODE_RECTANGLE groups get rectangle tickets and every other mode
     * gets square ones. The sell, send, info and ticket-shown handlers are each given this factory
     * instance.
     */
    private fun buildSingleTicketGroup(ticketGroups: EventTicketGroups): List<EpoxyModel<*>> {
        return buildKeyline("single") + ticketGroups.data.mapToListOrEmpty { ticketGroup ->
            val tickets = when (ticketGroup.displayMode) {
                EventTicketGroup.DisplayMode.BARCODE_RECTANGLE -> buildBarcodeRectangleTickets(ticketGroup)
                else -> buildBarcodeSquareTickets(ticketGroup)
            }

            // The cast holds on this path, because buildSingleTicketGroup is reached only from
            // buildContent, which build() calls only when eventData is Content.
            EventTicketsSingleTicketGroupViewModel_()
                .eventTicketsResponse((eventData as DayOfEventData.Content<EventTicketsResponse>).response)
                .ticketGroups(ticketGroups)
                .ticketGroup(ticketGroup)
                .tickets(tickets)
                .colors(colors)
                .viewTheme(hasTopPositionBeenSet.toViewTheme())
                .onClickSell(SingleTicketGroupOpenSellHandler(this))
                .onClickSend(SingleTicketGroupOpenSend(this))
                .onClickInfo(SingleTicketGroupOpenAdditionalInfo(this))
                .onTicketShown(SingleTicketGroupTicketShown(this))
                .id(ticketGroup.id)
        }
    }

    /**
     * A new SquareTicketCardEpoxyController converts each ticket into card data; onlyItem is true
     * when the group has exactly one ticket.
     */
    private fun buildBarcodeSquareTickets(ticketGroup: EventTicketGroup): List<EpoxyModel<*>> {
        val tickets = ticketGroup.tickets.mapToListOrEmpty { ticket ->
            val data = SquareTicketCardEpoxyController(
                colors = colors,
                context = context
            ).convert(ticket)

            EventTicketsBarcodeSquareViewModel_()
                .data(data)
                .displayMode(ticketGroup.displayMode)
                .ticket(ticket)
                .ticketGroup(ticketGroup)
                .id(ticket.id)
                .ticketIconClickListener(BarcodeSquareTicketOpenHandler(this))
                .ticketCardClickListener(BarcodeSquareTicketTapHandler(this))
                .colors(colors)
                .onlyItem(ticketGroup.tickets.size == 1)
        }

        return tickets
    }

    private fun buildBarcodeRectangleTickets(ticketGroup: EventTicketGroup): List<EpoxyModel<*>> {
        // Tickets for which meta.onlySectionRowSeat() is true use the plain rectangle model. The
        // rest use the gate variant, with card data converted by
        // RectangleTicketCardEpoxyController. Both carry the view model's brightness setting and
        // onlyItem for single-ticket groups.
        return ticketGroup.tickets.mapToListOrEmpty { ticket ->
            if (ticket.meta.onlySectionRowSeat()) {
                EventTicketsBarcodeRectangleViewModel_()
                    .displayMode(ticketGroup.displayMode)
                    .ticket(ticket)
                    .ticketGroup(ticketGroup)
                    .id(ticket.id)
                    .colors(colors)
                    .ticketCardClickListener(BarcodeRectangleItemTapHandler(this))
                    .brightnessModeEnabled(viewModel.brightnessModeEnabled)
                    .onlyItem(ticketGroup.tickets.size == 1)
            } else {
                val gateCardData = RectangleTicketCardEpoxyController(colors = colors).convert(ticket)

                EventTicketsBarcodeRectangleGateViewModel_()
                    .data(gateCardData)
                    .displayMode(ticketGroup.displayMode)
                    .ticket(ticket)
                    .ticketGroup(ticketGroup)
                    .id(ticket.id)
                    .colors(colors)
                    .brightnessModeEnabled(viewModel.brightnessModeEnabled)
                    .ticketCardClickListener(BarcodeRectangleItemTapHandlerAlt(this))
                    .onlyItem(ticketGroup.tickets.size == 1)
            }
        }
    }

    private fun buildCollapsedTicketGroup(ticketGroups: EventTicketGroups): List<EpoxyModel<*>> {
        // groupDefault is on, so every group that has neither a grouping key nor a banner lands in
        // one shared "default" container. Each cell gets its own tap handler bound to this
        // factory.
        return groupByKey(ticketGroups, groupDefault = true)
            .buildGroupedTicketGroupModels(
                cellCreator = { ticketGroup, position ->
                    EventTicketsCollapsedTicketGroupCellModel_()
                        .ticketGroup(ticketGroup)
                        .colors(colors)
                        .position(position)
                        .id("ticket_group_cell_${ticketGroup.id}")
                        .listener(CollapsedTicketGroupTapHandler(this))
                },
                containerCreator = { ticketGroup, models, key ->
                    EventTicketsCollapsedTicketGroupPassesContainerViewModel_()
                        .id("${TICKET_GROUP_ID}s_$key")
                        .viewTheme(hasTopPositionBeenSet.toViewTheme())
                        .banner(ticketGroup)
                        .models(models)
                }
            )
    }

    private fun EventTicketGroups?.buildPasses(): List<EpoxyModel<*>> {
        // The divider is decided from the flag before the header or pass models are built.
        val divider = when (hasTopPositionBeenSet.get()) {
            true -> buildKeyline("passes")
            false -> emptyList()
        }

        return this
            ?.let {
                // The headline text is the ticket groups' own header string, rendered through
                // String.buildHeader.
                val header = it.header.buildHeader("additional_passes_header")

                val groupedTicketGroups = when (it.displayMode) {
                    // The else branch returns from buildPasses itself through the inline let; a
                    // null receiver skips the let and falls through to orEmpty.
                    EventTicketGroups.DisplayMode.PASSES -> buildAdditionalPasses(it)
                    else -> return emptyList()
                }

                // The divider and header are emitted only in the PASSES display mode.
                divider + header + groupedTicketGroups
            }
            .orEmpty()
    }

    private fun buildAdditionalPasses(ticketGroups: EventTicketGroups): List<EpoxyModel<*>> {
        // groupDefault is off, so each pass without a grouping key gets its own "default_<id>"
        // container. Cells hand clicks straight to the transformer listener.
        return groupByKey(ticketGroups)
            .buildGroupedTicketGroupModels(
                cellCreator = { ticketGroup, position ->
                    EventTicketsCollapsedPassesViewModel_()
                        .ticketGroup(ticketGroup)
                        .listener(listener)
                        .position(position)
                        .id("pass_${ticketGroup.id}")
                },
                containerCreator = { ticketGroup, models, key ->
                    EventTicketsCollapsedTicketGroupPassesContainerViewModel_()
                        .id("passes_$key")
                        .viewTheme(hasTopPositionBeenSet.toViewTheme())
                        .banner(ticketGroup)
                        .models(models)
                }
            )
    }

    /**
     * Groups ticket groups by their [EventTicketGroup.groupingKey] (if present), or falls back to a stable
     * hardcoded default key.
     */
    private fun groupByKey(
        ticketGroups: EventTicketGroups,
        groupDefault: Boolean = false
    ): Map<String, List<EventTicketGroup>> {
        // Example with groupDefault true: A (no key, no banner), B with id 7 (no key, has banner)
        // and C (key "x") give "default" to [A], "default_7" to [B] and "x" to [C]. With
        // groupDefault false, A would get "default_" plus its own id. groupBy keeps first-seen key
        // order, and that order becomes the section order. Null data gives an empty map.
        return ticketGroups.data?.groupBy { ticketGroup ->
            val defaultKey = if (groupDefault && ticketGroup.banner == null) {
                "default"
            } else {
                "default_${ticketGroup.id}"
            }
            ticketGroup.groupingKey ?: defaultKey
        } ?: emptyMap()
    }

    /**
     * For each grouping key in map order, it builds the cells with inset keylines between them and
     * wraps them in one container labelled with the key's first non-null banner. A full keyline
     * follows the container unless it is the last one or holds a single model.
     */
    private fun Map<String, List<EventTicketGroup>>.buildGroupedTicketGroupModels(
        cellCreator: (ticketGroup: EventTicketGroup, position: Position) -> EpoxyModel<*>,
        containerCreator: (
            banner: EventTicketGroup.Banner?,
            models: List<EpoxyModel<*>>,
            key: String
        ) -> EpoxyModel<*>
    ): List<EpoxyModel<*>> {
        // The capacity assumes about one and a half models per key; it only presizes the list.
        return buildList<EpoxyModel<*>>(capacity = (size * 1.5).toInt()) {
            keys.forEachIndexed { index, groupingKey ->
                val models = this@buildGroupedTicketGroupModels[groupingKey]!!
                val things = models.mapIndexed { position, ticketGroup ->
                    val calculatedPosition = models.getPosition(position)
                    buildList<EpoxyModel<*>> {
                        add(cellCreator(ticketGroup, calculatedPosition))
                        // Cells at BOTTOM or ONLY get no trailing divider; all others are followed
                        // by a keyline inset 16dp at the sides with no vertical margin.
                        if (calculatedPosition != Position.BOTTOM && calculatedPosition != Position.ONLY) {
                            addAll(
                                buildKeyline(
                                    id = "tg_pass_divider_${ticketGroup.id}",
                                    marginSides = 16.dpToPx(context),
                                    marginTopBottom = 0
                                )
                            )
                        }
                    }
                }.flatten()

                // Later banners in the same key are ignored once a non-null one is found.
                val ticketGroupBanner = models.asSequence()
                    .map { it.banner }
                    .firstOrNull { it != null }

                buildList<EpoxyModel<*>> {
                    // Add the actual passes here
                    add(containerCreator(ticketGroupBanner, things, groupingKey))
                    // things counts the inner keylines as well as the cells, so a container whose
                    // single cell got no divider has size 1 and gets no keyline after it.
                    if (index != this@buildGroupedTicketGroupModels.size - 1 && things.size > 1) {
                        // If we have more than one pass in the section, add a divider between us and the next section
                        addAll(buildKeyline("tg_pass_keyline_$groupingKey"))
                    }
                }.also {
                    addAll(it)
                }
            }
        }
    }

    /**
     * Returns a gutter plus one helpful-links model, or nothing for null or empty actions. The
     * first GOOGLE_PAY_PASSES action, if any, is passed separately as passesAction, and
     * buildActions leaves it out of the cells. The id includes the action list's hash code, so a
     * changed list produces a new model id.
     */
    private fun List<EventTicketsResponse.Action>?.buildHelpfulLinks(
        forceLightTheme: Boolean = false
    ): List<EpoxyModel<*>> {
        val validActions = this?.toMutableList() ?: mutableListOf()
        if (validActions.isEmpty()) {
            return emptyList()
        }
        val passesAction =
            validActions.firstOrNull { it.type == EventTicketsResponse.Action.Type.GOOGLE_PAY_PASSES }
        // forceLightTheme is set by buildWidgets when widgets are visible; otherwise the shared
        // flag picks the theme.
        val headline = EventTicketsHelpfulLinksViewModel_()
            .id("helpful_links", validActions.hashCode().toLong())
            .viewTheme(
                if (forceLightTheme) {
                    ViewTheme.LIGHT
                } else {
                    hasTopPositionBeenSet.toViewTheme()
                }
            )
            .actions(validActions.buildActions())
            .passesAction(passesAction)
            .passesClick(HelpfulLinkClickHandler(listener))

        return buildList<EpoxyModel<*>> {
            add(buildGutter("above_helpful_links"))
            add(headline)
        }
    }

    /**
     * Headline model whose text is the receiver string, themed by the shared flag.
     */
    private fun String.buildHeader(id: String): List<EpoxyModel<*>> = listOf(
        EventTicketsHeadlineViewModel_()
            .headline(this)
            .viewTheme(hasTopPositionBeenSet.toViewTheme())
            .id(id)
    )

    /**
     * Drops actions with a null type and the passes action. Each remaining action becomes a cell
     * whose position is its index among the kept actions and whose id is built from its type name.
     */
    private fun List<EventTicketsResponse.Action>.buildActions(): List<EpoxyModel<*>> {
        val displayActions = filter { action ->
            action.type?.run {
                this != EventTicketsResponse.Action.Type.GOOGLE_PAY_PASSES
            } ?: false
        }

        // The capacity uses the unfiltered size, which is never smaller than the number of cells
        // added.
        return buildList<EpoxyModel<*>>(size) {
            displayActions.forEachIndexed { index, action ->
                val modelId = "action_type_" + action.type!!.name
                add(
                    EventTicketsHelpfulLinksCellModel_()
                        .position(displayActions.getPosition(index))
                        .colors(colors)
                        .action(action)
                        .listener {
                            listener.onClickHelpfulLink(action)
                        }
                        .id(modelId)
                )
            }
        }
    }

    /**
     * Returns a one-element list so that callers can join it to other lists with +. The default
     * margins are 16dp at the sides and the keyline dimension resource above and below.
     */
    private fun buildKeyline(
        id: String,
        faded: Boolean = false,
        forceNoFade: Boolean = false,
        marginSides: Int = 16.dpToPx(context),
        marginTopBottom: Int = context.resources.getDimensionPixelSize(R.dimen.sg_doe_keyline_top_bottom_margin)
    ): List<EpoxyModel<*>> {
        val idName = "keyline_$id"
        // No fade when forceNoFade is set; otherwise the keyline fades while the flag is false or
        // when faded is requested. Example: buildOutgoingTransfers as the first section calls with
        // the flag false and gets a faded keyline, while a later "passes" keyline built with the
        // flag true is not faded.
        val shouldFade = forceNoFade.not() && (hasTopPositionBeenSet.get().not() || faded)

        val margins = MarginsEpoxyComponent.Configuration().apply {
            marginStartEnd(marginSides)
            marginTopBottom(marginTopBottom)
        }

        val model = KeylineViewModel_()
            .id(idName)
            .idName(idName)
            .faded(shouldFade)
        // The margins are attached as an included component on the keyline model.
        model.includeComponent(MarginsEpoxyComponent(margins))

        return listOf(model)
    }

    private fun buildGutter(idSuffix: String): EpoxyModel<*> {
        // The id and idName share the prefixed value, for example "gutter_above_helpful_links".
        val id = "gutter_$idSuffix"
        return GenericListGutterViewModel_()
            .id(id)
            .idName(id)
    }

    @Deprecated("Don't use this method, please find literally anything else (e.g. margins or spacing) if possible. This only exists for compatibility and the majority of new implementations should be able to own padding within their own widget")
    private fun buildSpacer(idSuffix: String): EpoxyModel<*> {
        val id = "spacer_$idSuffix"
        return GenericListSpacerViewModel_()
            .id(id)
            .idName(id)
    }

    /**
     * Each known widget type is wrapped in its own SafeEpoxyModel. NotImplemented widgets, and
     * wrappers whose build() returns null, are dropped. The remaining models get a spacer and
     * gutter on top, gutters between them and bottom margins on all but the last, followed by the
     * helpful links and, where required, the weather attribution.
     */
    private fun buildWidgets(
        widgets: DayOfEventData<WidgetsResponse>
    ): List<EpoxyModel<*>> {
        // With no loaded response, the widget list is empty and the event id is null.
        val data = widgets()
        val widgetList = data?.widgets ?: emptyList()
        val eventId = data?.eventId

        val builtWidgets = mutableListOf<EpoxyModel<*>>()

        // Checked on the raw widget list, so attribution depends on a weather widget being
        // received even if its model later builds to null.
        val containsWeather = widgetList.any { it is WidgetsResponse.Widget.Weather }

        // Inside this lambda the local context is the generic-content context and shadows the
        // factory's Android context.
        widgetList.mapNotNull { widget ->
            val context = GenericContentContext.Widgets(widget, eventId)

            val safeModel: SafeEpoxyModel<*>? = when (widget) {
                is WidgetsResponse.Widget.Directions -> {
                    val mapData = viewModel.mapData
                    EventTicketsMapWidgetModel(widget, widget, this, mapData, mapData.mapTransitTimes, mapData.lyftData, eventId, context)
                }
                is WidgetsResponse.Widget.Weather -> WeatherWidgetEpoxyModel(widget, widget, eventId)
                is WidgetsResponse.Widget.Generic -> EventTicketsGenericWidgetModel(widget, context, widget, this, eventId)
                is WidgetsResponse.Widget.GenericImageCard ->
                    EventTicketsGenericImageCardModel(widget, widget.data, widget.data.buttons, widget, eventId, this, context)
                is WidgetsResponse.Widget.GenericList -> GenericListEpoxyModel(widget, widget, this, context, eventId)
                is WidgetsResponse.Widget.NotImplemented -> {
                    null
                }
            }
            safeModel
        }
            .mapNotNull { it.build() }
            .also { visibleBuiltWidgets ->
                val visibleHelpfulLinks = eventData?.invoke()
                    ?.actions
                    .buildHelpfulLinks(forceLightTheme = visibleBuiltWidgets.isNotEmpty())

                // The spacer and gutter are added only when at least one widget built a model.
                if (visibleBuiltWidgets.isNotEmpty()) {
                    builtWidgets.add(buildSpacer("above_widgets"))
                    builtWidgets.add(buildGutter("above_widgets"))

                    visibleBuiltWidgets.forEachIndexed { index, model ->
                        val isLast = index == visibleBuiltWidgets.lastIndex

                        // Only the listed model types expose shouldSetBottomMargin; any other
                        // model is added unchanged. The last widget drops its bottom margin.
                        when (model) {
                            is GenericWidgetViewModel_ -> {
                                model.shouldSetBottomMargin(isLast.not())
                            }
                            is MapWidgetViewModel_ -> {
                                model.shouldSetBottomMargin(isLast.not())
                            }
                            is GenericImageCardViewModel_ -> {
                                model.shouldSetBottomMargin(isLast.not())
                            }
                            is WeatherWidgetViewModel_ -> {
                                model.shouldSetBottomMargin(isLast.not())
                            }
                            is GenericListViewModel_ -> {
                                model.shouldSetBottomMargin(isLast.not())
                            }
                        }

                        builtWidgets.add(model)

                        // Gutters sit only between widgets, and their ids follow the widget index,
                        // so "widget_gutter_0" comes after the first widget.
                        if (isLast.not()) {
                            builtWidgets.add(
                                GenericListGutterViewModel_()
                                    .id("widget_gutter_$index")
                            )
                        }
                    }
                }

                // The helpful links come after the widgets and are themed light whenever at least
                // one widget is shown.
                if (visibleHelpfulLinks.isNotEmpty()) {
                    builtWidgets.addAll(visibleHelpfulLinks)
                }

                // The attribution goes last, after the helpful links.
                if (containsWeather && viewModel.weatherData.showAttribution) {
                    builtWidgets.add(
                        WeatherAttributionViewModel_()
                            .listener(listener)
                            .id("weather_attribution")
                    )
                }
            }

        return builtWidgets
    }
}
