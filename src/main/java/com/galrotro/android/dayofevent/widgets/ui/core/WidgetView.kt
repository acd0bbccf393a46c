package com.galrotro.android.dayofevent.widgets.ui.core

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.ui.utilities.dpToPx

/**
 * A widget of the event tickets screen. Each widget knows which widget response it shows
 * ([widgetData]) and whether it takes the standard inner padding and the standard gap below it.
 */
abstract class WidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    abstract var widgetData: WidgetData
    abstract val shouldSetPadding: Boolean
    abstract var shouldSetBottomMargin: Boolean

    /**
     * Padding and margin are applied on attach, when the parent has given layout params. Flags
     * changed after attach wait for the next attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 16dp, used both for the inner padding and for the gap below.
        val spacing = WIDGET_SPACING_DP.dpToPx(context)
        if (shouldSetPadding) {
            setPadding(spacing, spacing, spacing, spacing)
        }
        // The bottom margin is always written, so a reused view with the flag off goes back to 0.
        // The parent's params must be MarginLayoutParams, or the cast throws.
        updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = if (shouldSetBottomMargin) spacing else 0
        }
    }

    companion object {
        private const val WIDGET_SPACING_DP = 16

        /**
         * The widget response a view shows, with the event it belongs to.
         */
        data class WidgetData(
            val widget: WidgetsResponse.Widget,
            val eventId: String?,
        )
    }
}
