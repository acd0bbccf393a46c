/*
 * Keeps only the cards whose type it knows. A type's position in CARD_TYPES becomes its view type,
 * from which onCreateViewHolder picks the holder and its layout.
 */
package com.belravel.nba.mobile.home.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belravel.ahl.monsters.R
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.countdownviewholders.CardTimedEntryG45ViewHolder

/** The home feed's cards, each in the view of its type; cards of other types are left out. */
class HomeCardsAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    private var cards: List<ShadowCard> = emptyList()

    fun setCards(feed: List<ShadowCard>) {
        // A null or unlisted type fails the in check, so such cards never reach getItemViewType,
        // whose indexOf would give -1 for them.
        cards = feed.filter { it.type in CARD_TYPES }
        notifyDataSetChanged()
    }

    override fun getItemCount() = cards.size

    override fun getItemViewType(position: Int) = CARD_TYPES.indexOf(cards[position].type)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // View type 0 (TIMED_ENTRY_G45) gets the timed entry layout, and 1 (TEAM_STAT_F4) falls to
        // the else branch.
        return when (CARD_TYPES[viewType]) {
            TIMED_ENTRY_G45 -> CardTimedEntryG45ViewHolder(inflater.inflate(R.layout.card_timed_entry_g45, parent, false))
            else -> CardTeamStatF4ViewHolder(inflater.inflate(R.layout.card_team_stat_f4, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(cards[position])
    }

    companion object {
        const val TIMED_ENTRY_G45 = "TIMED_ENTRY_G45"
        const val TEAM_STAT_F4 = "TEAM_STAT_F4"
        /**
         * Order matters here, because a type's index in this list is its view type.
         */
        private val CARD_TYPES = listOf(TIMED_ENTRY_G45, TEAM_STAT_F4)
    }
}
