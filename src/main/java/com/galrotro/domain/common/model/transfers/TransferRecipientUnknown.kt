package com.galrotro.domain.common.model.transfers

import kotlinx.parcelize.Parcelize

/**
 * A recipient the API does not reveal; only its id is known, so tickets can't be sent to it.
 */
@Parcelize
data class TransferRecipientUnknown(val uuid: String) : TransferRecipient {
    override fun getIdentifier(): String = uuid
    override fun getFirstName(): String? = null
    override fun getLastName(): String? = null
    override fun getDefaultPhoto(): String? = null

    /**
     * Throws IllegalStateException rather than leaving the request without a recipient, so the
     * failure comes before build().
     */
    override fun populate(request: TransferRequestBuilder) {
        throw IllegalStateException("An unknown recipient can't be sent tickets")
    }
}
