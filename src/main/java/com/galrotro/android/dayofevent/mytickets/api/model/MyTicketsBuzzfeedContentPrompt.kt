/*
 * Models a prompt-style content item for a tickets feed. Gson reads it using the @SerializedName
 * keys, and @Parcelize generates the Parcelable code so it can go into Android bundles and
 * intents. The nested Data holds images, display text and actions, and DisplayInfo within it holds
 * the text fields and a flag.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.api.model.image.Image
import kotlinx.parcelize.Parcelize

/**
 * localMetadata is the only var here, so it alone can be reassigned after the object is built.
 */
@Parcelize
data class MyTicketsBuzzfeedContentPrompt(
    override val id: String,
    override val type: String?,
    override var localMetadata: BuzzfeedContent.LocalMetadata?,
    override val meta: MyTicketsBuzzfeedContent.MetaDefault?,
    val data: Data,
    @SerializedName("data_type") override val rawDataType: String? = null,
    @SerializedName("style_type") override val rawStyleType: String? = null,
) : MyTicketsBuzzfeedContent(), Parcelable {
    @Parcelize
    data class Data(
        val images: Image?,
        @SerializedName("display_info") val displayInfo: DisplayInfo?,
        val actions: List<Action>?,
    ) : Parcelable {
        /**
         * imageOnly is a non-null Boolean, while all three text fields are nullable.
         */
        @Parcelize
        data class DisplayInfo(
            @SerializedName("short_description")
            val shortDescription: String?,
            @SerializedName("short_name")
            val shortName: String?,
            val name: String?,
            @SerializedName("image_only")
            val imageOnly: Boolean,
        ) : Parcelable
    }
}
