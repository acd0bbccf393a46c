package com.galrotro.android.dayofevent.mytickets.api.model

import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedStyleTypeEnum

/**
 * The `style_type` values of My Tickets content, saying how an item is drawn.
 */
enum class MyTicketsBuzzfeedStyleType(val serializedName: String) : BuzzfeedStyleTypeEnum {
    @SerializedName("list_vertical") LIST_VERTICAL("list_vertical"),
    @SerializedName("compact") COMPACT("compact"),
    @SerializedName("featured") FEATURED("featured"),
    @SerializedName("season_ticketholder") SEASON_TICKETHOLDER("season_ticketholder"),
    @SerializedName("unknown") UNKNOWN("unknown"),
}
