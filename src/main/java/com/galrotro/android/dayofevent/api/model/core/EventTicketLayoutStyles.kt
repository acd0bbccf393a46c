package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The colours and images of each layout; [EventTicketDisplayInfoProvider] picks the one of its
 * layout.
 */
@Parcelize
public data class EventTicketLayoutStyles(
    @SerializedName("performer_image") val performerImage: EventTicketLayoutStyle? = null,
    @SerializedName("layered_image") val layeredImage: LayeredImageStyle? = null,
    @SerializedName("two_logo") val twoLogo: EventTicketLayoutStyle? = null,
    @SerializedName("no_image") val noImage: EventTicketLayoutStyle? = null,
) : Parcelable {

    /**
     * The custom ticket layout may also replace the event title and make all labels opaque.
     */
    @Parcelize
    public data class LayeredImageStyle(
        val colors: Colors? = null,
        val images: Images? = null,
        @SerializedName("event_title_override") val eventTitleOverride: String? = null,
        @SerializedName("all_labels_opaque") val allLabelsOpaque: Boolean? = null,
    ) : Parcelable
}
