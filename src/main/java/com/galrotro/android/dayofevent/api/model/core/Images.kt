package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The images of an event ticket header; which ones are set depends on the layout.
 */
@Parcelize
public data class Images(
    @SerializedName("performer_image") val performerImage: String? = null,
    @SerializedName("flattened_image") val flattenedImage: String? = null,
    @SerializedName("layers") val layers: List<LayeredImage> = emptyList(),
    @SerializedName("compact_image") val compactImage: String? = null,
    @SerializedName("primary_logo") val primaryLogo: String? = null,
    @SerializedName("secondary_logo") val secondaryLogo: String? = null,
) : Parcelable {
    /**
     * The performer image, or the compact image or primary logo when there is none.
     */
    public fun performerWithFallback(): String? = performerImage ?: compactImage ?: primaryLogo
}
