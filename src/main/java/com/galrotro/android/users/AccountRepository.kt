/*
 * Declares the account-editing operations on email, phone number, password, profile photo and
 * general profile fields. Each returns a Request: the updated AuthUser for most calls,
 * UserAuthResponse for the two password-setting calls, and Unit for the resend and reset calls.
 * Passwords, codes and signatures are typed as ProtectedString rather than String.
 */
package com.galrotro.android.users

import com.galrotro.android.rx.Request
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.response.UserAuthResponse
import com.galrotro.domain.common.constraint.ProtectedString
import java.io.File

interface AccountRepository {

    // Email
    fun updateEmail(email: String?, password: ProtectedString?): Request<AuthUser>
    fun resendVerifyEmail(email: String): Request<Unit>
    /**
     * The timestamp and signature are taken together with the email and passed on as given.
     */
    fun verifyEmail(email: String, timestamp: String, signature: ProtectedString): Request<AuthUser>

    // Phone Number
    fun updatePhone(phoneNumber: String): Request<AuthUser>
    fun resendVerifyPhone(phoneNumber: String): Request<Unit>
    fun verifyPhone(phoneNumber: String, code: ProtectedString): Request<AuthUser>

    // Password
    fun changePassword(email: String?, oldPassword: ProtectedString?, newPassword: ProtectedString?): Request<UserAuthResponse>
    fun resetPassword(email: String?): Request<Unit>
    /**
     * Unlike changePassword, this needs no email or old password, only the recovery code and the
     * new password.
     */
    fun changePasswordReset(recoveryCode: ProtectedString?, newPassword: ProtectedString?): Request<UserAuthResponse>

    // Profile Photo
    fun uploadProfileImage(profileImage: File?): Request<AuthUser>

    /**
     * The fields to change are collected with UpdateAccountParams, whose build() result is the
     * request body.
     */
    fun updateAccount(updateAccountParams: UpdateAccountParams): Request<AuthUser>
}
