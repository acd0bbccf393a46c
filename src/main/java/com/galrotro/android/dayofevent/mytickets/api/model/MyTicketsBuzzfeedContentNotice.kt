/*
 * Holds one notice item of the My Tickets feed as Gson reads it, made parcelable through kotlinx
 * parcelize. It fills the shared content fields. The data_type and style_type stay raw strings
 * that default to null when absent.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata
import kotlinx.parcelize.Parcelize

/**
 * A notice shown as a banner in the list: a two-line title and a description.
 */
@Parcelize
data class MyTicketsBuzzfeedContentNotice(
    override val id: String,
    override val type: String?,
    override var localMetadata: BuzzfeedContent.LocalMetadata?,
    override val meta: MyTicketsBuzzfeedContent.MetaDefault?,
    val data: Data,
    @SerializedName("data_type") override val rawDataType: String? = null,
    @SerializedName("style_type") override val rawStyleType: String? = null,
) : MyTicketsBuzzfeedContent(), Parcelable {
    /**
     * The title metadata is required by the type; the description may be null.
     */
    @Parcelize
    data class Data(
        val title: TitleMetadata,
        val description: String?,
    ) : Parcelable
}
