/*
 * Chooses which payout method a prelist shows and the eligible method it belongs to. The id from
 * payoutMethodId is tried first; otherwise the first payout whose funding type is eligible is
 * taken, with VENMO eligibility extended to EMAIL and PHONE. Both paths treat EMAIL and PHONE
 * payouts as VENMO when pairing them with an eligible entry.
 */
package com.galrotro.android.sdk.payout.utilities

import com.galrotro.api.model.sales.EligiblePayoutMethod
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

internal fun PrelistInfo.findEligiblePayout(): Pair<EligiblePayoutMethod?, PayoutMethod?> {
    val payoutId = payoutMethodId
    if (payoutId.isNotNullOrEmpty()) {
        // Falls through to the type-based lookup when no payout method has this id
        payoutMethods?.find { it.id == payoutId }?.let { payout ->
            return eligiblePayoutMethods.getMatchingEligible(payout) to payout
        }
    }

    // Eligible entries with a null type are dropped. A null eligible list gives an empty list, so
    // no payout can match and the result is (null to null).
    val eligible = eligiblePayoutMethods?.mapNotNull { it.type }?.toMutableList() ?: mutableListOf()
    val correctedTypes = SdkPayoutMethodUtil.correctedEligibleTypes(eligible)

    // Example: eligible [VENMO] with payouts [BANK, PHONE] returns the PHONE payout paired with
    // the VENMO eligible entry.
    return payoutMethods?.firstOrNull { payout -> correctedTypes.contains(payout.funding.type) }
        ?.let { payout -> eligiblePayoutMethods?.firstOrNull { it.type == payout.funding.type || (it.type == PayoutMethodFundingType.VENMO && (payout.funding.type == PayoutMethodFundingType.PHONE || payout.funding.type == PayoutMethodFundingType.EMAIL)) } to payout }
        ?: (null to null)
}

private fun List<EligiblePayoutMethod>?.getMatchingEligible(payout: PayoutMethod): EligiblePayoutMethod? {
    // Funding types other than the five listed translate to null.
    val translatedType = when (payout.funding.type) {
        PayoutMethodFundingType.EMAIL,
        PayoutMethodFundingType.PHONE,
        PayoutMethodFundingType.VENMO,
        -> PayoutMethodFundingType.VENMO

        PayoutMethodFundingType.BANK -> PayoutMethodFundingType.BANK
        PayoutMethodFundingType.SRO_ACCOUNT_CREDIT -> PayoutMethodFundingType.SRO_ACCOUNT_CREDIT

        else -> null
    }

    return this?.firstOrNull { it.type == translatedType }
}
