/*
 * The base of the home card views. Subclasses fill their views in bind and decide which views take
 * the primary and secondary text colours, while updateStyling parses the card's style and sends
 * each colour to its place.
 */
package com.belravel.nba.mobile.home.recycler

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.belravel.nba.mobile.home.cards.ShadowCard

/** The view of one home card: it fills the card's views, then colours them by the card's style. */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val context: Context
        get() = itemView.context

    abstract fun bind(card: ShadowCard)

    abstract fun updateCardPrimaryTextColor(@ColorInt color: Int)

    abstract fun updateCardSecondaryTextColor(@ColorInt color: Int)

    fun updateStyling(style: ShadowCard.CardStyle) {
        // A null colour is skipped. Color.parseColor turns "#FF0000" into opaque red 0xFFFF0000
        // and throws IllegalArgumentException on text it cannot read.
        style.backgroundColor?.let { itemView.setBackgroundColor(Color.parseColor(it)) }
        style.primaryTextColor?.let { updateCardPrimaryTextColor(Color.parseColor(it)) }
        style.secondaryTextColor?.let { updateCardSecondaryTextColor(Color.parseColor(it)) }
    }
}
