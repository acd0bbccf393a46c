/*
 * Picks a phone number for API use from an AuthUser, preferring the first verified phone over the
 * profile number.
 */
package com.galrotro.android.common

import android.telephony.PhoneNumberUtils

import com.galrotro.api.model.AuthUser
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

internal object AuthUsers {
    @JvmStatic
    val AuthUser.userPhoneNumber: String?
        get() {
            val verifiedPhone = verifiedContactMethods
                ?.verifiedPhones
                ?.firstOrNull()

            // Falls back to the user's own phone number when there is no verified phone
            val userPhoneNumber = if (verifiedPhone.isNullOrEmpty() && phoneNumber.isNotNullOrEmpty()) {
                phoneNumber
            } else {
                verifiedPhone
            }

            // stripSeparators keeps only dialable characters, so "+1 (555) 010-0000" becomes
            // "+15550100000"; a null number stays null.
            @Suppress("RedundantNullableReturnType")
            val phoneNumberFormattedForApi: String? = PhoneNumberUtils
                .stripSeparators(userPhoneNumber)

            return phoneNumberFormattedForApi
        }
}
