/*
 * Robolectric tests of PaymentCardView, set as the content of an AppCompatActivity and enabled.
 * They type into its fields with focus, as a user does, then read view.paymentCard, which either
 * returns the entered card or throws MissingPaymentEntryException or InvalidPaymentEntryException
 * naming the failing PaymentEntryField. CardConversionUtils.toCard turns that result into the API
 * card model. Static helpers on PaymentCardType, PaymentCardView and Luhn are checked directly for
 * brand detection, digit grouping and the check digit.
 */
package com.galrotro.android.view.paymentcard.ui

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.galrotro.android.payment.utilities.CardConversionUtils
import com.galrotro.android.view.paymentcard.R
import com.galrotro.android.view.paymentcard.model.PaymentCardType
import com.galrotro.android.view.paymentcard.ui.internal.Luhn
import com.galrotro.android.view.paymentcard.util.InvalidPaymentEntryException
import com.galrotro.android.view.paymentcard.util.MissingPaymentEntryException
import com.galrotro.android.view.paymentcard.util.PaymentEntryField
import com.galrotro.api.model.checkout.PaymentMethodCardType
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentCardViewTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }
        .setup()
        .get()
    /**
     * This is a var because a test may swap in a fresh view, and newView also replaces the
     * activity's content with it.
     */
    private var view = newView()
    /**
     * These are the last two digits of next year, so an expiry built from them is in the future
     * when the test runs.
     */
    private val nextYear = (Calendar.getInstance().get(Calendar.YEAR) + 1) % 100

    /** The add screen's card view: enabled, which starts its formatting and checks. */
    private fun newView() = PaymentCardView(activity).also { activity.setContentView(it); it.isEnabled = true }

    private fun field(id: Int): EditText = view.findViewById(id)

    /** Types into a field as the user does: the field has the focus. */
    private fun type(id: Int, text: String) = field(id).apply { requestFocus(); setText(text) }

    private fun enterCard(number: String, month: String, year: String, verification: String) {
        type(R.id.pcv__card_number, number)
        type(R.id.pcv__card_expiration_month, month)
        type(R.id.pcv__card_expiration_year, year)
        type(R.id.pcv__card_verification, verification)
        type(R.id.pcv__card_postal_code, "15213")
    }

    /**
     * Returns the field named by an InvalidPaymentEntryException, or null when paymentCard reads
     * without error. A MissingPaymentEntryException is not caught here and reaches the test.
     */
    private fun invalidField(): PaymentEntryField? = try {
        view.paymentCard
        null
    } catch (e: InvalidPaymentEntryException) {
        e.field
    }

    @Test
    fun enteredCardIsFormattedShownByItsLastFourAndBecomesACard() {
        type(R.id.pcv__card_number, "4111111")
        // After seven digits the number is shown as groups of 4 and 3, so spacing is applied while
        // the user types, not only once the number is complete.
        assertEquals("4111 111", field(R.id.pcv__card_number).text.toString())

        enterCard("4111111111111111", "09", "%02d".format(nextYear), "123")

        // pcv__card_part shows the last four digits of the entered number.
        assertEquals("1111", view.findViewById<TextView>(R.id.pcv__card_part).text.toString())
        val card = CardConversionUtils.toCard(view.paymentCard)
        assertEquals("4111111111111111", card.cardNumber)
        assertEquals(PaymentMethodCardType.VISA, card.cardType)
        // The month typed as "09" comes out as "9", and the two-digit year comes out as four
        // digits by adding 2000.
        assertEquals("9", card.expirationMonth)
        assertEquals((2000 + nextYear).toString(), card.expirationYear)
        assertEquals("123", card.verification)
        assertEquals("15213", card.postalCode)
    }

    @Test
    fun numberExpiryAndSecurityCodeAreChecked() {
        try {
            view.paymentCard
            fail("an empty form makes no card")
        } catch (e: MissingPaymentEntryException) {
            // With every field empty, the card number is the field reported as missing.
            assertEquals(PaymentEntryField.CARD_NUMBER, e.field)
        }

        enterCard("4111111111111112", "09", "%02d".format(nextYear), "123")
        // The final digit breaks the Luhn check, so the number field is reported invalid even
        // though the other fields are valid.
        assertEquals("a wrong check digit", PaymentEntryField.CARD_NUMBER, invalidField())

        // The number is corrected first, so the next failure can only come from the expiry.
        type(R.id.pcv__card_number, "4111111111111111")
        type(R.id.pcv__card_expiration_month, "13")
        assertEquals("month 13", PaymentEntryField.EXPIRATION_DATE, invalidField())

        val lastMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        // Calendar.MONTH counts from zero, hence the +1. Taking last month from a Calendar also
        // gets the year right when the current month is January.
        type(R.id.pcv__card_expiration_month, "%02d".format(lastMonth.get(Calendar.MONTH) + 1))
        type(R.id.pcv__card_expiration_year, "%02d".format(lastMonth.get(Calendar.YEAR) % 100))
        assertEquals("an expired card", PaymentEntryField.EXPIRATION_DATE, invalidField())

        // A fresh view is used so that the expired date typed above cannot be the first failure
        // reported.
        view = newView()
        enterCard("378282246310005", "09", "%02d".format(nextYear), "123")
        // This 15-digit number starts with 37, and a three-digit code is rejected on the
        // verification field for its type.
        assertEquals("American Express asks for 4 digits", PaymentEntryField.VERIFICATION_CODE, invalidField())
    }

    @Test
    fun brandIsDetectedFromTheFirstDigitsAndGroupsTheNumber() {
        assertEquals(PaymentCardType.VISA, PaymentCardType.getBasicCardType("41"))
        assertEquals(PaymentCardType.MASTERCARD, PaymentCardType.getBasicCardType("55"))
        assertEquals(PaymentCardType.AMERICAN_EXPRESS, PaymentCardType.getBasicCardType("37"))
        assertEquals(PaymentCardType.DISCOVER, PaymentCardType.getBasicCardType("6011"))
        assertNull(PaymentCardType.getBasicCardType("9"))

        // Numbers of the AMERICAN_EXPRESS type are grouped 4-6-5, and numbers of the DISCOVER type
        // are grouped 4-4-4-4.
        assertEquals("3782 822463 10005", PaymentCardView.getCardNumberWithReplacedSpaces("378282246310005", PaymentCardType.AMERICAN_EXPRESS))
        assertEquals("6011 1111 1111 1117", PaymentCardView.getCardNumberWithReplacedSpaces("6011111111111117", PaymentCardType.DISCOVER))

        assertTrue(Luhn.check("5555555555554444"))
        assertFalse(Luhn.check("5555555555554445"))
    }
}
