/*
 * Draws an order's progress as up to four step icons with labels, a progress bar and a marker
 * under the current step, all coloured from the order's progress data. The four icon and label
 * pairs are fixed when the view is built. bind hides pairs beyond the number of states, tints
 * steps up to the current one as done, sets the bar to the current index and, once the current
 * icon is laid out, centres the marker under it. bind can be called again on the same view, since
 * visibility and the bar are set afresh each time.
 */
package com.galrotro.android.dayofevent.rally

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.VenueNextOrder.Order.Progress
import com.galrotro.android.dayofevent.rally.orderstatus.R
import com.galrotro.android.dayofevent.rally.orderstatus.databinding.SgRallyOrderStatusTrackerViewBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.java.util.toColorIntOrNull

/**
 * The steps of a VenueNext order (up to four), with the steps up to the current one in the
 * order's colour and a bar filled up to the current step.
 */
class RallyOrderStatusTrackerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = SgRallyOrderStatusTrackerViewBinding.inflate(layoutInflater(), this)

    /**
     * A step's index in this list is what bind compares with the current state, and the list's
     * size of four caps how many states are shown.
     */
    private val steps: List<Pair<ImageView, TextView>> = with(binding) {
        listOf(
            status0ImageView to status0TextView,
            status1ImageView to status1TextView,
            status2ImageView to status2TextView,
            status3ImageView to status3TextView,
        )
    }

    fun bind(progress: Progress) {
        // States past the fourth are dropped and a null list gives no steps; six states keep the
        // first four.
        val states = progress.states.orEmpty().take(steps.size)
        // The current index is clamped into the shown states: currentState 5 with three states
        // gives 2, a negative value gives 0, and with no states the upper bound is also 0.
        val current = (progress.currentState ?: 0).coerceIn(0, (states.size - 1).coerceAtLeast(0))
        // Missing or unparseable colours fall back: active to black, inactive to gray, text to the
        // active colour.
        val activeColor = progress.color.toColorIntOrNull() ?: Color.BLACK
        val inactiveColor = progress.inactiveColor.toColorIntOrNull() ?: Color.GRAY
        val textColor = progress.textColor.toColorIntOrNull() ?: activeColor

        steps.forEachIndexed { index, (image, text) ->
            val state = states.getOrNull(index)
            image.isVisible = state != null
            text.isVisible = state != null
            if (state != null) {
                // Steps at or before the current index count as done, so with current 1 steps 0
                // and 1 are active and steps 2 and 3 inactive.
                val done = index <= current
                image.imageTintList = ColorStateList.valueOf(if (done) activeColor else inactiveColor)
                text.setText(state.label())
                text.setTextColor(if (done) textColor else inactiveColor)
            }
        }

        // Max is the last shown step's index, at least 1, so progress equals the current index:
        // three states give max 2, and current 1 fills half. One state gives max 1 and progress 0,
        // an empty bar.
        binding.statusProgressBar.max = (states.size - 1).coerceAtLeast(1)
        binding.statusProgressBar.progress = current
        binding.statusProgressBar.progressTintList = ColorStateList.valueOf(activeColor)

        // With no states the marker is hidden, though it is still tinted and placed under the
        // first icon, since current is then 0.
        binding.statusCurrentView.isVisible = states.isNotEmpty()
        binding.statusCurrentView.backgroundTintList = ColorStateList.valueOf(activeColor)
        // doOnLayout runs at once if the icon is already laid out, otherwise after its next
        // layout, so x and width hold real values.
        steps.getOrNull(current)?.first?.let { currentImage ->
            currentImage.doOnLayout {
                // Centres the marker on the icon: icon x 100, width 40 and marker width 20 give x
                // 110.
                binding.statusCurrentView.x = it.x + (it.width - binding.statusCurrentView.width) / 2f
            }
        }
    }

    /**
     * The when has no else, so it compiles only while it covers every State; a new state needs a
     * new branch and label.
     */
    @StringRes
    private fun Progress.State.label(): Int = when (this) {
        Progress.State.ERROR -> R.string.sg_rally_order_state_error
        Progress.State.CANCEL -> R.string.sg_rally_order_state_cancelled
        Progress.State.REFUNDED -> R.string.sg_rally_order_state_refunded
        Progress.State.CONFIRMED -> R.string.sg_rally_order_state_confirmed
        Progress.State.PREPARING -> R.string.sg_rally_order_state_preparing
        Progress.State.COMPLETE -> R.string.sg_rally_order_state_complete
        Progress.State.COMPLETE_DELIVERY -> R.string.sg_rally_order_state_delivery
        Progress.State.COMPLETE_PICKUP -> R.string.sg_rally_order_state_pickup
    }
}
