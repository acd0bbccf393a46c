/*
 * Parcelable holder of a billing name and address; every field may be null, and only the first and
 * last names must be given.
 */
package com.galrotro.android.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BillingDetails(
        val firstName: String?,
        val lastName: String?,
        val address1: String? = null,
        val address2: String? = null,
        val city: String? = null,
        val state: String? = null,
        val zip: String? = null,
        val country: String? = null
) : Parcelable
