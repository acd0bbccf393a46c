/*
 * Holds what the membership card header draws and builds it at two stages. A My Tickets card gives
 * an early header with a placeholder barcode, no member and no divider. The loaded membership card
 * gives the real barcode and member details. Both take barcodeEventId from the card's id.
 */
package com.galrotro.android.dayofevent.membershipcards

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.membershipcards.api.model.ColoredValue
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.galrotro.domain.common.ui.ColorRgb

/**
 * What the membership card header shows: the card art, the title, the member and the barcode.
 */
data class MembershipCardHeaderUiModel(
    val backgroundImageUrl: String?,
    val logoUrl: String?,
    val title: ColoredValue,
    val backgroundColor: ColorRgb,
    val tintColor: ColorRgb,
    val barcode: EventTicket.Barcode?,
    val barcodeDisplayMode: EventTicketGroup.DisplayMode,
    val barcodeEventId: String,
    val memberName: String?,
    val memberId: String,
    val showDivider: Boolean,
) {
    companion object {
        /**
         * The header known from the My Tickets card, before the membership card has loaded: no
         * barcode and no member yet.
         */
        fun fromMyTicketsCard(card: MyTicketsCard): MembershipCardHeaderUiModel = with(card.data) {
            // The My Tickets title is rebuilt as a ColoredValue from its value and valueColor, and
            // the label underlay colour becomes the tint. memberId is empty rather than null
            // because the field is non-null.
            MembershipCardHeaderUiModel(
                backgroundImageUrl = backgroundImageUrl,
                logoUrl = logoUrl,
                title = ColoredValue(title.value, title.valueColor),
                backgroundColor = backgroundColor,
                tintColor = labelUnderlayColor,
                barcode = null,
                barcodeDisplayMode = EventTicketGroup.DisplayMode.PLACEHOLDER,
                barcodeEventId = card.id,
                memberName = null,
                memberId = "",
                showDivider = false,
            )
        }

        /**
         * Secure entry barcodes are drawn as rectangles, every other barcode as a square code.
         */
        fun fromMembershipCard(card: MembershipCardsResponse.MembershipCard): MembershipCardHeaderUiModel = with(card.data) {
            // showDivider follows additionalNotes, which the sheet lists under the header, so a
            // card with no notes draws no divider.
            MembershipCardHeaderUiModel(
                backgroundImageUrl = backgroundImageUrl,
                logoUrl = logoUrl,
                title = title,
                backgroundColor = backgroundColor,
                tintColor = tintColor,
                barcode = barcode,
                barcodeDisplayMode = if (barcode?.type == BarcodeType.SECURE_ENTRY) {
                    EventTicketGroup.DisplayMode.BARCODE_RECTANGLE
                } else {
                    // Reached for every other type and for a null barcode, since barcode?.type is
                    // then null and never equals SECURE_ENTRY.
                    EventTicketGroup.DisplayMode.BARCODE_SQUARE
                },
                barcodeEventId = card.id,
                memberName = memberName,
                memberId = memberId,
                showDivider = additionalNotes.isNotEmpty(),
            )
        }
    }
}
