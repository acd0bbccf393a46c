/*
 * Turns the view-model state into an Async UI model, choosing the branch from the async status of
 * the cards response. While the response is loading or has failed, the ticket card from the state,
 * when present, supplies a header with an empty notes list. This lets the screen show a header
 * before or without a response. A successful response supplies both the header and the notes, and
 * an unrecognised response type becomes a failure.
 */
package com.galrotro.android.dayofevent.membershipcards

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.kotlin.extensions.exhaustive

object MembershipCardUiModelFactory {

    /**
     * Uninitialized is handled like Loading, so the header built from the ticket card can appear
     * before the first emission arrives.
     */
    fun from(state: MembershipCardState): Async<MembershipCardUiModel> {
        return when (val async = state.membershipCardsResponse) {
            Uninitialized, is Loading -> buildLoadingModel(state.membershipCardPointerData)
            is Fail -> buildFailModel(async.error, state.membershipCardPointerData)
            is Success -> buildSuccessModel(async())
        }
    }

    private fun buildFailModel(
        throwable: Throwable,
        myTicketsCard: MyTicketsCard?,
    ): Async<MembershipCardUiModel> {
        // With no ticket card there is nothing to build a header from, so the failure carries no
        // value.
        return if (myTicketsCard == null) {
            Fail(throwable)
        } else {
            val headerUiModel = MembershipCardHeaderUiModel.fromMyTicketsCard(myTicketsCard)
            Fail(throwable, MembershipCardUiModel(headerUiModel, emptyList()))
        }
    }

    private fun buildLoadingModel(myTicketsCard: MyTicketsCard?): Async<MembershipCardUiModel> {
        return if (myTicketsCard == null) {
            Loading()
        } else {
            val headerUiModel = MembershipCardHeaderUiModel.fromMyTicketsCard(myTicketsCard)
            Loading(MembershipCardUiModel(headerUiModel, emptyList()))
        }
    }

    /**
     * Only this branch fills additionalNotes. The loading and failure models always carry an empty
     * list.
     */
    private fun buildSuccessModel(
        response: MembershipCardsResponse,
    ): Async<MembershipCardUiModel> {
        return when (response) {
            is MembershipCardsResponse.MembershipCard -> {
                val headerUiModel = MembershipCardHeaderUiModel.fromMembershipCard(response)
                val uiModel = MembershipCardUiModel(
                    headerUiModel = headerUiModel,
                    additionalNotes = response.data.additionalNotes,
                )
                Success(uiModel)
            }

            is MembershipCardsResponse.Unknown -> {
                // An Unknown response type is shown as a failure rather than as a card with
                // missing data.
                Fail(UnknownCardTypeException())
            }
        }.exhaustive
    }
}
