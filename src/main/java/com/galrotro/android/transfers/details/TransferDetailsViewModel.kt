/*
 * Backs a transfer-details screen. It holds the event and ticket passed as fragment arguments,
 * republishes them unchanged as the UI model, reports when the screen is shown, and cancels the
 * ticket's transfer through the API. Cancellation runs on the API scheduler and is reduced to a
 * boolean kept in State.cancelled. The companion builds the view model through an assisted
 * factory, taking its Dagger component from the first containing object that is a
 * TransferDetailsHost.
 */
package com.galrotro.android.transfers.details

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.transfers.TransfersListener
import com.galrotro.android.transfers.details.inject.TransferDetailsComponent
import com.galrotro.android.transfers.details.inject.TransferDetailsHost
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.transfers.TransferType
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class TransferDetailsViewModel @AssistedInject
internal constructor(
  @Assisted initialState: State,
  private val galroTroApi: CoreGalroTroApi,
  internal val transfersListener: TransfersListener,
  private val schedulerFactory: RxSchedulerFactory2,
  private val actionTracker: TransferDetailsAnalytics
) : SgMvRxViewModel<TransferDetailsViewModel.State, TransferDetailsViewModel.UiModel>(
  initialState = initialState
) {
  // Always Success, because event and ticket exist from construction; cancelled is left out of the
  // UI model.
  override fun buildUiModel(state: State): Async<UiModel> = state.run {
    Success(UiModel(event, ticket))
  }

  fun cancelTransfer() {
    // A ticket without a transfer id makes this a no-op: no request is sent and cancelled keeps
    // its value.
    withState { state ->
      val transferId = state.ticket.transferId ?: return@withState
      // Only a response whose transfer status is CANCELED gives true; a missing transfer or any
      // other status gives false, and a failed request becomes Fail in cancelled. A cancelled
      // transfer changes the user's tickets, which the other screens then reload.
      galroTroApi.cancelTransfer(transferId)
        .toV2()
        .subscribeOn(schedulerFactory.api())
        .map { response ->
          response.transfer?.status?.type == TransferType.CANCELED
        }
        .doOnSuccess { cancelled -> if (cancelled) transfersListener.onTransfersChanged() }
        .execute { copy(cancelled = it) }
    }
  }

  // The status is read from the current state and may be null.
  fun onShow() = withState { state ->
    actionTracker.trackTransfersDetailsShow(state.ticket.status)
  }

  data class State(
    val event: Event,
    val ticket: Ticket,
    val cancelled: Async<Boolean> = Uninitialized
  ) : MvRxState {
    /**
     * Used by initialState; cancelled starts as Uninitialized.
     */
    internal constructor(args: TransferDetailsFragment.Args) : this(args.event, args.ticket)
  }

  data class UiModel(
    val event: Event,
    val ticket: Ticket
  )

  //region SgMvRxViewModelFactory<> setup
  @AssistedFactory
  interface Factory : SgMvRxViewModel.Factory<State, UiModel, TransferDetailsViewModel> {
    override fun create(initialState: State): TransferDetailsViewModel
  }

  companion object :
    SgMvRxViewModelFactory<State, UiModel, TransferDetailsViewModel, TransferDetailsComponent, Factory>(
      requiresArgs = true,
      componentProvider = { viewModelContext -> with(viewModelContext) {
        // Fragment contexts search for the host, while other contexts cast the activity directly
        // and throw ClassCastException if it is not a TransferDetailsHost.
        if (this is FragmentViewModelContext) {
          // Nearest fragment ancestor providing the host, then the fragment's host, then its activity
          var current: Fragment? = fragment
          var parentComponent: Any? = null
          // Starts with the fragment itself and stops at the first ancestor whose component is a
          // TransferDetailsHost, so the nearest match wins.
          while (current != null) {
            val component = (current as? ComponentProvider)?.component
            if (component is TransferDetailsHost) {
              parentComponent = component
              break
            }
            current = current?.parentFragment
          }
          // The fallback components are not type-checked here. requireNotNull only rejects null,
          // and the cast below throws if the found component is not a host.
          val host = parentComponent
            ?: (fragment.host as? ComponentProvider)?.component
            ?: (fragment.activity as? ComponentProvider)?.component
          requireNotNull(host) {
            "Some containing object (Fragment parent(s) or Activity of $fragment must implement " +
              TransferDetailsHost::class.simpleName
          }
          (host as TransferDetailsHost).transferDetailsComponent()
        } else {
          (activity as TransferDetailsHost).transferDetailsComponent()
        }
      } }
    ) {
    // Arguments are mandatory because requiresArgs is true, and they must be
    // TransferDetailsFragment.Args.
    override fun initialState(viewModelContext: ViewModelContext, injector: TransferDetailsComponent): State =
      State(viewModelContext.args<TransferDetailsFragment.Args>())
  }
  //endregion

  internal interface TransferDetailsAnalytics {
    fun trackTransfersDetailsShow(status: Ticket.Status?)
  }
}
