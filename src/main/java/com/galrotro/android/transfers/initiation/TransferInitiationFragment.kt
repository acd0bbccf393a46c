/*
 * Shows an event's ticket groups so the user can pick tickets to transfer, switching between a
 * loading, list or failure layout as the view model's state changes. create stores Args under the
 * "mvrx:arg" key, where fragmentViewModel finds them for the view model. invalidate hands Loaded
 * state to the controller that builds the list, and shows skip or done depending on whether any
 * ticket is pending. Taps on list items open a send flow or a details screen on the parent's back
 * stack. When a back-stack change leaves this fragment last again, transfers are fetched anew.
 */
package com.galrotro.android.transfers.initiation

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.BaseMvRxFragment
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.galrotro.android.transfers.R
import com.galrotro.android.transfers.TransferSendFlowFragment
import com.galrotro.android.transfers.details.TransferDetailsFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup
import kotlinx.parcelize.Parcelize

internal class TransferInitiationFragment : BaseMvRxFragment(), FragmentManager.OnBackStackChangedListener {
    /**
     * Parcelable so it can travel inside the fragment's arguments bundle.
     */
    @Parcelize
    internal data class Args(val eventId: Long) : Parcelable

    companion object {
        val TAG: String = TransferInitiationFragment::class.java.name

        fun create(eventId: Long): TransferInitiationFragment = TransferInitiationFragment().apply {
            // MvRx reads its arguments from the "mvrx:arg" key, so create is the way to build this
            // fragment with an event id.
            arguments = bundleOf("mvrx:arg" to Args(eventId))
        }
    }

    private val viewModel: TransferInitiationViewModel by fragmentViewModel()
    /**
     * Item taps in the list call back into showTransfer or showDetails through these two
     * references.
     */
    private val controller = TransferInitiationController(
        showTransfer = ::showTransfer,
        showDetails = ::showDetails,
    )

    private val loadingGroup by findViewLazy<Group>(R.id.loading_group)
    private val successGroup by findViewLazy<Group>(R.id.success_group)
    private val failureGroup by findViewLazy<Group>(R.id.failure_group)
    private val recyclerView by findViewLazy<RecyclerView>(R.id.recycler_view)
    private val buttonLayoutDivider by findViewLazy<View>(R.id.button_layout_divider)
    private val buttonLayout by findViewLazy<View>(R.id.button_layout)
    private val skipButton by findViewLazy<View>(R.id.skip_button)
    private val doneButton by findViewLazy<View>(R.id.done_button)
    private val retryButton by findViewLazy<View>(R.id.retry_button)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Added in onCreate and removed in onDestroy, so the listener lives as long as the
        // fragment and outlasts any recreation of its view.
        parentFragmentManager.addOnBackStackChangedListener(this)
    }

    /**
     * Every context handed out, including the one used for inflation and the layout manager, is
     * wrapped in the theme from SdkTheme.requireTheme(), so these views follow that theme and not
     * the host's; each call makes a new wrapper.
     */
    override fun getContext(): Context? = super.getContext()
        ?.let { currentContext -> ContextThemeWrapper(currentContext, SdkTheme.requireTheme()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // cloneInContext makes the inflater use the themed context above rather than the one it
        // was given.
        return inflater.cloneInContext(requireContext()).inflate(
            R.layout.sg_transfer_initiation_fragment,
            container,
            false,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = controller.adapter

        // A scrollable list elevates the button bar instead of showing the divider
        recyclerView.doOnLayout { recyclerView ->
            val canScrollVertically = recyclerView.canScrollVertically(1)
            buttonLayoutDivider.isVisible = !canScrollVertically
            buttonLayout.elevation = if (canScrollVertically) dpToPx(8, requireContext()).toFloat() else 0f
        }

        // Attaching the tracker lets Epoxy models in this list receive visibility callbacks as
        // they scroll on and off screen.
        EpoxyVisibilityTracker().attach(recyclerView)

        skipButton.setOnClickListener { viewModel.onSkip(requireContext()) }
        doneButton.setOnClickListener { viewModel.onDone(requireContext()) }
        retryButton.setOnClickListener { viewModel.fetchTransfers() }

        viewModel.onShow()
    }

    override fun onDestroy() {
        parentFragmentManager.removeOnBackStackChangedListener(this)

        super.onDestroy()
    }

    override fun onBackStackChanged() {
        // True once a dialog pushed by showTransfer or showDetails is popped, so the list is
        // reloaded to reflect any transfer made there.
        if (parentFragmentManager.fragments.last() == this) {
            viewModel.fetchTransfers()
        }
    }

    /**
     * Refreshing changes nothing here, so the current list stays on screen until a new Loaded or
     * Failure state arrives.
     */
    override fun invalidate() = withState(viewModel) { state ->
        when (state) {
            is TransferInitiationViewModel.State.Loading -> {
                loadingGroup.isVisible = true
                successGroup.isVisible = false
                failureGroup.isVisible = false
            }
            is TransferInitiationViewModel.State.Loaded -> {
                loadingGroup.isVisible = false
                successGroup.isVisible = true
                failureGroup.isVisible = false

                controller.state = state

                // Example: groups holding [ACTIVE] and [PENDING, ACTIVE] give true, so done is
                // shown and skip is hidden.
                val hasPending = state.ticketGroups.map(TicketGroup::tickets).flatten()
                    .any { ticket -> ticket.status == Ticket.Status.PENDING }

                // invalidate can run many times for the same Loaded state, and each run passes
                // every ticket to onLoaded again.
                state.ticketGroups.map(TicketGroup::tickets).flatten().forEach(viewModel::onLoaded)

                skipButton.isVisible = !hasPending
                doneButton.isVisible = hasPending
            }
            is TransferInitiationViewModel.State.Refreshing -> Unit
            is TransferInitiationViewModel.State.Failure -> {
                loadingGroup.isVisible = false
                successGroup.isVisible = false
                failureGroup.isVisible = true
            }
        }
    }

    private fun showTransfer(event: Event, ticket: Ticket) {
        viewModel.onItemClick(ticket)

        // The back-stack entry is what makes popping this screen fire onBackStackChanged and
        // refetch.
        val transaction = parentFragmentManager.beginTransaction()
            .addToBackStack(TransferSendFlowFragment.TAG)

        TransferSendFlowFragment.create(
            eventId = event.id,
            ticketIds = ticket.ticketIds.orEmpty().toSet()
        ).show(transaction, TransferSendFlowFragment.TAG)
    }

    private fun showDetails(event: Event, ticket: Ticket) {
        viewModel.onItemClick(ticket)

        val transaction = parentFragmentManager.beginTransaction()
            .addToBackStack(TransferDetailsFragment.TAG)

        TransferDetailsFragment.create(event, ticket)
            .show(transaction, TransferDetailsFragment.TAG)
    }
}
