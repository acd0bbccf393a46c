package com.galrotro.spreedly.model

import com.google.gson.annotations.SerializedName

/**
 * One reason the vault gave for rejecting a request: the field it concerns (when it concerns one),
 * the full text to show, and the short text relative to the field.
 */
class SpreedlyVaultError(
    @SerializedName("attribute") val errorField: String?,
    @SerializedName("error_message") val errorMessage: String?,
    @SerializedName("message") val message: String?,
)
