/*
 * Carries a client id and an optional user id, which Gson serializes as client_id and user_id.
 */
package com.galrotro.android.payment.vault.spreedly

import com.google.gson.annotations.SerializedName

data class GalroTroSpreedlyMetadadaData(
    @SerializedName("client_id") val clientId: String,
    @SerializedName("user_id") val userId: Int?,
)
