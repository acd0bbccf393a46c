/*
 * Shows an event's tickets, taken from its ticket groups, in a RecyclerView driven by a
 * TransferManagerController. A divider and a "view all" button appear only when the tickets
 * outnumber MAX_VISIBLE_TRANSFERS. Callers must assign event and ticketGroups before calling
 * setData or visibilityStateChanged, because both read these lateinit properties. setData wires
 * the controller's click callback so that it forwards to itemClickListener and then reports the
 * click through viewAnalytics. visibilityStateChanged reports one load per ticket when the view
 * becomes visible.
 */
package com.galrotro.android.dayofevent.transfer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.VisibilityState
import com.galrotro.android.dagger.GalroTroDaggerUtils.getViewComponent
import com.galrotro.android.dayofevent.transfer.manager.R
import com.galrotro.android.dayofevent.transfer.ui.TransferManagerView.TransferManagerViewAnalytics.TransfersItemPageType.EVENT_TICKETS
import com.galrotro.android.dayofevent.transfer.ui.TransferManagerView.TransferManagerViewAnalytics.TransfersItemTicketType.TICKET
import com.galrotro.android.transfers.manager.TransferManagerController
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup
import javax.inject.Inject

public class TransferManagerView : FrameLayout {
  public constructor(context: Context) : this(context, null)
  public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  /**
   * Property initializers run before this body, so transferManagerController already exists when
   * its adapter is attached. Injection comes first so viewAnalytics is set, and inflation comes
   * before the first access to the lazily found views.
   */
  public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    (getViewComponent(context) as TransferManagerView.Injector).inject(this)
    inflate(context, R.layout.sg_transfer_manager_view, this)
    transfersRecyclerView.layoutManager = LinearLayoutManager(context)
    transfersRecyclerView.adapter = transferManagerController.adapter
    // Attaching the tracker lets the Epoxy models in this list receive visibility events.
    EpoxyVisibilityTracker().attach(transfersRecyclerView)
  }

  /**
   * Filled by the Injector call in the constructor and used for both load and click tracking.
   */
  @Inject
  public lateinit var viewAnalytics: TransferManagerViewAnalytics

  public lateinit var event: Event

  /**
   * Tickets from all groups are flattened for counting and tracking.
   */
  public lateinit var ticketGroups: List<@JvmWildcard TicketGroup>

  private val transfersRecyclerView: RecyclerView by findViewLazy(R.id.transfers_recycler_view)

  private val dividerView: View by findViewLazy(R.id.divider_view)

  private val viewAllButton: View by findViewLazy(R.id.view_all_button)

  /**
   * Both listeners are read only when a click happens, so reassigning them after setData still
   * takes effect.
   */
  public var viewAllClickListener: () -> Unit = {}

  public var itemClickListener: (event: Event, ticket: Ticket) -> Unit = { _, _ -> }

  private val transferManagerController: TransferManagerController =
    TransferManagerController(maxCount = MAX_VISIBLE_TRANSFERS)

  /**
   * Only the VISIBLE state triggers tracking. Each such call reports every ticket across all
   * groups again, not only the shown ones. numTickets is null when a ticket has no ticketIds.
   */
  public fun visibilityStateChanged(state: Int) {
    if (state == VisibilityState.VISIBLE) {
      for (ticket in ticketGroups.flatMap { it.tickets }) {
        viewAnalytics.trackItemLoad(
          eventId = event.id,
          itemPageType = EVENT_TICKETS,
          numTickets = ticket.ticketIds?.size?.toLong(),
          ticketType = TICKET,
          itemStatus = ticket.status,
        )
      }
    }
  }

  /**
   * Safe to call repeatedly, since each call replaces the controller's click callback and the
   * button listener.
   */
  public fun setData(): Unit {
    val tickets = ticketGroups.flatMap { it.tickets }
    // The host listener runs before the click is tracked, and the ticket status fills both
    // ticketStatus and itemStatus.
    transferManagerController.itemClickListener = { event, ticket, ->
      itemClickListener.invoke(event, ticket)
      viewAnalytics.trackItemClick(
        ticketStatus = ticket.status,
        eventId = event.id,
        itemPageType = EVENT_TICKETS,
        numTickets = ticket.ticketIds?.size?.toLong(),
        ticketType = TICKET,
        itemStatus = ticket.status,
      )
    }
    // Example: groups of 2 and 2 tickets give 4 > 3, so the divider and button show; 3 tickets in
    // total hide both.
    transferManagerController.setData(event, ticketGroups)
    (tickets.size > MAX_VISIBLE_TRANSFERS).also { more ->
      dividerView.visibility = if (more) VISIBLE else GONE
      viewAllButton.visibility = if (more) VISIBLE else GONE
      viewAllButton.setOnClickListener { viewAllClickListener.invoke() }
    }
  }

  /**
   * The constructor casts the view component to this type, so a component that does not implement
   * it throws ClassCastException.
   */
  public interface Injector {
    public fun inject(view: TransferManagerView): Unit
  }

  /**
   * numTickets arrives as null whenever a ticket's ticketIds is null.
   */
  public interface TransferManagerViewAnalytics {
    public fun trackItemClick(
      ticketStatus: Ticket.Status,
      eventId: Long,
      itemPageType: TransfersItemPageType,
      numTickets: Long?,
      ticketType: TransfersItemTicketType,
      itemStatus: Ticket.Status,
    ): Unit

    public fun trackItemLoad(
      eventId: Long,
      itemPageType: TransfersItemPageType,
      numTickets: Long?,
      ticketType: TransfersItemTicketType,
      itemStatus: Ticket.Status,
    ): Unit

    public enum class TransfersItemPageType {
      EVENT_TICKETS,
    }

    public enum class TransfersItemTicketType {
      TICKET,
    }
  }

  public companion object {
    // Transfers shown before the "view all" button appears
    public const val MAX_VISIBLE_TRANSFERS: Int = 3
  }
}
