/*
 * Binds a card into a label and one stat row per entry. bind resets both color fields from
 * resources, applies the card style, then rebuilds the rows, which take whatever the fields hold
 * after updateStyling.
 */
package com.belravel.nba.mobile.home.recycler

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.belravel.ahl.monsters.R
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.ui.TeamStatBarView
import java.text.DecimalFormat

/** The team stat card: one TeamStatBarView row a stat, its bar filled by the stat's share of its total. */
class CardTeamStatF4ViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val cardLabel: TextView = itemView.findViewById(R.id.card_label)
    private val statRows: LinearLayout = itemView.findViewById(R.id.team_stat_rows)
    @ColorInt private var primaryColor = 0
    @ColorInt private var secondaryColor = 0

    override fun bind(card: ShadowCard) {
        primaryColor = ContextCompat.getColor(context, R.color.primary_text)
        secondaryColor = ContextCompat.getColor(context, R.color.secondary_text)
        cardLabel.setTextColor(primaryColor)
        itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.card_background))
        updateStyling(card.style)
        cardLabel.text = card.additionalCardData?.get("label")
        // Cleared first so a reused holder shows only this card's stats.
        statRows.removeAllViews()
        for (stat in card.teamStats.orEmpty()) {
            val row = TeamStatBarView(context)
            row.setTeamStatTitle(stat.title, primaryColor)
            // Without displayValue, at most two decimals show: 12.5 stays 12.5, and a whole 7
            // shows as 7.
            row.setTeamStatValue(stat.displayValue ?: DecimalFormat("0.##").format(stat.value), primaryColor)
            row.setTeamStatStandingValue(stat.standing, secondaryColor)
            // Fill gets value and the empty part gets total minus value, both against total: 30 of
            // 100 gives 30 and 70.
            row.setFillContainerWeight(stat.value, stat.total, ContextCompat.getColor(context, R.color.team_primary))
            row.setEmptyContainerWeight(stat.total - stat.value, stat.total, ContextCompat.getColor(context, R.color.team_stat_empty))
            row.populate()
            statRows.addView(row)
        }
    }

    override fun updateCardPrimaryTextColor(@ColorInt color: Int) {
        primaryColor = color
        cardLabel.setTextColor(color)
    }

    /**
     * Only stored, and no view is recolored. bind resets it before updateStyling, so it reaches
     * rows only when set between that reset and the row loop.
     */
    override fun updateCardSecondaryTextColor(@ColorInt color: Int) {
        secondaryColor = color
    }
}
