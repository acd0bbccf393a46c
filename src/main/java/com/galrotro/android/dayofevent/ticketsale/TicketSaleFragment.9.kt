package com.galrotro.android.dayofevent.ticketsale

import android.content.DialogInterface
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.api.model.sales.PricingStrategyRequest
import com.galrotro.api.model.sales.SplitOption
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.domain.common.model.tickets.TicketMeta
import java.math.BigDecimal

class TicketSaleFragment :
    TicketScreenFragment<TicketSaleFragment.State, TicketSaleFragment.Injector>(),
    DialogInterface.OnDismissListener,
    PhoneVerificationFragment.Bridge {

    /**
     * Parcelable state holding all the in-flight flow data.
     */
    class State(
        var marketplaceListing: EventTicketListings.Listing? = null,
        var quantity: Int? = null,
        var priceRecommended: BigDecimal? = null,
        var statePrelist: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var stateList: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var stateChangePrice: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var stateClose: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var requestListingPending: MarketplaceListingRequest? = null,
        var requestChangePricePending: PricingStrategyRequest? = null,
        var preListInfo: PrelistInfo? = null,
        var preListInfoLastQuantity: Int? = null,
        var preListInfoLastPrice: BigDecimal? = null,
        var splitOption: SplitOption? = null,
        var isEditing: Boolean = false,
        var recoupmentMethodIdHolder: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var payoutMethod: PayoutMethod? = null,
        var recoupmentMethod: PaymentMethod? = null,
        var recoupmentsLoadedSuccess: Boolean = false,
        var payoutMethodLoaded: Boolean = false,
        var recoupmentsLoaded: Boolean = false,
        var seats: List<String> = emptyList(),
        var marketplaceId: MarketplaceId,
        override var data: TicketScreenData = TicketScreenData(),
    ) : TicketScreenFragment.State(), Parcelable {

        /**
         * Field order here is the wire format: a reader must consume values in exactly this
         * sequence, so adding, removing or reordering a field needs the matching read to change in
         * step.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeParcelable(marketplaceListing, flags)
                // Nullable ints are written as a presence flag followed by the value
                val quantity = this@State.quantity
                if (quantity == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(quantity)
                }
                // BigDecimal is not Parcelable, so it goes through Java serialization; a null
                // value is written and read back as null.
                writeSerializable(priceRecommended)
                writeParcelable(statePrelist, flags)
                writeParcelable(stateList, flags)
                writeParcelable(stateChangePrice, flags)
                writeParcelable(stateClose, flags)
                writeParcelable(requestListingPending, flags)
                writeParcelable(requestChangePricePending, flags)
                writeParcelable(preListInfo, flags)
                val preListInfoLastQuantity = this@State.preListInfoLastQuantity
                if (preListInfoLastQuantity == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(preListInfoLastQuantity)
                }
                writeSerializable(preListInfoLastPrice)
                writeParcelable(splitOption, flags)
                // Booleans are stored as ints, 1 for true and 0 for false, and are read back the
                // same way.
                writeInt(if (isEditing) 1 else 0)
                writeParcelable(recoupmentMethodIdHolder, flags)
                writeParcelable(payoutMethod, flags)
                writeParcelable(recoupmentMethod, flags)
                writeInt(if (recoupmentsLoadedSuccess) 1 else 0)
                writeInt(if (payoutMethodLoaded) 1 else 0)
                writeInt(if (recoupmentsLoaded) 1 else 0)
                // A string list is written directly; an empty list round-trips as empty, not null.
                writeStringList(seats)
                // The marketplace id is written by enum name rather than ordinal, so reading it
                // back depends on the constant keeping its name.
                writeString(marketplaceId.name)
                writeParcelable(data, flags)
            }
        }

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        override fun describeContents(): Int = 0
    }

    interface Injector {
        fun inject(fragment: TicketSaleFragment)
    }

    companion object {
        private const val EXTRA_LISTING = "EXTRA_LISTING"

        private const val EXTRA_MARKETPLACE_ID = "EXTRA_MARKETPLACE_ID"

        fun newInstance(
            parent: EventTicketsResponse,
            ticketGroup: EventTicketGroup? = null,
            ticketGroupId: String? = null,
            tickets: List<EventTicket>? = null,
            ticketMeta: List<TicketMeta>? = null,
            listing: EventTicketListings.Listing? = null,
        ): TicketSaleFragment {
            // With no ticket group there is no preferred marketplace, and the extra below is
            // skipped.
            val preferredId = ticketGroup?.getPreferredMarketplace(listing)
            return TicketSaleFragment().apply {
                arguments = TicketScreenFragment.getArguments(
                    parent,
                    ticketGroupId ?: ticketGroup?.id ?: "",
                    tickets ?: emptyList(),
                    ticketMeta ?: ticketGroup?.ticketMeta ?: emptyList(),
                ).apply {
                    // A null listing is still stored under the key.
                    putParcelable(EXTRA_LISTING, listing)
                    // Here the id travels as its ordinal, unlike the saved state which uses the
                    // name, so reordering MarketplaceId constants changes which value these
                    // arguments resolve to. When no preferred marketplace is found the key is left
                    // out entirely.
                    preferredId?.let { putInt(EXTRA_MARKETPLACE_ID, it.ordinal) }
                }
            }
        }
    }
}
