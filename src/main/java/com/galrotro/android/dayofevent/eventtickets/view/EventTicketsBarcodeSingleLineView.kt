/*
 * Shows one line of ticket text whose font, color and size depend on the kind of ticket metadata.
 * A caller sets data or multiData, colors and optionally maxFontSizeOverride, then calls
 * onChanged. onChanged picks a FontData style and applies it to the layout's single text view, and
 * nothing updates until it runs again.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import com.google.android.material.color.MaterialColors
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.android.dayofevent.ui.view.toDisplayText
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.java.util.toColorIntOrNull

import kotlin.math.min

class EventTicketsBarcodeSingleLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Style that onChanged builds and applies; fontSize is assigned to TextView.textSize, so it is
     * in sp.
     */
    data class FontData(
        val text: String?,
        @FontRes val fontPath: Int,
        @ColorInt val color: Int,
        val fontSize: Float
    )

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_square_ticket_single_line_view)
    }

    /**
     * GATE and LEVEL types pick their own style; any other type, or null, falls through to
     * multiData or the large default style.
     */
    var data: TicketMeta? = null

    /**
     * Caps the text size: it can shrink a style but never enlarge it.
     */
    var maxFontSizeOverride: Float? = null

    /**
     * Used only when data is neither GATE nor LEVEL, so a gate ticket ignores any list set here.
     */
    var multiData: List<TicketMeta>? = null

    /**
     * Read only by the GATE branch, where an unset value makes the lateinit access throw.
     */
    lateinit var colors: Colors

    fun onChanged() {
        // Branch order matters: the ticket type checks win over multiData, and the local result
        // shadows the data property from here on.
        val data = when {
            data?.type == TicketMeta.Type.GATE -> {
                // The gate color prefers primaryText parsed from colors, falling back to the
                // theme's primary text color resolved through the text view.
                FontData(
                    text = data?.displayValue(),
                    fontPath = R.font.sg_family_roboto_medium,
                    color = colors.primaryText?.toColorIntOrNull() ?: MaterialColors.getColor(
                        findViewById<TextView>(R.id.text),
                        R.attr.sgColorTextPrimary
                    ),
                    fontSize = 15f
                )
            }
            data?.type == TicketMeta.Type.LEVEL -> {
                FontData(
                    text = data?.displayValue(),
                    fontPath = R.font.sg_family_roboto_medium,
                    color = MaterialColors.getColor(context, R.attr.sgColorTextPrimary, "attr not available in theme"),
                    fontSize = 15f
                )
            }
            multiData != null -> {
                FontData(
                    text = multiData?.toDisplayText(context.resources),
                    fontPath = R.font.sg_family_roboto_regular,
                    color = MaterialColors.getColor(context, R.attr.sgColorTextSecondary, "attr not available in theme"),
                    fontSize = 14f
                )
            }
            else -> {
                FontData(
                    text = data?.displayValue(),
                    fontPath = R.font.sg_family_roboto_black,
                    color = context.getColorCompat(R.color.sg_black),
                    fontSize = 24f
                )
            }
        }

        val targetView = findViewById<TextView>(R.id.text)
        targetView.run {
            text = data.text
            typeface = ResourcesCompat.getFont(context, data.fontPath)
            setTextColor(data.color)
            // Example: an override of 18f turns the 24f default into 18, but a 15f gate style
            // stays 15.
            textSize = maxFontSizeOverride?.let {
                min(
                    it,
                    data.fontSize
                )
            } ?: data.fontSize
            // A null or empty text hides the whole line.
            isVisible = text.isNotEmpty()
        }
    }
}
