package com.galrotro.android.authorized_redirector.controller

import io.reactivex.Single

/**
 * Gets a token that signs the signed-in user in on a web page once.
 */
interface AuthSingleUseTokenController {
    fun singleUseToken(): Single<String>
}
