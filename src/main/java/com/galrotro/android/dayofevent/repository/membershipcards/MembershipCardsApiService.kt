package com.galrotro.android.dayofevent.repository.membershipcards

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import io.reactivex.Single
import javax.inject.Inject

/**
 * Fetches one membership card; the card endpoint takes no refresh count.
 */
class MembershipCardsApiService @Inject constructor(
    private val api: CoreGalroTroApi
) {
    /**
     * refreshCount is accepted only to match the repository's (id, refreshCount) api shape; it is
     * never sent.
     */
    @Suppress("UNUSED_PARAMETER")
    fun response(cardId: String, refreshCount: Long?): Single<MembershipCardsResponse> = api.membershipCard(cardId)
}
