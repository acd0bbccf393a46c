/*
 * Models a parcelable list of tickets-feed content items, with an optional header read from
 * display_info.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedList
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyTicketsBuzzfeedList(
    override val content: List<MyTicketsBuzzfeedContent>,
    @SerializedName("display_info") val displayInfo: DisplayInfo?,
) : BuzzfeedList(), Parcelable {
    /**
     * header defaults to null, so DisplayInfo() needs no arguments.
     */
    @Parcelize
    data class DisplayInfo(
        val header: String? = null,
    ) : Parcelable
}
