/*
 * Turns the sheet's async state into an ordered list of Epoxy rows. The header comes first
 * whenever the Async carries a value, which MvRx allows for Loading and Fail as well as Success.
 * Below it sits exactly one body: a loading row, an error row wired to the retry listener, or the
 * card's additional notes converted by GenericContentEpoxyTransformer.
 */
package com.galrotro.android.dayofevent.membershipcards

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardErrorView
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardErrorViewModel_
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderViewModel_
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardLoadingViewModel_

/**
 * The rows of the membership card sheet: the header whenever one is known, then the card's
 * additional notes, a loading row while the card loads, or an error row that retries.
 */
object MembershipCardEpoxyTransformer {

    fun buildModels(
        uiModel: Async<MembershipCardUiModel>,
        listener: GenericContentEpoxyTransformer.Listener,
        retryListener: MembershipCardErrorView.RetryListener,
    ): List<EpoxyModel<*>> {
        val models = mutableListOf<EpoxyModel<*>>()

        // For example, a Loading that still holds an earlier model gives the header plus the
        // loading row, while Uninitialized gives the loading row alone.
        uiModel()?.let { model ->
            models += MembershipCardHeaderViewModel_()
                .id("membership_card_header")
                .uiModel(model.headerUiModel)
        }

        when (uiModel) {
            // Each row type has a fixed string id, so it keeps its identity across rebuilds while
            // the state moves from loading to error or success.
            Uninitialized, is Loading -> models += MembershipCardLoadingViewModel_().id("membership_card_loading")
            is Fail -> models += MembershipCardErrorViewModel_()
                .id("membership_card_error")
                .retryListener(retryListener)
            is Success -> models += GenericContentEpoxyTransformer.convert(
                GenericContentContext.AdditionalInfo(),
                uiModel().additionalNotes,
                listener,
            )
        }

        return models
    }
}
