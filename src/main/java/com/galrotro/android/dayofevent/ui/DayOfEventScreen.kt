/*
 * Defines every destination of the day-of-event navigation as one sealed hierarchy. Each subclass
 * carries the arguments its screen needs, such as ids, ticket models, a callback, or a fragment
 * Tag with an Int request code. Singleton objects stand for destinations without arguments, and
 * data classes compare by value. The nested sealed groups let a `when` over a group, or over the
 * whole hierarchy, be checked for exhaustiveness. The Transfer, TicketSale and TransferAccept
 * groups fix each subclass's request code from constants in their own companion objects.
 */
package com.galrotro.android.dayofevent.ui

import android.net.Uri
import com.galrotro.android.dayofevent.api.model.core.internal.ListOnGalroTroRequest
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator.Tag
import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.api.model.sales.EligiblePayoutMethod
import com.galrotro.api.model.sales.ListingPayoutMethodStatus
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.galrotro.domain.common.model.tickets.TicketMeta

/**
 * Adding a subclass here breaks every `when` over DayOfEventScreen that has no else branch, until
 * that `when` handles the new subclass.
 */
sealed class DayOfEventScreen {
    object RootDiscovery : DayOfEventScreen()

    sealed class MyTickets : DayOfEventScreen() {
        object Root : MyTickets()
        object Auth : MyTickets()
        object AddTickets : MyTickets()
        object Transactions : MyTickets()
        data class PaidTransferAccept(
            val content: MyTicketsBuzzfeedContentTransferIncoming
        ) : MyTickets()
    }

    sealed class EventTickets : DayOfEventScreen() {
        /**
         * Data is nested so a carousel target is passed as one value; with ticketId left at its
         * null default, no single ticket within the group is chosen.
         */
        data class Carousel(val data: Data) : EventTickets() {
            data class Data(
                val eventId: String,
                val ticketGroupId: String,
                val ticketId: String? = null
            )
        }

        data class AdditionalNotes(
            val eventId: String?,
            val ticketGroup: EventTicketGroup
        ) : EventTickets()

        data class GenericList(
            val widget: Widget?,
            val eventId: String?,
            val bannerData: Widget.GenericList.Banner.BannerData,
            val list: List<Widget.GenericList.Item>
        ) : EventTickets()

        sealed class HelpfulLinks : EventTickets() {
            data class Support(val meta: EventTicketsResponse.Action.Meta) : HelpfulLinks()
            data class Directions(val action: EventTicketsResponse.Action) : HelpfulLinks()
        }

        sealed class Ticket : EventTickets() {
            data class Pdf(val uri: Uri) : Ticket()

            data class Screenshot(
                val ticket: EventTicket,
                val ticketGroup: EventTicketGroup
            ) : Ticket()
        }
    }

    /**
     * All parameters have defaults, so `Auth()` gives request code 0, no tag, no message, and both
     * flags false.
     */
    data class Auth(
        val fragmentTag: Tag? = null,
        val requestCode: Int = 0,
        val message: String? = null,
        val loginOnly: Boolean = false,
        val deferConnect: Boolean = false,
        val emailAddress: String? = null
    ) : DayOfEventScreen()

    data class TransferDetails(
        val fragmentTag: Tag,
        val event: Event,
        val ticket: com.galrotro.domain.common.model.tickets.Ticket
    ) : DayOfEventScreen()

    data class TransferManager(
        val fragmentTag: Tag,
        val event: Event,
        val ticketGroups: List<TicketGroup>
    ) : DayOfEventScreen()

    data class Send(val ticketGroup: EventTicketGroup, val tickets: List<EventTicket>) :
        DayOfEventScreen()

    data class ListingPayoutReturn(val payoutMethod: PayoutMethod) : DayOfEventScreen()
    object ListingPayoutClose : DayOfEventScreen()

    data class EnhancedNFLFlow(
        val listOnGalroTroRequest: ListOnGalroTroRequest,
        val quantity: Int
    ) : DayOfEventScreen()

    /**
     * The base constructor takes all six values, and each subclass fills the ones it lacks with
     * null. A Ticket has null `listing`, and a Listing has null `ticketGroup` and `tickets`. Code
     * reading through the base type must therefore null-check whichever side it uses.
     */
    sealed class Sell(
        open val parent: EventTicketsResponse,
        open val ticketGroupId: String?,
        open val ticketGroup: EventTicketGroup?,
        open val tickets: List<EventTicket>?,
        open val meta: List<TicketMeta>?,
        open val listing: EventTicketListings.Listing?
    ) : DayOfEventScreen() {
        /**
         * `ticketGroupId` and `meta` are derived rather than passed: a group with id "g1" yields
         * ticketGroupId "g1" and that group's ticketMeta list.
         */
        data class Ticket(
            override val parent: EventTicketsResponse,
            override val ticketGroup: EventTicketGroup,
            override val tickets: List<EventTicket>
        ) : Sell(
            parent = parent,
            ticketGroupId = ticketGroup.id,
            ticketGroup = ticketGroup,
            tickets = tickets,
            meta = ticketGroup.ticketMeta,
            listing = null
        )

        /**
         * `ticketGroupId` may be null here, and `meta` is taken from the listing's ticketMeta
         * rather than from a ticket group.
         */
        data class Listing(
            override val parent: EventTicketsResponse,
            override val ticketGroupId: String?,
            override val listing: EventTicketListings.Listing
        ) : Sell(
            parent = parent,
            ticketGroupId = ticketGroupId,
            ticketGroup = null,
            tickets = null,
            meta = listing.ticketMeta,
            listing = listing
        )
    }

    /**
     * `onActivityNotResolved` takes part in the generated equals, and Kotlin lambdas compare by
     * reference, so two instances built with separate lambdas are never equal.
     */
    data class OpenDocumentChooser(
        val requestCode: Int,
        val onActivityNotResolved: () -> Unit
    ) : DayOfEventScreen()

    object BarcodeIngestion : DayOfEventScreen()

    data class UploadPdfService(val fileName: String, val data: Uri) : DayOfEventScreen()

    /**
     * Subclasses choose `requestCode` themselves, so a caller supplies only the Tag, which becomes
     * `fragmentTag`.
     */
    sealed class Transfer(val fragmentTag: Tag, val requestCode: Int) : DayOfEventScreen() {
        data class EmailContactQuery(val tag: Tag) :
            DayOfEventScreen.Transfer(fragmentTag = tag, requestCode = REQUEST_PICK_CONTACT)

        data class EditPayoutMethod(val tag: Tag) :
            DayOfEventScreen.Transfer(fragmentTag = tag, requestCode = REQUEST_SELECT_PAYOUT_METHOD)

        companion object {
            /**
             * The four codes 0 to 3 are distinct within this companion. EmailContactQuery uses 2
             * and EditPayoutMethod uses 3.
             */
            const val REQUEST_READ_CONTACTS_PERMISSION: Int = 0

            const val REQUEST_A_CONTACT: Int = 1

            const val REQUEST_PICK_CONTACT: Int = 2

            const val REQUEST_SELECT_PAYOUT_METHOD: Int = 3
        }
    }

    /**
     * Shaped like Transfer, a Tag plus a fixed request code, but with its own numbering.
     */
    sealed class TicketSale(
        val fragmentTag: Tag,
        val requestCode: Int
    ) : DayOfEventScreen() {
        data class SelectPaymentMethod(val tag: Tag) :
            TicketSale(fragmentTag = tag, requestCode = REQUEST_SELECT_PAYMENT_METHOD)

        /**
         * The nullable lists and status allow the selection screen to open before payout data is
         * known. The request code is always REQUEST_SELECT_PAYOUT_METHOD.
         */
        data class SelectPayoutMethod(
            val tag: Tag,
            val verifiedPhoneStateRequired: Boolean,
            val payoutMethodStatus: ListingPayoutMethodStatus?,
            val payoutMethods: List<PayoutMethod>?,
            val eligiblePayoutMethods: List<EligiblePayoutMethod>?,
            val selectedPayoutMethodId: String?
        ) : TicketSale(fragmentTag = tag, requestCode = REQUEST_SELECT_PAYOUT_METHOD)

        companion object {
            /**
             * Values 1 and 2 also appear in Transfer's companion with other meanings, so an Int
             * code alone does not tell which group it came from.
             */
            const val REQUEST_SELECT_PAYOUT_METHOD: Int = 1
            const val REQUEST_SELECT_PAYMENT_METHOD: Int = 2
        }
    }

    sealed class TransferAccept(
        val fragmentTag: Tag,
        val requestCode: Int
    ) : DayOfEventScreen() {
        /**
         * The tag and the code are passed to the TransferAccept constructor by position, tag
         * first, request code second.
         */
        data class PaymentMethodsAdd(
            val tag: Tag,
            val apiErrors: List<ApiError>
        ) : TransferAccept(tag, REQUEST_PAYMENT_ADD)

        data class VerifyCard(
            val tag: Tag,
            val cardType: PaymentMethodCardType,
            val lastFour: String?,
            val message: String?
        ) : TransferAccept(tag, REQUEST_VERIFICATION_CODE)

        companion object {
            /**
             * These two adjacent codes do not overlap with the 0–3 range used by the Transfer and
             * TicketSale companions.
             */
            const val REQUEST_VERIFICATION_CODE: Int = 1464
            const val REQUEST_PAYMENT_ADD: Int = 1465
        }
    }
}
