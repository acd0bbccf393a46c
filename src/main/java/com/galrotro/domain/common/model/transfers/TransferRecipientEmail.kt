/*
 * Stands for a recipient reached by email. The address serves as its identifier and, through
 * populate, as the request's email field; the recipient has no names or photo.
 */
package com.galrotro.domain.common.model.transfers

import kotlinx.parcelize.Parcelize

/**
 * A recipient known only by email address.
 */
@Parcelize
data class TransferRecipientEmail(@JvmField val email: String) : TransferRecipient {
    override fun getIdentifier(): String = email
    override fun getFirstName(): String? = null
    override fun getLastName(): String? = null
    override fun getDefaultPhoto(): String? = null

    override fun populate(request: TransferRequestBuilder) {
        request.setEmail(email)
    }
}
