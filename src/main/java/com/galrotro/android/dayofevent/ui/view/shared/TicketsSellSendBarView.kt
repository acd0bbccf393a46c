/*
 * Shows a rounded, elevated card bar with up to two tappable halves, sell and send, whose
 * visibility, text colors, icon tints and click callbacks are all set in one setData call. The
 * init block inflates the layout and styles the card once, while setData may be called again and
 * re-applies every setting each time. Within setData, applyMask picks each half's corner mask from
 * whether the other half is also shown, so the two halves join with square inner corners.
 * onAttachedToWindow adds a bottom margin once the parent has given the view its layout params.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.initializeCustomView
import com.galrotro.android.ui.utilities.applyGalroTroShadowColors
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.domain.view.extensions.tintCompat

class TicketsSellSendBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : androidx.cardview.widget.CardView(context, attrs, defStyleAttr) {

    init {
        // set initial values
        initializeCustomView(R.layout.sg_tickets_sell_send_bar_view)
        // Radius of 8dp and elevation of 4dp are converted to pixels for the current screen
        // density.
        radius = dpToPx(8F, context)
        preventCornerOverlap = false
        useCompatPadding = true
        cardElevation = dpToPx(4F, context)
        applyGalroTroShadowColors()
    }

    fun setData(
        showSell: Boolean,
        showSend: Boolean,
        textColorSell: Int,
        textColorSend: Int,
        @ColorInt imageTintSell: Int,
        @ColorInt imageTintSend: Int,
        onClickSell: () -> Unit,
        onClickSend: () -> Unit
    ) {
        // With neither half shown, the whole card and both groups are hidden and the listeners,
        // masks, colors and tints are left untouched.
        if (!showSell && !showSend) {
            // if both are false, just hide view
            isVisible = false
            findViewById<androidx.constraintlayout.widget.Group>(R.id.sell_group).isVisible = false
            findViewById<androidx.constraintlayout.widget.Group>(R.id.send_group).isVisible = false
            return
        }

        isVisible = true
        findViewById<androidx.constraintlayout.widget.Group>(R.id.sell_group).isVisible = showSell
        findViewById<androidx.constraintlayout.widget.Group>(R.id.send_group).isVisible = showSend

        // Each call sets new listeners, which replace the ones set by the previous call.
        findViewById<View>(R.id.view_target_sell).setOnClickListener { onClickSell() }
        findViewById<View>(R.id.view_target_send).setOnClickListener { onClickSend() }

        // Example: showSell=true and showSend=false gives the sell half the all-corners mask, and
        // the send half's applyMask call returns without changing its background.
        applyMask(
            viewTarget = findViewById(R.id.view_target_sell),
            showThis = showSell,
            showThat = showSend,
            maskRes = R.drawable.sg_top_left_bottom_left_eight_mask,
        )

        applyMask(
            viewTarget = findViewById(R.id.view_target_send),
            showThis = showSend,
            showThat = showSell,
            maskRes = R.drawable.sg_top_right_bottom_right_eight_mask,
        )

        findViewById<GalroTroTextView>(R.id.text_sell).setTextColor(textColorSell)
        findViewById<GalroTroTextView>(R.id.text_send).setTextColor(textColorSend)

        findViewById<AppCompatImageView>(R.id.image_send).drawable.tintCompat(imageTintSend)
        findViewById<AppCompatImageView>(R.id.image_sell).drawable.tintCompat(imageTintSell)
    }

    private fun applyMask(
        viewTarget: View,
        showThis: Boolean,
        showThat: Boolean,
        @DrawableRes maskRes: Int,
    ) {
        // When this half is hidden, the when yields null and the elvis return leaves the target's
        // existing background in place.
        val drawable: Int = when {
            showThis && !showThat -> {
                R.drawable.sg_rounded_mask_all_corners
            }
            showThis && showThat -> {
                maskRes
            }
            else -> {
                null
            }
        } ?: return

        /** forcing square corners on one side of the button. Android doesn't have a way to select
         * which corners to round on, so we use this [DrawableRes] mask.
         */
        viewTarget.background = DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(
            context,
            R.attr.sgColorRippleHighlight,
            drawable,
        )
    }

    /**
     * Sets a 6dp bottom margin and zeroes the other three margins, then reassigns layoutParams so
     * the change is applied; the cast throws unless the parent supplies MarginLayoutParams.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (layoutParams as ViewGroup.MarginLayoutParams).let { params ->
            params.setMargins(
                0,
                0,
                0,
                dpToPx(6, context)
            )
            layoutParams = params
        }
    }
}
