/*
 * Renders one ticket row whose visible parts depend on the ticket's status. PENDING and ACCEPTED
 * tickets show the recipient and a more button, while any other status shows a send button and the
 * ticket numbers. Construction injects dependencies and then inflates the layout. Callers must
 * assign ticket before setData, which copies fields into the text views, sets visibility and wires
 * the row click to clickListener.
 */
package com.galrotro.android.transfers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.domain.common.model.tickets.Ticket

/**
 * A view that can display a ticket that is ready to send, a
 * [com.galrotro.domain.common.model.tickets.Ticket.Status.PENDING] ticket,
 * or one that has been [com.galrotro.domain.common.model.tickets.Ticket.Status.ACCEPTED].
 */
class TransferableTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The view component for this context is cast to this type, so construction throws
     * ClassCastException if it does not implement it.
     */
    interface Injector {
        fun inject(view: TransferableTicketView)
    }

    /**
     * This must be set before setData, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ticket: Ticket
    /**
     * It defaults to a no-op, so a click before a listener is assigned does nothing.
     */
    var clickListener: ((ticket: Ticket) -> Unit) = { }

    private val contentLayout by findViewLazy<View>(R.id.content_layout)

    private val labelTextView by findViewLazy<TextView>(R.id.label_text_view)
    private val valueTextView by findViewLazy<TextView>(R.id.value_text_view)
    private val recipientTextView by findViewLazy<TextView>(R.id.recipient_text_view)
    private val priceTextView by findViewLazy<TextView>(R.id.price_text_view)
    private val statusTextView by findViewLazy<TextView>(R.id.status_text_view)
    private val ticketIdTextView by findViewLazy<TextView>(R.id.ticket_id_text_view)

    private val sendButton by findViewLazy<View>(R.id.send_button)
    private val moreButton by findViewLazy<View>(R.id.more_button)

    init {
        (GalroTroDaggerUtils.getViewComponent(context) as Injector).inject(this)
        inflate(context, R.layout.sg_transferable_ticket_view, this)
    }

    fun setData() {
        labelTextView.text = ticket.label
        valueTextView.text = ticket.value
        recipientTextView.text = ticket.user
        // A null price leaves the text null, and the price view is then hidden below.
        priceTextView.text = ticket.price?.let { CurrencyFormatting.decimalCurrencyFormat.format(it) }
        statusTextView.text = ticket.statusText
        ticketIdTextView.text = ticket.ticketNumbers

        // For example, a PENDING ticket with a price shows the recipient, price and more button.
        // An ACCEPTED ticket shows the recipient and more button but no price. Any other status
        // shows the send button, plus the ids when ticketNumbers is not blank.
        val isSending = ticket.status == Ticket.Status.PENDING
        val isComplete = ticket.status == Ticket.Status.ACCEPTED
        val isSentOrComplete = isSending || isComplete

        recipientTextView.isVisible = isSentOrComplete
        priceTextView.isVisible = isSending && ticket.price != null
        sendButton.isVisible = !isSentOrComplete
        moreButton.isVisible = isSentOrComplete
        // ticket ids are only shown for tickets that have not been sent yet
        ticketIdTextView.isVisible = !isSentOrComplete && !ticket.ticketNumbers.isNullOrBlank()

        // The lambda reads clickListener and ticket when the click happens, so later changes to
        // either take effect without calling setData again.
        contentLayout.setOnClickListener {
            clickListener(ticket)
        }
    }
}
