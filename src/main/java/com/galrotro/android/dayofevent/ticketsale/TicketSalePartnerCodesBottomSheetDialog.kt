/*
 * Shows a bottom sheet of per-seat partner codes taken from a listing's LIST action. The
 * constructor inflates the layout first, so setData can look up the title, subtitle and list
 * views. setData turns every ticket that has a value into a PartnerCode and binds the codes to a
 * RecyclerView. Tapping a row copies the code, shows a toast and then calls onCopy.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.ui.adapter.recycler.BaseRecyclerAdapter
import com.galrotro.android.ui.adapter.viewholders.ViewHolderData
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.utilities.DebouncingOnClickListener
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.ClipboardUtils
import com.galrotro.api.model.tickets.PartnerCode
import com.galrotro.domain.common.model.tickets.MarketplaceId

class TicketSalePartnerCodesBottomSheetDialog : RoundedCornerBottomSheetDialog {
    constructor(context: Context) : super(context) {
        val view = LayoutInflater.from(context).inflate(R.layout.sg_ticket_sale_partner_codes_bottom_sheet, null)
        setContentView(view)
    }

    /**
     * The default does nothing. It is read when a row is tapped, so a callback assigned after
     * setData is still used.
     */
    var onCopy: () -> Unit = {}

    fun setData(listing: EventTicketListings.Listing) {
        // When availableUserMarketplaces is null, or no entry has the NFL Ticket Exchange id, the
        // provider is null and the title without a marketplace name is used.
        val nflTicketExchangeProvider = listing.availableUserMarketplaces?.firstOrNull {
            it.id == MarketplaceId.NFL_TICKET_EXCHANGE
        }
        if (nflTicketExchangeProvider != null) {
            findViewById<GalroTroTextView>(R.id.title)!!.text = context.getString(
                R.string.sg_listing_partner_sheet_title,
                nflTicketExchangeProvider.shortName
            )
        } else {
            // NFL Ticket Exchange is not among the user's available marketplaces
            findViewById<GalroTroTextView>(R.id.title)!!.text = context.getString(
                R.string.sg_listing_partner_sheet_title_no_nfl
            )
        }
        findViewById<GalroTroTextView>(R.id.subtitle)!!.text =
            context.getString(R.string.sg_listing_partner_sheet_subtitle)

        // If the listing has no actions, or the LIST action has no meta or tickets, setData
        // returns early and the list is never given an adapter. The same happens if actions exist
        // but none is of type LIST.
        val tickets: List<ListingTransferData.Action.Meta.ListingTicket> =
            listing.actions
                ?.firstOrNull { it.type == ListingTransferData.Action.Type.LIST }
                ?.meta
                ?.tickets ?: return

        // Tickets whose value is null are dropped, so 4 tickets with one null value give 3 codes.
        // The ArrayList is sized for all tickets, and the label goes into seatNumber unchanged,
        // even when null.
        val codes = tickets
            .asSequence()
            .filter { it.value != null }
            .mapTo(ArrayList(tickets.size)) {
                PartnerCode(
                    seatNumber = it.label,
                    code = it.value!!
                )
            }

        val adapter = object : BaseRecyclerAdapter<PartnerCode, ListingCodeViewHolder>(codes) {
            override fun onBindViewHolder(viewHolder: ListingCodeViewHolder, item: PartnerCode) {
                viewHolder.bindData(item)
                // A fresh debounced listener is set on each bind, replacing the one a recycled row
                // held for its earlier item.
                viewHolder.view.setOnClickListener(DebouncingOnClickListener {
                    val context = it.context
                    // The seat text is read from the row's view, not from the item. That text goes
                    // to the clipboard helper along with item.code and is named in the toast.
                    val textToCopy = viewHolder.textSeat.text.toString()
                    ClipboardUtils.copyText(
                        context,
                        textToCopy,
                        item.code
                    )
                    Toast.makeText(
                        context,
                        context.getString(R.string.sg_listing_copied, textToCopy),
                        Toast.LENGTH_SHORT
                    ).show()
                    // onCopy runs only after the copy and the toast.
                    onCopy()
                })
            }

            override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ListingCodeViewHolder {
                val view = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.sg_view_listing_partner_code,
                    viewGroup,
                    false
                )
                return ListingCodeViewHolder(view)
            }
        }
        // Each call to setData installs a new adapter and layout manager, replacing the list's
        // earlier contents.
        findViewById<RecyclerView>(R.id.partner_codes_list)!!.adapter = adapter
        findViewById<RecyclerView>(R.id.partner_codes_list)!!.layoutManager =
            LinearLayoutManager(context)
    }

    class ListingCodeViewHolder(val view: View) : ViewHolderData<PartnerCode>(view) {
        internal val textCode: TextView = view.findViewById(R.id.text_code)
        internal val textSeat: TextView = view.findViewById(R.id.text_seat)

        override fun onBindData(data: PartnerCode) {
            textCode.text = data.code

            // A null or empty seat number hides the seat view; otherwise the view is shown and
            // filled.
            if (data.seatNumber.isNullOrEmpty()) {
                textSeat.visibility = View.GONE
            } else {
                textSeat.visibility = View.VISIBLE
                textSeat.text = data.seatNumber
            }
        }
    }
}
