/*
 * Prompt presentations keyed by JSON value. Each value with a prompt_ prefix is also a
 * DiscoveryContentStyleType value, for example row and prompt_row.
 */
package com.galrotro.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * How a prompt is presented.
 */
enum class PromptStyleType {
    @SerializedName("medium_card") MEDIUM_CARD,
    @SerializedName("row") ROW,
    @SerializedName("large_card") LARGE_CARD,
    @SerializedName("modal") MODAL,
    @SerializedName("inline") INLINE,
    @SerializedName("invisible") INVISIBLE,
    @SerializedName("price_drop") PRICE_DROP,
    @SerializedName("lottery_entry") LOTTERY_ENTRY,
}
