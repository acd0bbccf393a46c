/*
 * Converts between payout method models. It prefills a request builder from an existing payout
 * method for editing and converts a filled request into a SpreedlyBankAccount. It also widens a
 * list of eligible funding types so that VENMO also admits EMAIL and PHONE methods.
 */
package com.galrotro.android.sdk.payout.utilities

import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PayoutMethodRequest
import com.galrotro.spreedly.model.SpreedlyBankAccount
import kotlin.jvm.JvmStatic

object SdkPayoutMethodUtil {
    /**
     * Address fields are read null-safely, so a method without an address leaves all six address
     * fields unset. Account and routing numbers are not copied and must be entered again.
     */
    @JvmStatic
    fun edit(method: PayoutMethod): PayoutMethodRequestBuilder = PayoutMethodRequestBuilder()
        .address1(method.address?.address1)
        .address2(method.address?.address2)
        .city(method.address?.city)
        .state(method.address?.state)
        .postalCode(method.address?.postalCode)
        .country(method.address?.country)
        .phone(method.phone)
        .email(method.email)
        .firstName(method.firstName)
        .lastName(method.lastName)
        .dateOfBirth(method.dateOfBirth)
        .payoutMethodFundingType(method.funding.type)

    /**
     * Throws IllegalArgumentException when the routing or account number is null. Other fields
     * pass through as nullable values, and the request's country and date of birth are not carried
     * over.
     */
    @JvmStatic
    fun toSpreedlyBankAccount(request: PayoutMethodRequest): SpreedlyBankAccount =
        SpreedlyBankAccount(
            firstName = request.firstName,
            lastName = request.lastName,
            routingNumber = requireNotNull(request.routingNumber) {
                "Routing number must not be empty when converting a PayoutMethodRequest to a SpreedlyBankAccount"
            },
            bankAccountNumber = requireNotNull(request.accountNumber) {
                "Account number must not be empty when converting a PayoutMethodRequest to a SpreedlyBankAccount"
            },
            phone = request.phone,
            email = request.email,
            address1 = request.address1,
            address2 = request.address2,
            city = request.city,
            state = request.state,
            postalCode = request.postalCode,
        )

    @JvmStatic
    @JvmName("correctedEligibleTypes")
    fun correctedEligibleTypes(eligibleTypes: List<PayoutMethodFundingType>): List<PayoutMethodFundingType> {
        // Works on a copy, so the caller's list is never modified.
        val correctedEligibleTypes = ArrayList(eligibleTypes)

        // Example: [BANK, VENMO] becomes [BANK, VENMO, EMAIL, PHONE]. Lists without VENMO come
        // back unchanged, and any EMAIL or PHONE already present is added again as a duplicate.
        if (correctedEligibleTypes.contains(PayoutMethodFundingType.VENMO)) {
            // Add the additional entries if a VENMO payout method is enabled.
            correctedEligibleTypes.add(PayoutMethodFundingType.EMAIL)
            correctedEligibleTypes.add(PayoutMethodFundingType.PHONE)
        }
        return correctedEligibleTypes
    }
}
