package com.galrotro.api.model.performeringestion

import com.google.gson.annotations.SerializedName

/**
 * The state of the job that imports a user's performers from a music service.
 */
enum class ServerIngestionJobStatus {
    /**
     * Gson reads an unrecognized status as null, not as any constant.
     */
    @SerializedName("pending") PENDING,
    @SerializedName("running") RUNNING,
    @SerializedName("complete") COMPLETE,
    @SerializedName("failed") FAILED,
}
