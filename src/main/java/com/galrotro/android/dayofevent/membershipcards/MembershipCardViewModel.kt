/*
 * Loads one membership card by id and exposes it as an Async UI model. The companion resolves the
 * Dagger component from the hosting fragment chain or activity. It also builds the initial state
 * from the id and ticket card read through MembershipCardBottomSheetFragment. The init block then
 * calls load, which subscribes to the repository stream, converts each DayOfEventData emission
 * into an Async response and writes it into state. buildUiModel maps each state through
 * MembershipCardUiModelFactory.
 */
package com.galrotro.android.dayofevent.membershipcards

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.dayofevent.membershipcards.inject.MembershipCardHost
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.kotlin.extensions.exhaustive
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class MembershipCardViewModel @AssistedInject constructor(
    @Assisted initialState: MembershipCardState,
    val repository: MembershipCardsRepository,
    val schedulerFactory: RxSchedulerFactory2,
) : SgMvRxViewModel<MembershipCardState, MembershipCardUiModel>(initialState) {

    /**
     * The mapping from state to UI model is kept in the factory; this only delegates.
     */
    override fun buildUiModel(state: MembershipCardState) = MembershipCardUiModelFactory.from(state)

    /**
     * Loading begins as soon as the view model is constructed.
     */
    init {
        load()
    }

    /**
     * A null card id is passed to the repository as an empty string.
     */
    fun load() = withState { state ->
        val observeDisposable = repository.observeData(state.membershipCardId ?: "")
            .observeOn(schedulerFactory.api())
            .map {
                // A Content emission is expected to hold a value; the !! throws if it is null.
                when (it) {
                    is DayOfEventData.Loading -> Loading<MembershipCardsResponse>()
                    is DayOfEventData.Error -> Fail(it.throwable)
                    is DayOfEventData.Content -> Success(it()!!)
                }.exhaustive
            }
            .subscribe {
                // Only the response is replaced. The id and ticket card stay, so later Loading or
                // Fail emissions still get a header.
                setState {
                    copy(membershipCardsResponse = it)
                }
            }
        // The subscription is disposed when the view model is cleared.
        disposeOnClear(observeDisposable)
    }

    /**
     * Assisted injection passes the initial state at creation, while the repository and scheduler
     * factory come from the graph.
     */
    @AssistedFactory
    interface Factory : SgMvRxViewModel.Factory<MembershipCardState, MembershipCardUiModel, MembershipCardViewModel> {
        override fun create(initialState: MembershipCardState): MembershipCardViewModel
    }

    companion object : SgMvRxViewModelFactory<MembershipCardState, MembershipCardUiModel, MembershipCardViewModel, MembershipCardComponent, MembershipCardViewModel.Factory>(
        true,
        componentProvider = { viewModelContext ->
            when (viewModelContext) {
                is FragmentViewModelContext -> {
                    val fragment = viewModelContext.fragment
                    // Nearest parent fragment providing a host component, then the fragment's host, then its activity
                    val component = generateSequence(fragment) { it.parentFragment }
                        .map { (it as? ComponentProvider)?.component }
                        .firstOrNull { it is MembershipCardHost }
                        ?: (fragment.host as? ComponentProvider)?.component
                        ?: (fragment.activity as? ComponentProvider)?.component
                    // If no fragment, host or activity yields a component, this throws with a
                    // message naming the fragment. The cast below throws ClassCastException if a
                    // host or activity component is not a MembershipCardHost.
                    requireNotNull(component) {
                        "Some containing object (Fragment parent(s) or Activity of $fragment must implement ${MembershipCardHost::class.simpleName}"
                    }
                    (component as MembershipCardHost).membershipCardComponent()
                }

                else -> (viewModelContext.activity as MembershipCardHost).membershipCardComponent()
            }
        },
    ) {
        override fun initialState(
            viewModelContext: ViewModelContext,
            injector: MembershipCardComponent,
        ): MembershipCardState {
            // For a non-fragment context the fragment is null, and null is handed to both helpers.
            val fragment = (viewModelContext as? FragmentViewModelContext)?.fragment
            val myTicket = MembershipCardBottomSheetFragment.getMyTicketsCard(fragment)
            val membershipCardId = MembershipCardBottomSheetFragment.getMembershipCardId(fragment)
            return MembershipCardState(membershipCardId, myTicket)
        }
    }
}
