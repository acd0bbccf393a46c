/*
 * Turns a local payout entry validation failure into an ApiError shaped like a server 400
 * response. mapToApiError resolves a verbose message and a short message from Android string
 * resources by the exception's error type. It then looks up the category and API parameter for the
 * exception's field in two constant tables. Nothing else is held between calls.
 */
package com.galrotro.android.sdk.payout.utilities

import android.content.Context
import com.galrotro.android.sdk.payout.InvalidPayoutEntryException
import com.galrotro.android.sdk.payout.PayoutEntryErrorType
import com.galrotro.android.sdk.payout.PayoutEntryField
import com.galrotro.android.sdk.payout.R
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter
import java.net.HttpURLConnection

object PayoutErrorUtil {

    /**
     * Read with getValue, so a PayoutEntryField missing from this map makes mapToApiError throw
     * NoSuchElementException; add new fields here.
     */
    private val CATEGORY_LOOKUP = mapOf(
        PayoutEntryField.ADDRESS1 to ApiErrorCategory.IDENTITY,
        PayoutEntryField.ADDRESS2 to ApiErrorCategory.IDENTITY,
        PayoutEntryField.CITY to ApiErrorCategory.IDENTITY,
        PayoutEntryField.STATE to ApiErrorCategory.IDENTITY,
        PayoutEntryField.POSTAL_CODE to ApiErrorCategory.IDENTITY,
        PayoutEntryField.COUNTRY to ApiErrorCategory.IDENTITY,
        PayoutEntryField.FIRST_NAME to ApiErrorCategory.IDENTITY,
        PayoutEntryField.LAST_NAME to ApiErrorCategory.IDENTITY,
        PayoutEntryField.DATE_OF_BIRTH to ApiErrorCategory.IDENTITY,
        PayoutEntryField.EMAIL to ApiErrorCategory.IDENTITY,
        PayoutEntryField.GENERAL to ApiErrorCategory.GENERAL,
        PayoutEntryField.BANK_ACCOUNT to ApiErrorCategory.BANK,
        PayoutEntryField.BANK_ROUTING to ApiErrorCategory.BANK,
        PayoutEntryField.VENMO_EMAIL to ApiErrorCategory.VENMO,
        PayoutEntryField.VENMO_PHONE to ApiErrorCategory.VENMO,
    )

    /**
     * GENERAL is deliberately absent, so its lookup yields null. Form fields are renamed to API
     * parameter names, e.g. VENMO_EMAIL becomes PAYOUT_EMAIL and BANK_ROUTING becomes
     * BANK_ROUTING_NUMBER.
     */
    private val PARAMETER_LOOKUP = mapOf(
        PayoutEntryField.ADDRESS1 to ApiErrorParameter.ADDRESS1,
        PayoutEntryField.ADDRESS2 to ApiErrorParameter.ADDRESS2,
        PayoutEntryField.CITY to ApiErrorParameter.CITY,
        PayoutEntryField.STATE to ApiErrorParameter.STATE,
        PayoutEntryField.POSTAL_CODE to ApiErrorParameter.POSTAL_CODE,
        PayoutEntryField.COUNTRY to ApiErrorParameter.COUNTRY,
        PayoutEntryField.FIRST_NAME to ApiErrorParameter.FIRST_NAME,
        PayoutEntryField.LAST_NAME to ApiErrorParameter.LAST_NAME,
        PayoutEntryField.DATE_OF_BIRTH to ApiErrorParameter.DATE_OF_BIRTH,
        PayoutEntryField.EMAIL to ApiErrorParameter.EMAIL,
        PayoutEntryField.BANK_ACCOUNT to ApiErrorParameter.BANK_ACCOUNT_NUMBER,
        PayoutEntryField.BANK_ROUTING to ApiErrorParameter.BANK_ROUTING_NUMBER,
        PayoutEntryField.VENMO_EMAIL to ApiErrorParameter.PAYOUT_EMAIL,
        PayoutEntryField.VENMO_PHONE to ApiErrorParameter.PHONE,
    )

    /**
     * The short message is used as both the short and the hint text. Example: REQUIRED_FIELD on
     * CITY gives status 400, the verbose required-field message, category IDENTITY and the
     * apiValue of ApiErrorParameter.CITY.
     */
    fun mapToApiError(context: Context, ex: InvalidPayoutEntryException): ApiError {
        val shortMessage = getShortMessage(context, ex.type)
        return ApiError.Builder(HttpURLConnection.HTTP_BAD_REQUEST, getMessage(context, ex.type))
            .setShortMessage(shortMessage)
            .setHintMessage(shortMessage)
            .setCategory(CATEGORY_LOOKUP.getValue(ex.field))
            // A general entry error (no payout method chosen) names no field
            .setParameter(PARAMETER_LOOKUP[ex.field]?.apiValue)
            .build()
    }

    /**
     * The when is an exhaustive expression without else, so a new PayoutEntryErrorType will not
     * compile until it gets a message here and in getShortMessage.
     */
    private fun getMessage(context: Context, type: PayoutEntryErrorType): String {
        return context.resources.getString(
            when (type) {
                PayoutEntryErrorType.REQUIRED_FIELD -> R.string.sge_error_required_field_verbose
                PayoutEntryErrorType.INVALID_FIELD -> R.string.sge_error_invalid_field_verbose
                PayoutEntryErrorType.NO_BANK_OR_VENMO -> R.string.sge_error_payout_required
                PayoutEntryErrorType.SELECT_ONE -> R.string.sge_error_select_one_payout
            }
        )
    }

    /**
     * Three of the four types share the generic required-field short text; only INVALID_FIELD gets
     * its own.
     */
    private fun getShortMessage(context: Context, type: PayoutEntryErrorType): String {
        return context.resources.getString(
            when (type) {
                PayoutEntryErrorType.REQUIRED_FIELD -> R.string.sg_error_required_field
                PayoutEntryErrorType.INVALID_FIELD -> R.string.sge_error_invalid_field
                PayoutEntryErrorType.NO_BANK_OR_VENMO -> R.string.sg_error_required_field
                PayoutEntryErrorType.SELECT_ONE -> R.string.sg_error_required_field
            }
        )
    }
}
