package com.galrotro.api.model.performeringestion

import com.google.gson.annotations.SerializedName

/**
 * A music service the user's performers can be imported from.
 */
enum class PerformerIngestionService {
    /**
     * Sent to and read from the API as the SerializedName strings.
     */
    @SerializedName("spotify") SPOTIFY,
    @SerializedName("apple_music") APPLE_MUSIC,
}
