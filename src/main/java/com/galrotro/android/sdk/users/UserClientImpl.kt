/*
 * Adapts the asynchronous auth controller and SDK API to a synchronous user client. Each method
 * blocks the calling thread on an Rx Single and converts the returned account with
 * UserUtils.toSgUser. The phone verification and phone update calls also pass the returned account
 * to the auth controller before converting it, which keeps the two in step.
 */
package com.galrotro.android.sdk.users

import android.content.Context
import com.galrotro.android.contract.AuthController
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.android.sdk.user.UserClient
import com.galrotro.android.sdk.user.UserNotAuthenticatedException
import com.galrotro.android.utilities.UserUtils
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.SgUser

class UserClientImpl(
    private val context: Context,
    private val sdkAuthController: AuthController,
    private val sdkApi: SdkApi
) : UserClient {
    /**
     * Blocks until the auth controller yields the current user, then hands that value, which may
     * be absent, to UserUtils.toSgUser as it is.
     */
    override fun getUser(): SgUser {
        return UserUtils.toSgUser(
            context,
            sdkAuthController.authUser().toNullableV1().toBlocking().value()
        )
    }

    override fun verifyUserPhone(
        phoneNumber: String,
        verificationCode: ProtectedString
    ): SgUser {
        return UserUtils.toSgUser(
            context,
            sdkApi.verifyPhone(phoneNumber, verificationCode)
                .doOnSuccess(sdkAuthController::setUpdatedUser)
                .toBlocking()
                .value()
        )
    }

    override fun resendVerificationCode(phoneNumber: String) {
        resendVerifyPhone(phoneNumber)
    }

    private fun resendVerifyPhone(phoneNumber: String) {
        sdkApi.resendVerifyPhone(phoneNumber)
            .toBlocking()
            .value()
    }

    override fun updatePhoneNumber(phoneNumber: String): SgUser {
        val sgUserId = sdkAuthController.sgUserId().toNullableV1().flatMap { id ->
            when (id) {
                // A missing id fails the chain, so the blocking call below throws rather than
                // calling the API.
                null -> throw UserNotAuthenticatedException()
                else -> {
                    // Only the mobile_phone field is sent in the account update.
                    val updateParams =
                        mutableMapOf(Pair("mobile_phone", phoneNumber))

                    sdkApi.updateAccount(id, updateParams)
                }
            }
        }

        return UserUtils.toSgUser(
            context,
            sgUserId
                .doOnSuccess(sdkAuthController::setUpdatedUser)
                .toBlocking()
                .value()
        )
    }
}
