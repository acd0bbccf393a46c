package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A marketplace a ticket group can be listed on.
 */
@Parcelize
data class Marketplace(
    val id: MarketplaceId,
    val name: String?,
    @SerializedName("short_name")
    val shortName: String?,
    @SerializedName("display_mode")
    val displayMode: MarketplaceDisplayMode?,
) : Parcelable
