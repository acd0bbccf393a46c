package com.galrotro.api.model.tickets

/**
 * A transfer code a partner market issued for one seat of a listing.
 */
data class PartnerCode(
    val seatNumber: String?,
    val code: String,
)
