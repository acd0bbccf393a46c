/*
 * Combines the controller's access token and auth user into one Rx result.
 */
package com.galrotro.android.contract

import arrow.core.Option

import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

import kotlin.Pair

fun AuthController.authTokenAndUser(): Single<Pair<Option<AccessToken>, Option<AuthUser>>> {
    // zip waits for both sources to succeed and errors if either one errors.
    return Singles.zip(
        accessToken(),
        authUser()
    ) { accessToken, authUser -> Pair(accessToken, authUser) }
}
