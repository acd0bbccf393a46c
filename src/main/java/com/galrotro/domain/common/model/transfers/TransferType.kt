package com.galrotro.domain.common.model.transfers

import com.google.gson.annotations.SerializedName

/**
 * The state of a transfer; [serializedName] is its value in the API.
 */
enum class TransferType(@JvmField val serializedName: String) {
    @SerializedName("pending") PENDING("pending"),
    @SerializedName("accepted") ACCEPTED("accepted"),
    @SerializedName("declined") DECLINED("declined"),
    @SerializedName("canceled") CANCELED("canceled"),
}
