/*
 * Holds client, user and date-of-birth values that Gson serializes under snake_case keys.
 */
package com.galrotro.android.payment.vault.spreedly

import com.google.gson.annotations.SerializedName
import com.galrotro.api.util.GalroTroApiDates
import java.util.Date

data class GalroTroSpreedlyBankAccountMetadataData(
    @SerializedName("client_id") val clientId: String,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("date_of_birth") val dateOfBirthString: String,
) {
    /**
     * Secondary constructor turns a Date into the stored dateOfBirthString, using the shared
     * DATE_OF_BIRTH_FORMAT taken through get().
     */
    constructor(
        clientId: String,
        userId: Int,
        dateOfBirth: Date,
    ) : this(
        clientId = clientId,
        userId = userId,
        dateOfBirthString = GalroTroApiDates.DATE_OF_BIRTH_FORMAT.get().format(dateOfBirth)
    )
}
