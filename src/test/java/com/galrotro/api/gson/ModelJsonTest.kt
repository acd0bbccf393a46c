/*
 * Plain JUnit tests, with no Robolectric runner, of GalroTroGson.standardGson and the type
 * adapters it registers. Each test reads JSON text into a model and checks the result, and some
 * also write a model back out. Together they cover dates, enums whose unknown values fall back to
 * UNKNOWN, colours, access tokens, recipients and transactions whose type is chosen by key,
 * acknowledgements, and lists of API errors that contain nulls. Two tests expect the parse itself
 * to throw.
 */
package com.galrotro.api.gson

import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketLayout
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.api.model.Headers
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.checkout.FulfillmentElectronic
import com.galrotro.api.model.response.AuthResponse
import com.galrotro.api.model.transactions.Transaction
import com.galrotro.api.model.transactions.TransactionPurchase
import com.galrotro.api.model.transactions.TransactionsGalroTroResponse
import com.galrotro.api.model.transactions.TransactionType
import com.galrotro.api.util.ApiUtils
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.SgUser
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.LegacyEventSaleMode
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.domain.common.model.transfers.TransferRecipient
import com.galrotro.domain.common.model.transfers.TransferRecipientEmail
import com.galrotro.domain.common.model.transfers.TransferRecipientPhone
import com.galrotro.domain.common.model.transfers.TransferRecipientUnknown
import com.galrotro.domain.common.ui.ColorArgb
import com.galrotro.domain.common.ui.ColorRgb
import com.google.gson.JsonParseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/**
 * The models read and written through the project's Gson set-up and its type adapters.
 */
class ModelJsonTest {

    private val gson = GalroTroGson.standardGson

    @Test
    fun readsAnEventWithItsDatesPerformersAndSaleModes() {
        val event = gson.fromJson(
            """{"id": 7, "title": "Monsters vs Comets", "datetime_utc": "2024-03-01T19:30:00Z",
                "datetime_local": "2024-03-01T14:30:00", "sale_modes": ["best_available", "lottery"],
                "venue": {"id": 3, "name": "Arena"},
                "performers": [{"id": 1, "short_name": "Comets"}, {"id": 2, "short_name": "Monsters", "primary": true}],
                "stats": {"lowest_price": 0}}""",
            Event::class.java,
        )

        // The Date equals the instant in datetime_utc, the 'Z' string. datetime_local, five hours
        // earlier on the clock, does not feed this field.
        assertEquals(Date(1709321400000L), event.datetimeUTC)
        // "lottery" maps to UNKNOWN instead of failing the parse, and the list keeps its order.
        assertEquals(listOf(LegacyEventSaleMode.BEST_AVAILABLE, LegacyEventSaleMode.UNKNOWN), event.saleModes)
        assertTrue(event.isInBestAvailableMode)
        // The primary performer is found by its primary flag, not by its place in the list, since
        // it comes second here.
        assertEquals(2L, event.getPrimaryPerformerId())
        assertEquals("Arena", event.getVenueName())
        // A lowest_price of 0 gives no eventPrice (null).
        assertNull(event.eventPrice)
    }

    @Test
    fun readsAndWritesColours() {
        // Six RGB digits read as an opaque colour, with FF added as alpha.
        assertEquals(0xFFFF8800.toInt(), gson.fromJson("\"#FF8800\"", ColorRgb::class.java).toColorInt())
        // ARGB accepts lowercase text without '#' and writes it back with '#' and uppercase
        // digits.
        assertEquals("\"#80FF8800\"", gson.toJson(gson.fromJson("\"80ff8800\"", ColorArgb::class.java)))
    }

    @Test(expected = IllegalArgumentException::class)
    fun aMalformedColourFails() {
        // Four hex digits are rejected, and the adapter's IllegalArgumentException reaches the
        // caller as is, not wrapped in a Gson exception.
        gson.fromJson("\"#FF88\"", ColorRgb::class.java)
    }

    @Test
    fun readsAndWritesAccessTokens() {
        val auth = gson.fromJson("""{"user_id": 4, "access_token": "abc"}""", AuthResponse::class.java)

        assertEquals("token abc", Headers.buildGalroTroAuthorizationTokenHeader(auth.accessToken!!))
        // An empty access_token string reads as no token (null).
        assertNull(gson.fromJson("""{"access_token": ""}""", AuthResponse::class.java).accessToken)
        // An AccessToken is written as a bare JSON string, not as an object.
        assertEquals("\"abc\"", gson.toJson(AccessToken(ProtectedString("abc"))))
    }

    @Test
    fun picksTheTransferRecipientByItsKeys() {
        // The recipient type depends on which key is present: email, mobile_phone, uuid, or
        // otherwise id and username, which read as an SgUser.
        fun recipientOf(json: String) = gson.fromJson("""{"id": 1, "quantity": 2, "recipient": $json}""", Transfer::class.java).recipient

        assertEquals(TransferRecipientEmail("a@b.c"), recipientOf("""{"email": "a@b.c"}"""))
        assertEquals(TransferRecipientPhone("+15551234"), recipientOf("""{"mobile_phone": "+15551234"}"""))
        assertEquals(TransferRecipientUnknown("u-1"), recipientOf("""{"uuid": "u-1"}"""))
        assertEquals(9L, (recipientOf("""{"id": 9, "username": "sam"}""") as SgUser).id)
        // Written against the declared base type TransferRecipient, a phone recipient comes out as
        // just its mobile_phone key.
        assertEquals("""{"mobile_phone":"+1"}""", gson.toJson(TransferRecipientPhone("+1"), TransferRecipient::class.java))
    }

    @Test
    fun readsEachAcknowledgementAsItsType() {
        val acknowledgements = gson.fromJson(
            """{"id": 1, "quantity": 1, "acknowledgements": [
                 {"type": "explicit", "id": "terms", "value": true, "required": true, "rich_text": "I agree."},
                 {"type": "implicit", "id": "notice", "rich_text": "No refunds."},
                 {"type": "raffle", "id": "r"}]}""",
            Transfer::class.java,
        ).acknowledgements!!

        // Fields missing from the JSON come through as null in the expected objects.
        assertEquals(Acknowledgement.Explicit(Acknowledgement.Type.EXPLICIT, null, "terms", true, true, "I agree.", null), acknowledgements[0])
        assertEquals(Acknowledgement.Implicit(Acknowledgement.Type.IMPLICIT, null, "notice", "No refunds.", null), acknowledgements[1])
        // an unknown kind is the one Unknown, which the accept screens' branches leave out
        assertEquals(Acknowledgement.Unknown, acknowledgements[2])
    }

    @Test
    fun readsUnknownLayoutsAsUnknown() {
        val layout = gson.fromJson("""{"list": ["holographic", "layered_image"]}""", EventTicketLayout::class.java)

        // An unknown layout name becomes UNKNOWN in place. The primary layout is LAYERED_IMAGE
        // even though the UNKNOWN entry comes first.
        assertEquals(listOf(EventTicketDisplayInfoLayout.UNKNOWN, EventTicketDisplayInfoLayout.LAYERED_IMAGE), layout.list)
        assertEquals(EventTicketDisplayInfoLayout.LAYERED_IMAGE, layout.primary)
    }

    @Test
    fun readsEachTransactionAsItsType() {
        val page = gson.fromJson(
            """{"transactions": [
                 {"type": "purchase", "data": {"click_id": 1, "fulfillment": {"type": "electronic", "display_status": "Delivered",
                   "data": {"ticket_group": {"id": "tg1", "ownership_quantity": 2}}}}},
                 {"type": "gift_card", "data": {}}]}""",
            TransactionsGalroTroResponse::class.java,
        )

        // The outer "type" picks the Transaction subclass, and the nested fulfillment's own "type"
        // picks FulfillmentElectronic.
        val purchase = page.transactions[0] as TransactionPurchase
        val fulfillment = purchase.data!!.fulfillment as FulfillmentElectronic
        assertEquals("tg1", fulfillment.data!!.ticketGroup!!.id)
        assertEquals("Delivered", fulfillment.displayStatus)
        // "gift_card" falls back to the base Transaction class itself, not a subclass, and its
        // type is null.
        assertEquals(Transaction::class.java, page.transactions[1].javaClass)
        assertNull(page.transactions[1].type)
        assertEquals(TransactionType.PURCHASE, purchase.type)
    }

    @Test
    fun findsAnInvalidAccessTokenAmongTheErrors() {
        // The errors array opens with a null entry, so filterNulls has to run before the list is
        // searched.
        fun errorsOf(code: Int) = gson.fromJson("""{"errors": [null, {"code": $code, "message": "m"}]}""", ApiErrorsResponseApiError::class.java)

        val expired = errorsOf(ErrorCode.INVALID_ACCESS_TOKEN.code)
        assertTrue(ApiUtils.containsInvalidAccessToken(ApiUtils.filterNulls(expired.errors)))
        val other = ApiUtils.filterNulls(errorsOf(99999).errors)
        assertFalse(ApiUtils.containsInvalidAccessToken(other))
        // An error code with no matching ErrorCode entry reads as ErrorCode.UNKNOWN, and such an
        // error does not count as an invalid access token.
        assertEquals(ErrorCode.UNKNOWN, other.single().errorCode)
    }

    @Test(expected = JsonParseException::class)
    fun aMalformedDateFails() {
        // A date string that cannot be parsed makes the whole read fail with JsonParseException
        // rather than leaving the field null.
        gson.fromJson("""{"datetime_utc": "yesterday"}""", Event::class.java)
    }
}
