/*
 * Checks on an AuthUser: an account counts as complete only when first and last name are non-empty
 * and both phone and email are present and pass UserUtils verification.
 */
@file:JvmName("AuthUserUtils")

package com.galrotro.android.utilities

import android.text.TextUtils
import com.galrotro.api.model.AuthUser

fun AuthUser.isAccountComplete(): Boolean {
    return hasFirstAndLastName() && hasVerifiedPhone() && hasVerifiedEmail()
}

fun AuthUser.hasFirstAndLastName(): Boolean {
    return !TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)
}

fun AuthUser.hasVerifiedPhone(): Boolean {
    return !TextUtils.isEmpty(phoneNumber) && UserUtils.isVerifiedPhone(this, phoneNumber)
}

fun AuthUser.hasVerifiedEmail(): Boolean {
    return !TextUtils.isEmpty(email) && UserUtils.isVerifiedEmail(this, email)
}
