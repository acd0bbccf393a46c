/*
 * Holds the Authorization header name and formats an access token into its "token <value>" form.
 */
package com.galrotro.api.model

import com.galrotro.api.model.auth.AccessToken

object Headers {

    const val AUTHORIZATION = "Authorization"

    fun buildGalroTroAuthorizationTokenHeader(token: AccessToken): String = "token ${token.value.value}"
}
