/*
 * Drives a prompt that offers to add a listing to the GALROTRO_OPEN marketplace. MvRx state holds
 * the request, the outcome of the update and a dismissed flag. The factory builds the view model
 * from injected dependencies and calls onCreate to log the show event. onListIntent logs its
 * events, sends the marketplace update, and folds each stage of the result into listedOnGalroTro
 * through the reducer. The subscription set up in init reacts to that property and logs a success
 * or an HTTP error.
 */
package com.galrotro.android.dayofevent.ticketsale.listonseatgeek

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.RealMvRxStateStore
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.api.model.core.internal.ListOnGalroTroRequest
import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.analytics.ListOnGalroTroAnalytics
import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.dagger.ListOnGalroTroInjector
import com.galrotro.android.environment.SGEnvironment
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.api.model.response.MarketplacesUpdateResponse
import com.galrotro.domain.common.model.tickets.MarketplaceId
import retrofit2.HttpException

internal class ListOnGalroTroViewModel(
    initialState: State,
    private val marketplaceController: MarketplaceController,
    private val listOnGalroTroAnalytics: ListOnGalroTroAnalytics,
) : SgMvRxViewModel<ListOnGalroTroViewModel.State, Unit>(initialState, SGEnvironment.isDevBuild(), RealMvRxStateStore(initialState)) {

    /**
     * listedOnGalroTro holds the stage of the update call as Async<Unit>, because the reducer
     * drops the response body and only the stage matters here.
     */
    data class State(
        val listOnGalroTroRequest: ListOnGalroTroRequest,
        val listedOnGalroTro: Async<Unit>,
        val dismissed: Boolean,
    ) : MvRxState {
        /**
         * Starts a fresh prompt from the request alone: no update attempted yet and not dismissed.
         */
        constructor(request: ListOnGalroTroRequest) : this(request, Uninitialized, false)
    }

    companion object : MvRxViewModelFactory<ListOnGalroTroViewModel, State> {

        @JvmStatic
        override fun create(
            viewModelContext: ViewModelContext,
            state: State,
        ): ListOnGalroTroViewModel {
            val injector: ListOnGalroTroInjector = GalroTroDaggerUtils.getMainComponent(viewModelContext.activity.applicationContext)

            return ListOnGalroTroViewModel(
                initialState = state,
                marketplaceController = injector.marketplaceController,
                listOnGalroTroAnalytics = injector.listOnGalroTroAnalytics,
            ).apply {
                // onCreate runs after the constructor and its init block, so the show event is
                // logged once per view model the factory builds.
                onCreate()
            }
        }
    }

    init {
        // The first lambda runs when listedOnGalroTro becomes Fail and the second when it becomes
        // Success. A failure that is not an HttpException logs nothing. For an HttpException, the
        // status code, such as 422, is widened to a Long before it is logged.
        asyncSubscribe(
            State::listedOnGalroTro,
            { throwable ->
                withState { state ->
                    if (throwable is HttpException) {
                        listOnGalroTroAnalytics.onUpsellSellCreateError(
                            code = throwable.code().toLong(),
                            message = throwable.message(),
                            analyticsData = state.listOnGalroTroRequest.analyticsData,
                        )
                    }
                }
            },
            {
                withState { state ->
                    listOnGalroTroAnalytics.onUpsellSellCreateSuccess(
                        listingId = state.listOnGalroTroRequest.listingId,
                        analyticsData = state.listOnGalroTroRequest.analyticsData,
                    )
                }
            },
        )
    }

    /**
     * Maps every stage of the response to the same stage over Unit. Fail keeps the original error
     * so that the init subscription can check whether it is an HttpException.
     */
    private val marketplacesUpdateResponseReducer: State.(Async<MarketplacesUpdateResponse>) -> State = { asyncRequest ->
        copy(
            listedOnGalroTro = when (asyncRequest) {
                is Uninitialized -> Uninitialized
                is Success -> Success(Unit)
                is Loading -> Loading()
                is Fail -> Fail(asyncRequest.error)
            },
        )
    }

    /**
     * Returns Uninitialized for every state, so the UI model carries no data from State.
     */
    override fun buildUiModel(state: State): Async<Unit> {
        return Uninitialized
    }

    fun onCreate() {
        withState { state ->
            listOnGalroTroAnalytics.onUpsellSellItemShow(
                analyticsData = state.listOnGalroTroRequest.analyticsData,
            )
        }
    }

    fun onListIntent() {
        withState { state ->
            val analyticsData = state.listOnGalroTroRequest.analyticsData
            // The click and submit events are both logged with the same analyticsData before the
            // request is sent. Submit is therefore recorded even when the request later fails.
            listOnGalroTroAnalytics.onUpsellSellItemClick(
                analyticsData = analyticsData,
            )
            listOnGalroTroAnalytics.onUpsellSellCreateSubmit(
                analyticsData = analyticsData,
            )

            // execute moves listedOnGalroTro through Loading and then Success or Fail, which
            // triggers the subscriptions registered in init.
            marketplaceController.updateListingMarketplaces(
                listingId = state.listOnGalroTroRequest.listingId,
                request = MarketplacesUpdateRequest(
                    arrayListOf(MarketplaceId.GALROTRO_OPEN).apply {
                        // The new request lists GALROTRO_OPEN first, then every market the
                        // listing is already on, so listing here adds a market without
                        // dropping the existing ones. A duplicate already in
                        // currentlyListedMarkets is passed through unchanged.
                        addAll(state.listOnGalroTroRequest.currentlyListedMarkets)
                    },
                ),
            ).toV2().execute(
                marketplacesUpdateResponseReducer,
            )
        }
    }

    /**
     * Only flips the flag and leaves listedOnGalroTro as it was.
     */
    fun onDismissIntent() {
        setState {
            copy(dismissed = true)
        }
    }
}
