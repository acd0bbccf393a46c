package com.belravel.nba.mobile.home.cards

/**
 * A card of the home feed, as the team's server sends it: its type picks the card's view, its style colours it, and
 * its data fills it (string values by key; a team stat card's rows in [teamStats]).
 */
class ShadowCard {
    var type: String? = null
    /**
     * Starts as an empty style, so a card sent without one keeps its own colours.
     */
    var style: CardStyle = CardStyle()
    var additionalCardData: Map<String, String>? = null
    var teamStats: List<TeamStat>? = null

    /** Colours are "#RRGGBB" (or "#AARRGGBB"); a missing one leaves the card's own. */
    class CardStyle {
        var sponsorLogoUrl: String? = null
        var backgroundColor: String? = null
        var primaryTextColor: String? = null
        var secondaryTextColor: String? = null
    }

    /** A team stat: [value] out of [total] fills the bar; [displayValue] is shown, else the value. */
    class TeamStat {
        var title: String = ""
        /**
         * value and total weight the bar: value 30 of total 40 fills three quarters.
         */
        var value: Float = 0f
        var total: Float = 0f
        var displayValue: String? = null
        var standing: String = ""
    }
}
