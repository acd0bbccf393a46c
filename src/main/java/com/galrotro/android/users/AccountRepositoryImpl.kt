/*
 * Implements AccountRepository by forwarding each call to CoreGalroTroApi and passing the
 * resulting single to RequestImpl with the api and main schedulers from rxSched. updateAccount and
 * uploadProfileImage first read the signed-in user id from authController, then chain the api call
 * with flatMap. updateAccount, verifyPhone and uploadProfileImage hand the returned AuthUser to
 * authController.setUpdatedUser in doOnSuccess, so the stored user changes before the caller
 * receives the result. updatePhone gets the same behaviour by delegating to updateAccount.
 */
package com.galrotro.android.users

import android.webkit.MimeTypeMap
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.Request
import com.galrotro.android.rx.RequestImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.android.rx.util.toV1
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.response.UserAuthResponse
import com.galrotro.domain.common.constraint.ProtectedString
import java.io.File

public class AccountRepositoryImpl(
    private val api: CoreGalroTroApi,
    private val authController: AuthController,
    private val rxSched: RxSchedulerFactory
) : AccountRepository {

    override fun updateAccount(updateAccountParams: UpdateAccountParams): Request<AuthUser> {
        // The api call is only made after sgUserId emits, because flatMap builds it from that id;
        // a failed lookup or api call skips setUpdatedUser and reaches the caller as an error.
        val single = authController
            .sgUserId()
            .toNullableV1()
            .flatMap {
                // A missing user id falls back to 0
                api.updateAccount(it ?: 0, updateAccountParams.build())
            }
            .doOnSuccess { authController.setUpdatedUser(it) }
        return RequestImpl(single, rxSched.api(), rxSched.main())
    }

    override fun updateEmail(
        email: String?,
        password: ProtectedString?
    ): Request<AuthUser> {
        return RequestImpl(
            api.updateEmail(email, password),
            rxSched.api(),
            rxSched.main()
        )
    }

    override fun resendVerifyEmail(email: String): Request<Unit> {
        return RequestImpl(
            api.resendVerifyEmail(email),
            rxSched.api(),
            rxSched.main()
        )
    }

    override fun verifyEmail(
        email: String,
        timestamp: String,
        signature: ProtectedString
    ): Request<AuthUser> {
        return RequestImpl(
            api.verifyEmail(email, timestamp, signature),
            rxSched.api(),
            rxSched.main()
        )
    }

    override fun updatePhone(phoneNumber: String): Request<AuthUser> {
        // Phone changes reuse updateAccount with a body holding only mobile_phone, for example
        // {mobile_phone=phoneNumber}, so they share its user-id lookup and its setUpdatedUser
        // step.
        return updateAccount(UpdateAccountParams.create().setMobilePhone(phoneNumber))
    }

    override fun resendVerifyPhone(phoneNumber: String): Request<Unit> {
        return RequestImpl(
            api.resendVerifyPhone(phoneNumber),
            rxSched.api(),
            rxSched.main()
        )
    }

    override fun verifyPhone(phoneNumber: String, code: ProtectedString): Request<AuthUser> {
        // A successful verification returns an AuthUser that replaces the stored user through
        // setUpdatedUser.
        val single = api
            .verifyPhone(phoneNumber, code)
            .doOnSuccess { authController.setUpdatedUser(it) }
        return RequestImpl(single, rxSched.api(), rxSched.main())
    }

    override fun changePassword(
        email: String?,
        oldPassword: ProtectedString?,
        newPassword: ProtectedString?
    ): Request<UserAuthResponse> {
        return RequestImpl(
            api.changePassword(email, oldPassword, newPassword),
            rxSched.api(),
            rxSched.main()
        )
    }

    override fun resetPassword(email: String?): Request<Unit> {
        // The api result carries no value, so toSingleDefault(Unit) turns its completion into a
        // single Unit, and toV1 converts it to the type RequestImpl takes.
        val single = api
            .resetPassword(email)
            .toSingleDefault(Unit)
            .toV1()
        return RequestImpl(single, rxSched.api(), rxSched.main())
    }

    override fun changePasswordReset(
        recoveryCode: ProtectedString?,
        newPassword: ProtectedString?
    ): Request<UserAuthResponse> {
        return RequestImpl(
            api.changePasswordReset(recoveryCode, newPassword),
            rxSched.api(),
            rxSched.main()
        )
    }

    override fun uploadProfileImage(profileImage: File?): Request<AuthUser> {
        val single = authController
            .sgUserId()
            .toNullableV1()
            .flatMap {
                // The user id is passed on unchanged here, even when null. The extension comes
                // from the file path, so "/data/photo.jpg" gives "jpg"; a null file gives a null
                // path for the lookup.
                api.uploadProfilePhoto(
                    it,
                    profileImage,
                    MimeTypeMap.getFileExtensionFromUrl(profileImage?.absolutePath)
                )
            }
            .doOnSuccess { authController.setUpdatedUser(it) }
        return RequestImpl(single, rxSched.api(), rxSched.main())
    }
}
