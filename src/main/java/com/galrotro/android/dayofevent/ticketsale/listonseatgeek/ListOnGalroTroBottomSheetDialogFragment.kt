/*
 * Shows a bottom sheet dialog whose two buttons send list and dismiss intents to a per-fragment
 * MvRx view model, built from the ListOnGalroTroRequest passed as the fragment argument. Clicks
 * never touch the UI directly: the view model updates its state, and invalidate turns that state
 * into UI changes. A Loading listing result disables both buttons, starts the positive button's
 * progress and fades the negative button. Fail restores the buttons and shows one error snackbar,
 * while Success or the dismissed flag closes the sheet. When the sheet is dismissed, the target
 * fragment is told if it implements OnDismissListener.
 */
package com.galrotro.android.dayofevent.ticketsale.listonseatgeek

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.dayofevent.api.model.core.internal.ListOnGalroTroRequest
import com.galrotro.android.dayofevent.ticketsale.R
import com.galrotro.android.mvrx.SgMvRxBottomSheetDialogFragment
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.view.ProgressButton
import com.galrotro.android.ui.widgets.GalroTroButton

internal class ListOnGalroTroBottomSheetDialogFragment : SgMvRxBottomSheetDialogFragment() {

    companion object {
        const val TAG = "ListOnGalroTroBottomSheetDialogFragment"

        fun create(request: ListOnGalroTroRequest) =
            ListOnGalroTroBottomSheetDialogFragment().apply {
                // Stored under MvRx.KEY_ARG so that fragmentViewModel can hand the request to the
                // view model as its argument.
                arguments = bundleOf(MvRx.KEY_ARG to request)
            }
    }

    private val viewModel: ListOnGalroTroViewModel by fragmentViewModel()

    /**
     * Created lazily because it needs the inflated view, then reused so that isShownOrQueued can
     * tell whether this same snackbar is already up.
     */
    private val errorSnackbar: Snackbar by lazy {
        ViewUtils.makeErrorSnackbar(
            view?.findViewById(R.id.list_on_galrotro_bottom_sheet),
            R.string.sg_listing_error_unknown,
            Snackbar.LENGTH_LONG
        )
    }

    /**
     * One animator serves both directions: start fades the negative button from full alpha to 0.36
     * over 500 ms, and reverse plays that back toward full alpha.
     */
    private val negativeButtonAlphaAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(view?.findViewById<View>(R.id.button_negative), "alpha", 1f, .36f).apply {
            duration = 500
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return RoundedCornerBottomSheetDialog(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sg_ticket_sale_list_on_galrotro_bottom_sheet, container)
    }

    override fun onStart() {
        super.onStart()

        // The !! assumes both buttons are in the inflated layout, and a missing id throws here.
        view?.findViewById<ProgressButton>(R.id.button_positive)!!.setOnClickListener { viewModel.onListIntent() }
        view?.findViewById<GalroTroButton>(R.id.button_negative)!!.setOnClickListener { viewModel.onDismissIntent() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (targetFragment as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
    }

    /**
     * The dismissed flag and the listing result are checked separately, so either one can close
     * the sheet in the same pass.
     */
    override fun invalidate() = withState(viewModel) { state ->
        if (state.dismissed) {
            dismiss()
        }

        when (state.listedOnGalroTro) {
            // No listing request has been made yet, so the layout stays as inflated.
            Uninitialized -> Unit
            is Loading -> {
                updateViewForLoading()
            }
            is Success -> {
                dismiss()
            }
            is Fail -> {
                updateViewForLoadingFinished()
                // invalidate can run several times while the state stays Fail, and this check
                // keeps the error from being shown again while it is visible or queued.
                if (errorSnackbar.isShownOrQueued.not()) {
                    errorSnackbar.show()
                }
            }
        }
    }

    private fun updateViewForLoadingFinished() {
        // Reverses every change made in updateViewForLoading, so a failed attempt leaves both
        // buttons usable again.
        view?.findViewById<ProgressButton>(R.id.button_positive).apply {
            this!!.stopProgress()
            this.isClickable = true
            this.isFocusable = true
        }

        view?.findViewById<GalroTroButton>(R.id.button_negative).apply {
            this!!.isEnabled = true
            this.isClickable = true
            this.isFocusable = true
        }
        animateNegativeButtonAlpha(true)
    }

    private fun updateViewForLoading() {
        view?.findViewById<ProgressButton>(R.id.button_positive).apply {
            this!!.startProgress()
            this.isClickable = false
            this.isFocusable = false
        }

        view?.findViewById<GalroTroButton>(R.id.button_negative).apply {
            this!!.isEnabled = false
            this.isClickable = false
            this.isFocusable = false
        }
        animateNegativeButtonAlpha(false)
    }

    private fun animateNegativeButtonAlpha(visible: Boolean) {
        if (visible) {
            negativeButtonAlphaAnimator.reverse()
        } else {
            negativeButtonAlphaAnimator.start()
        }
    }
}
