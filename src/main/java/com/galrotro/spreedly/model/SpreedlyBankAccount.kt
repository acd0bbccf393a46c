package com.galrotro.spreedly.model

import com.galrotro.domain.common.constraint.ProtectedString
import com.google.gson.annotations.SerializedName

/**
 * A bank account as it is sent to the vault.
 */
data class SpreedlyBankAccount(
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("bank_routing_number") val routingNumber: ProtectedString,
    @SerializedName("bank_account_number") val bankAccountNumber: ProtectedString,
    @SerializedName("phone_number") val phone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("address1") val address1: String?,
    @SerializedName("address2") val address2: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("zip") val postalCode: String?,
)
