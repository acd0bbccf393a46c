/*
 * Tests payout entry validation under Robolectric. Building a PayoutMethodRequestBuilder with
 * missing data must throw InvalidPayoutEntryException naming the field and error type.
 * PayoutErrorUtil.mapToApiError must turn such exceptions into API errors with the expected code,
 * category, parameter and localized strings.
 */
package com.galrotro.android.sdk.payout

import android.content.Context
import com.galrotro.android.sdk.payout.utilities.PayoutErrorUtil
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PayoutEntryValidationTest {

    /**
     * The expected texts are resolved from the same resources that mapToApiError is given, so the
     * assertions stay independent of the wording.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Each call returns a new builder with a full identity, an address and the BANK funding type,
     * but no bank numbers. Each test can add just the piece it checks, and its apply mutations do
     * not leak into other tests.
     */
    private fun owner() = PayoutMethodRequestBuilder()
        .firstName("Jordan").lastName("Reyes").email("jordan.reyes@example.com").dateOfBirth(Date(0))
        .address1("1 Center Court").city("Cleveland").state("OH").postalCode("44115").country("US")
        .payoutMethodFundingType(PayoutMethodFundingType.BANK)

    /**
     * Returns the thrown exception so callers can inspect its field and type. If build succeeds,
     * assertThrows fails the test.
     */
    private fun failure(builder: PayoutMethodRequestBuilder) = assertThrows(InvalidPayoutEntryException::class.java) { builder.build() }

    @Test
    fun aBankPayoutNeedsAFundingTypeBothBankNumbersAndTheOwnersBirthDate() {
        // With no funding type at all, the error is reported against GENERAL rather than against
        // any single field.
        failure(PayoutMethodRequestBuilder()).let {
            assertEquals(PayoutEntryField.GENERAL to PayoutEntryErrorType.NO_BANK_OR_VENMO, it.field to it.type)
        }
        // With both bank numbers absent, the routing number is the one reported, and the account
        // number only once routing is set.
        assertEquals(PayoutEntryField.BANK_ROUTING, failure(owner()).field)
        assertEquals(PayoutEntryField.BANK_ACCOUNT, failure(owner().apply { bankRoutingNumber = ProtectedString("011000015") }).field)
        // A birth date that could not be read from the field arrives as null
        val noBirthDate = owner().apply {
            bankRoutingNumber = ProtectedString("011000015")
            bankAccountNumber = ProtectedString("000123456789")
        }.dateOfBirth(null)
        assertEquals(PayoutEntryField.DATE_OF_BIRTH, failure(noBirthDate).field)
    }

    @Test
    fun aLocalEntryErrorBecomesTheApiErrorOfItsFieldAndCategory() {
        val malformedRouting = PayoutErrorUtil.mapToApiError(
            context, InvalidPayoutEntryException(PayoutEntryField.BANK_ROUTING, PayoutEntryErrorType.INVALID_FIELD),
        )
        assertEquals(400, malformedRouting.code)
        assertEquals(ApiErrorCategory.BANK, malformedRouting.category)
        assertEquals(ApiErrorParameter.BANK_ROUTING_NUMBER, malformedRouting.parameter)
        assertEquals(context.getString(R.string.sge_error_invalid_field_verbose), malformedRouting.message)
        assertEquals(context.getString(R.string.sge_error_invalid_field), malformedRouting.shortMessageOrMessageIfEmpty)

        // Without an explicit type, the exception maps to the required-field text, which here is
        // read through the hint accessor.
        val missingBirthDate = PayoutErrorUtil.mapToApiError(context, InvalidPayoutEntryException(PayoutEntryField.DATE_OF_BIRTH))
        assertEquals(ApiErrorCategory.IDENTITY, missingBirthDate.category)
        assertEquals(ApiErrorParameter.DATE_OF_BIRTH, missingBirthDate.parameter)
        assertEquals(context.getString(R.string.sg_error_required_field), missingBirthDate.hintMessageOrMessageIfEmpty)

        val noVenmoPhone = PayoutErrorUtil.mapToApiError(context, InvalidPayoutEntryException(PayoutEntryField.VENMO_PHONE))
        assertEquals(ApiErrorCategory.VENMO to ApiErrorParameter.PHONE, noVenmoPhone.category to noVenmoPhone.parameter)

        val noMethod = PayoutErrorUtil.mapToApiError(
            context, InvalidPayoutEntryException(PayoutEntryField.GENERAL, PayoutEntryErrorType.NO_BANK_OR_VENMO),
        )
        assertEquals(ApiErrorCategory.GENERAL, noMethod.category)
        assertEquals(context.getString(R.string.sge_error_payout_required), noMethod.message)
    }
}
