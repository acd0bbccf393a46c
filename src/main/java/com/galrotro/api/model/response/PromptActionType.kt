package com.galrotro.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * What a prompt's button does: open its url, or dismiss the prompt.
 */
enum class PromptActionType {
    /**
     * Gson matches the API's lowercase names, not the constant names.
     */
    @SerializedName("link") LINK,
    @SerializedName("dismiss") DISMISS,
}
