package com.galrotro.android.sdk.user

import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.SgUser

/**
 * Every call throws UserNotAuthenticatedException when no user is signed in, and each is a
 * blocking call returning its result directly rather than through a callback.
 */
public interface UserClient {
    /**
     * Fetch the user's account data
     *
     * @return an object with the user's data
     */
    @Throws(UserNotAuthenticatedException::class)
    public fun getUser(): SgUser

    /**
     * Sends a verification code to the given SMS-enabled phone number
     *
     * @param phoneNumber The phone number to be used. Might be the [SgUser.phoneNumber] or a new phone number.
     */
    @Throws(UserNotAuthenticatedException::class)
    public fun resendVerificationCode(phoneNumber: String)

    /**
     * Verifies the user's phone number
     *
     * @param phoneNumber The phone number to be verified. Might be the [SgUser.phoneNumber] or a new phone number.
     * @param verificationCode The verification code your user gave you.
     *
     * @return An object with the user's data
     */
    @Throws(UserNotAuthenticatedException::class)
    public fun verifyUserPhone(phoneNumber: String, verificationCode: ProtectedString): SgUser

    /**
     * Sets or updates the user's phone number
     *
     * @param phoneNumber The phone number to use.
     *
     * @return An object with the updated user's data.
     */
    @Throws(UserNotAuthenticatedException::class)
    public fun updatePhoneNumber(phoneNumber: String): SgUser
}
