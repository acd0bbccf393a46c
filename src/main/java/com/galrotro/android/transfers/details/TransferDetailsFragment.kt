/*
 * Shows a transfer's event summary and ticket details in a bottom sheet that opens fully expanded,
 * with a cancel action for pending transfers. State comes from TransferDetailsViewModel.
 * onViewCreated wires up the list and the cancel button, then calls viewModel.onShow. invalidate
 * redraws the summary, the detail rows and the cancel controls from each new state. Arguments
 * travel as Args under MvRx.KEY_ARG and are built by create.
 */
package com.galrotro.android.transfers.details

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.mvrx.SgMvRxBottomSheetDialogFragment
import com.galrotro.android.transfers.R
import com.galrotro.android.transfers.TransferSummaryView
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import kotlinx.parcelize.Parcelize

internal class TransferDetailsFragment : SgMvRxBottomSheetDialogFragment() {

  private val viewModel: TransferDetailsViewModel by fragmentViewModel()

  private val transferDetailsController = TransferDetailsController()
  private val snackbarLayout: ViewGroup by findViewLazy(R.id.snackbar_layout)
  private val transferSummaryView: TransferSummaryView by findViewLazy(R.id.transfer_summary_view)
  private val transfersRecyclerView: RecyclerView by findViewLazy(R.id.transfers_recycler_view)
  private val cancelLayout: ViewGroup by findViewLazy(R.id.cancel_layout)
  private val cancelButton: Button by findViewLazy(R.id.cancel_button)
  private val cancelProgressBar: ProgressBar by findViewLazy(R.id.cancel_progress_bar)

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return RoundedCornerBottomSheetDialog(requireContext()).apply {
      // Once the sheet behavior exists, forcing STATE_EXPANDED shows the whole content instead of
      // a collapsed peek.
      onBottomSheetBehaviorCreated = { behavior ->
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
      }
    }
  }

  override fun getTheme() = R.style.SgBottomSheetDialogTheme

  /**
   * Every context handed out is wrapped in the SDK theme, so requireContext and view inflation
   * both pick up its styles.
   */
  override fun getContext(): Context? = super.getContext()
    ?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    // Inflate with the SDK-themed context.
    inflater.cloneInContext(requireContext()).inflate(R.layout.sg_transfer_details_fragment, container)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    transfersRecyclerView.layoutManager = LinearLayoutManager(context)
    // The controller's adapter is attached once. Later ticket assignments in invalidate refresh
    // the list through the controller's rebuild.
    transfersRecyclerView.adapter = transferDetailsController.adapter

    cancelButton.setOnClickListener {
      viewModel.cancelTransfer()
    }

    viewModel.onShow()
  }

  override fun invalidate() {
    withState(viewModel) { state ->
      when (val cancelled = state.cancelled) {
        Uninitialized -> {
          cancelButton.isEnabled = true
          cancelProgressBar.visibility = View.GONE
        }
        is Loading -> {
          cancelButton.isEnabled = false
          cancelProgressBar.visibility = View.VISIBLE
        }
        is Success -> {
          cancelButton.isEnabled = true
          cancelProgressBar.visibility = View.GONE
          // cancelled() reads the Success value. Only a true result closes the sheet, while false
          // just restores the button.
          if (cancelled()) dismiss()
        }
        is Fail -> {
          cancelButton.isEnabled = true
          cancelProgressBar.visibility = View.GONE
          // On failure the button is re-enabled so the cancel can be retried, and a network error
          // message appears in snackbarLayout.
          Snackbar.make(snackbarLayout, R.string.sg_error_network_issue, Snackbar.LENGTH_LONG).show()
        }
      }

      // Cancel controls are visible only while the ticket status is PENDING. Any other status
      // hides them.
      cancelLayout.visibility = if (state.ticket.status == Ticket.Status.PENDING) View.VISIBLE else View.GONE

      transferSummaryView.bind(state.event)
      transferDetailsController.ticket = state.ticket
    }
  }

  @Parcelize
  data class Args(val event: Event, val ticket: Ticket) : Parcelable

  companion object {
    fun create(event: Event, ticket: Ticket) = TransferDetailsFragment().apply {
      // Args is stored under MvRx.KEY_ARG, the key MvRx uses to pass fragment arguments into the
      // view model's initial state.
      arguments = bundleOf(MvRx.KEY_ARG to Args(event, ticket))
    }

    val TAG: String = TransferDetailsFragment::class.java.name
  }
}
