/*
 * Parcelable model of outgoing ticket transfers under an optional header; each Transfer satisfies
 * the ListingTransferData contract, with Gson reading its id from the transfer_id key and ticket
 * metadata from ticket_meta.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.core.CurrencyValue
import com.galrotro.domain.common.model.tickets.TicketMeta
import kotlinx.parcelize.Parcelize

@Parcelize
public data class EventTicketsOutgoingTransfers(
  val data: List<Transfer>? = null,
  val header: String? = null,
) : Parcelable {

  @Parcelize
  public data class Transfer(
    override val header: String? = null,
    @SerializedName("transfer_id") override val id: String,
    @SerializedName("ticket_meta") override val ticketMeta: List<TicketMeta>? = null,
    override val actions: List<ListingTransferData.Action>? = null,
    override val total: CurrencyValue? = null,
    override val description: String? = null
  ) : ListingTransferData, Parcelable {

    /**
     * Outgoing transfers carry no ticket group here, so this always reports null.
     */
    override val ticketGroupId: String?
      get() = null

    /**
     * Returns a copy that changes only actions, keeping id, header, total and the other fields.
     */
    override fun makeCopy(updatedActions: List<ListingTransferData.Action>?): ListingTransferData {
      return copy(actions = updatedActions)
    }
  }
}
