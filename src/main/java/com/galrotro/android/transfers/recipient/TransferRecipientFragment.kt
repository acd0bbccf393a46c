/*
 * Shows the screen where the user picks who receives an event's tickets. Text typed in the query
 * field goes to the view model. When state changes, MvRx calls invalidate, which passes the
 * suggestions to the controller and chooses between the list and the empty layout. Tapping a
 * recipient in the controller leads to showSummary, which reads eventId and ticketIds from the
 * same state and stacks the summary fragment over this one. Scrolling the list changes the
 * header's elevation.
 */
package com.galrotro.android.transfers.recipient

import android.Manifest.permission.READ_CONTACTS
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.BaseMvRxFragment
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.galrotro.android.transfers.R
import com.galrotro.android.transfers.summary.TransferSummaryFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.utilities.BottomSheetDialogFragmentUtils
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.PermissionsHelper
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.utilities.lerp
import com.galrotro.android.ui.utilities.scrollToTopOnNewItems
import com.galrotro.android.ui.utilities.setElevationCompat

public class TransferRecipientFragment : BaseMvRxFragment() {

    /**
     * Parcelled by hand, so writeToParcel and createFromParcel must keep the same field order:
     * event id, then ticket count, then each ticket id.
     */
    public data class Args(
        val eventId: Long,
        val ticketIds: Set<String>,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Ids are written in the set's iteration order. The count comes first so the reader knows
         * how many strings follow.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(eventId)
            dest.writeInt(ticketIds.size)
            ticketIds.forEach {
                dest.writeString(it)
            }
        }

        /**
         * Kotlin turns a companion object named CREATOR into the static CREATOR field that
         * Parcelable lookup requires.
         */
        companion object CREATOR : Parcelable.Creator<Args> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Args {
                val eventId = parcel.readLong()
                val count = parcel.readInt()
                // A LinkedHashSet sized to the count keeps the ids in the order they were written.
                val ticketIds = LinkedHashSet<String?>(count)
                repeat(count) {
                    ticketIds += parcel.readString()
                }
                return Args(eventId, ticketIds as Set<String>)
            }

            override fun newArray(size: Int): Array<Args?> {
                return arrayOfNulls(size)
            }
        }
    }

    private val viewModel: TransferRecipientViewModel by fragmentViewModel()
    /**
     * Built when the fragment is created. Its click callback sends the chosen recipient on to
     * showSummary.
     */
    private val controller: TransferRecipientController = TransferRecipientController { recipient ->
        showSummary(recipient)
    }

    private val headerLayout: ViewGroup by findViewLazy(R.id.header_layout)

    private val queryEditText: EditText by findViewLazy(R.id.query_edit_text)

    private val recyclerView: RecyclerView by findViewLazy(R.id.recycler_view)

    private val emptyLayout: View by findViewLazy(R.id.empty_layout)

    private val permissionRequestButton: Button by findViewLazy(R.id.permission_request_button)

    /**
     * Lazy because requireContext only works once the fragment is attached. The 4dp maximum header
     * elevation is converted to pixels once.
     */
    private val endElevation by lazy {
        dpToPx(4f, requireContext())
    }

    /**
     * Each call wraps the host context in the SDK theme, so onCreateView inflates the layout
     * themed. Before attach this still returns null.
     */
    override fun getContext(): Context? =
        super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater
            .cloneInContext(requireContext())
            .inflate(R.layout.sg_transfer_recipient_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After every edit, the whole current text is posted as the query. A null Editable is
        // skipped.
        queryEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    viewModel.postQuery(it.toString())
                }
            }
        })

        // Focusing the field expands the enclosing bottom sheet. Losing focus hides the keyboard.
        queryEditText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                BottomSheetDialogFragmentUtils.setStateExpanded(this)
            } else {
                KeyboardUtils.hideKeyboard(v, false)
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        // Rows come from the controller's adapter, which is refilled whenever invalidate assigns
        // suggestions.
        recyclerView.adapter = controller.adapter

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateHeaderShadow(recyclerView)
            }
        })

        permissionRequestButton.setOnClickListener {
            requestContactsPermissions()
        }
    }

    override fun onResume() {
        super.onResume()
        // The contacts permission is checked inside invalidate and is not part of the state.
        // Forcing a render here shows a grant made while the fragment was paused.
        postInvalidate()
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(this)
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            val hasReadContacts = PermissionsHelper.hasAllPermissions(requireContext(), READ_CONTACTS)

            // For example, with no query results and no contacts permission this is false. The
            // list is then hidden and the empty layout, with its permission button, is shown.
            val resultsAvailable =
                state.suggestions.hasQueryResults || hasReadContacts

            controller.suggestions = state.suggestions
            recyclerView.scrollToTopOnNewItems(this)
            recyclerView.isVisible = resultsAvailable
            emptyLayout.isGone = resultsAvailable

            // Runs again here because the list's visibility may just have changed.
            updateHeaderShadow(recyclerView)
        }
    }

    private fun showSummary(recipient: Recipient) {
        withState(viewModel) {
            val nextFragment = TransferSummaryFragment.create(
                eventId = it.eventId,
                ticketIds = it.ticketIds,
                recipient = recipient
            )

            // Hiding instead of replacing keeps this fragment, along with its query and list,
            // under the summary. Popping the back-stack entry named TAG shows it again.
            parentFragmentManager
                .beginTransaction()
                .hide(this@TransferRecipientFragment)
                .add(R.id.sg_fragment_container, nextFragment, TransferSummaryFragment.TAG)
                .addToBackStack(TAG)
                .commit()
        }
    }

    // Raises the header's elevation as the list scrolls beneath it, up to one header height.
    private fun updateHeaderShadow(recyclerView: RecyclerView) {
        with(headerLayout) {
            val totalScrollable = height
            val scrolled = when {
                // A hidden list counts as not scrolled, so the shadow drops to zero while the
                // empty layout shows.
                !recyclerView.isVisible -> 0f
                else -> recyclerView.computeVerticalScrollOffset().toFloat()
            }

            // For example, a 120px header with 60px scrolled gives 0.5, about half of
            // endElevation. 300px scrolled is clamped to 1, the full 4dp.
            val normalizedOffset = (scrolled / totalScrollable).coerceIn(0f, 1f)

            if (normalizedOffset <= 1f) {
                this.setElevationCompat(
                    lerp(normalizedOffset, 0f, endElevation)
                )
            }
        }
    }

    private fun requestContactsPermissions() {
        // Because the request goes through the activity, the result reaches the activity's
        // callback. The next onResume then renders the new permission state.
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(READ_CONTACTS),
            REQUEST_READ_CONTACTS_PERMISSION
        )
    }

    public companion object {
        /**
         * Public so the host activity can match this code in its permission result.
         */
        public const val REQUEST_READ_CONTACTS_PERMISSION = 0

        public val TAG: String = TransferRecipientFragment::class.java.name

        public fun create(
            eventId: Long,
            ticketIds: Set<String>
        ): TransferRecipientFragment {
            return TransferRecipientFragment().apply {
                // "mvrx:arg" is the key MvRx reads fragment arguments from, so fragmentViewModel
                // can see these Args.
                arguments = bundleOf(
                    "mvrx:arg" to Args(
                        eventId = eventId,
                        ticketIds = ticketIds,
                    )
                )
            }
        }
    }
}
