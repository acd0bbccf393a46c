package com.galrotro.android.transfers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import com.galrotro.android.transfers.recipient.TransferRecipientFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialogFragment

/**
 * Contains a manually managed [TransferRecipientFragment] and a back button listener to navigate back to it.
 */
class TransferSendFlowFragment : RoundedCornerBottomSheetDialogFragment() {

    companion object {
        val TAG: String = TransferSendFlowFragment::class.java.name

        fun create(eventId: Long, ticketIds: Set<String>) = TransferSendFlowFragment().apply {
            arguments = bundleOf(
                ARG_EVENT_ID to eventId,
                ARG_TICKET_IDS to ticketIds.toTypedArray(),
            )
        }

        private const val ARG_EVENT_ID = "eventId"
        private const val ARG_TICKET_IDS = "ticketIds"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): RoundedCornerBottomSheetDialog {
        return super.onCreateDialog(savedInstanceState).apply {
            onBackPressListener = {
                // The recipient fragment is itself on the back stack, so more than one fragment
                // means a pushed screen can be popped.
                if (childFragmentManager.fragments.size > 1) {
                    childFragmentManager.popBackStack()
                    true
                } else {
                    // only one fragment, go back to default behavior
                    false
                }
            }
        }
    }

    override fun getContext(): Context? {
        // Every context lookup is wrapped in the SDK theme, so views inflated here get its styling
        // rather than the host's.
        return super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflation uses the themed context from getContext instead of the host inflater's own.
        return inflater.cloneInContext(requireContext())
            .inflate(R.layout.sg_transfer_send_flow_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The child is added only on first creation and when arguments are present; create always sets them.
        if (savedInstanceState == null) arguments?.let {
            val eventId = it.getLong(ARG_EVENT_ID)
            // A missing array yields an empty set rather than null.
            val ticketIds = it.getStringArray(ARG_TICKET_IDS)?.toSet().orEmpty()

            val fragment = TransferRecipientFragment.create(eventId, ticketIds)

            // Committing here on first creation adds the recipient screen; it is added to the back
            // stack so the back-press count includes it.
            childFragmentManager.beginTransaction()
                .add(R.id.sg_fragment_container, fragment, TAG)
                .addToBackStack(TAG)
                .commit()
        }
    }
}
