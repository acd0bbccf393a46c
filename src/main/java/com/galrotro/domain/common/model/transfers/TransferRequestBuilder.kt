/*
 * Gathers ticket ids, an optional price per ticket and a recipient, which a TransferRecipient sets
 * through one of the setters. build then turns them into a TransferRequest.
 */
package com.galrotro.domain.common.model.transfers

import java.math.BigDecimal

/**
 * Collects a transfer request; the recipient fills itself in through [TransferRecipient.populate].
 */
class TransferRequestBuilder(
    private val ticketIds: List<String>,
    private val pricePerTicket: BigDecimal? = null,
) {
    /**
     * The recipient fields start as null. Each setter fills one of them and returns the builder,
     * so calls can be chained.
     */
    private var sgUserId: Long? = null
    private var email: String? = null
    private var mobilePhone: String? = null

    fun setSgUserId(id: Long): TransferRequestBuilder = apply { sgUserId = id }

    fun setEmail(email: String): TransferRequestBuilder = apply { this.email = email }

    fun setMobilePhone(phone: String): TransferRequestBuilder = apply { mobilePhone = phone }

    fun build(): TransferRequest {
        // Throws IllegalStateException when no setter has run. If several recipient fields are
        // set, all of them are passed on.
        check(sgUserId != null || email != null || mobilePhone != null) { "A transfer needs a recipient" }
        return TransferRequest(ticketIds, sgUserId, email, mobilePhone, pricePerTicket)
    }
}
