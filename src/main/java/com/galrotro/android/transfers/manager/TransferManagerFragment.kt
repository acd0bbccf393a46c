/*
 * Shows an event's transferable tickets in a rounded bottom sheet. create packs the event and
 * groups into MvRx arguments for the fragment's view model. Each invalidate pushes the state's
 * event and groups into the controller, which fills the RecyclerView. Tapping a row opens a
 * details fragment through the parent fragment manager, and a row that becomes focused-visible is
 * reported to the view model.
 */
package com.galrotro.android.transfers.manager

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.galrotro.android.mvrx.SgMvRxBottomSheetDialogFragment
import com.galrotro.android.transfers.R
import com.galrotro.android.transfers.details.TransferDetailsFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup
import kotlinx.parcelize.Parcelize

class TransferManagerFragment : SgMvRxBottomSheetDialogFragment() {

    override fun getTheme() = R.style.SgBottomSheetDialogTheme

    private val viewModel: TransferManagerViewModel by fragmentViewModel()

    private val transfersRecyclerView: RecyclerView by findViewLazy(R.id.transfers_recycler_view)

    @Parcelize
    data class Args(
        val event: Event,
        val ticketGroups: List<TicketGroup>
    ) : Parcelable

    /**
     * The controller is created once with the fragment and reused if the view is recreated. Its
     * listeners are bound to this fragment's own methods.
     */
    private val transferManagerController: TransferManagerController = TransferManagerController(
        itemClickListener = ::onItemClick,
        showListener = ::onItemShow
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return RoundedCornerBottomSheetDialog(requireContext())
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            transferManagerController.setData(state.event, state.ticketGroups)
        }
    }

    /**
     * Each call wraps the base context in the SDK theme, so inflation and anything else that uses
     * this context picks up that theme. It is null while the fragment is detached.
     */
    override fun getContext(): Context? = super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // inflate with the SDK-themed context so the theme is applied to this view
        return requireContext().let(inflater::cloneInContext).inflate(R.layout.sg_transfer_manager_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        transfersRecyclerView.layoutManager = LinearLayoutManager(context)
        // Rows appear only after invalidate has given the controller an event, because until then
        // the controller builds no models.
        transfersRecyclerView.adapter = transferManagerController.adapter

        // Without this tracker, the controller's focused-visible callbacks never fire and
        // onItemShow is never reached.
        EpoxyVisibilityTracker().attach(transfersRecyclerView)
    }

    /**
     * The details fragment is added with only a tag and no container, so it is not placed into any
     * view of this sheet, and this sheet stays open.
     */
    private fun onItemClick(event: Event, ticket: Ticket) {
        parentFragmentManager
            .beginTransaction()
            .add(TransferDetailsFragment.create(event, ticket), TransferDetailsFragment.TAG)
            .commit()
    }

    private fun onItemShow(event: Event, ticket: Ticket) {
        viewModel.onItemShow(event, ticket)
    }

    companion object {
        fun create(event: Event, ticketGroups: List<TicketGroup>) = TransferManagerFragment().apply {
            // Storing Args under MvRx.KEY_ARG lets fragmentViewModel build the view model's
            // initial state from them.
            arguments = bundleOf(MvRx.KEY_ARG to Args(event, ticketGroups))
        }
    }
}
