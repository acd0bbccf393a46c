/*
 * Stands for a recipient reached by phone, which Gson reads from mobile_phone. The number is its
 * identifier, and it offers no names or photo for the avatar.
 */
package com.galrotro.domain.common.model.transfers

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A recipient known only by mobile phone number.
 */
@Parcelize
data class TransferRecipientPhone(
    @JvmField
    @SerializedName("mobile_phone")
    val phone: String,
) : TransferRecipient {
    override fun getIdentifier(): String = phone
    override fun getFirstName(): String? = null
    override fun getLastName(): String? = null
    override fun getDefaultPhoto(): String? = null

    override fun populate(request: TransferRequestBuilder) {
        // Sets only the mobile phone; the builder's other recipient fields keep whatever they
        // held.
        request.setMobilePhone(phone)
    }
}
