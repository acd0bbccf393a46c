package com.galrotro.android.support.api.model

import com.google.gson.annotations.SerializedName

/**
 * The kind of a support action, which says which [TypeMeta] its meta holds.
 */
enum class TypeMetaName {
    /**
     * These names are what the JSON carries. Gson maps any other string to null.
     */
    @SerializedName("chat")
    CHAT,

    @SerializedName("call")
    CALL,

    @SerializedName("email")
    EMAIL,
}
