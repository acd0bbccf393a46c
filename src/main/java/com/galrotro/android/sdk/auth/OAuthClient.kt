/*
 * Defines the OAuth contract the SDK exposes: ways to start the flow, checks of the current auth
 * state, handling of the response and notification of auth changes through callbacks. It also sets
 * the shared request codes, result codes, intent keys and default scopes.
 */
package com.galrotro.android.sdk.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Pair
import com.galrotro.android.sdk.user.OAuthResponse
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken

interface OAuthClient {
    fun registerAuthStatusChangeCallback(callback: AuthStatusChangeCallback)
    fun unregisterAuthStatusChangeCallback(callback: AuthStatusChangeCallback)
    fun beginOAuth(activity: Activity)
    fun beginOAuthWithScope(activity: Activity, scopes: List<String>)
    fun isAuthenticated(): Boolean
    fun getOAuthIntent(context: Context): Intent
    fun getGalroTroAccessToken(): AccessToken?
    fun logOut()
    fun onOAuthResponse(oAuthResponse: OAuthResponse): Pair<AccessToken, AuthUser>
    /**
     * newUser is nullable. OAuthClientImpl passes its cached user, which stays null until the auth
     * controller emits.
     */
    interface AuthStatusChangeCallback {
        fun onAuthStatusChange(newUser: AuthUser?)
    }

    companion object {
        const val EXTRA_AUTH_ACCESS_TOKEN = "SGE_ACCESS_TOKEN"
        const val EXTRA_AUTH_USER = "SGE_USER"
        const val EXTRA_AUTH_ERROR = "SGE_ERROR"
        const val EXTRA_AUTH_ERROR_DESCRIPTION = "SGE_ERROR_DESCRIPTION"

        const val ACTION_START_AUTH = "START_AUTH"

        /**
         * beginOAuthWithScope uses REQUEST_OAUTH as its startActivityForResult request code, and
         * the Chrome tab flow uses REQUEST_OAUTH_CHROME, so results are matched against these
         * values.
         */
        const val REQUEST_OAUTH = 9149
        const val REQUEST_OAUTH_CHROME = 2009
        const val RESULT_OK = Activity.RESULT_OK
        /**
         * This custom code is negative, which keeps it distinct from Activity.RESULT_OK (-1) and
         * Activity.RESULT_CANCELED (0).
         */
        const val RESULT_ERROR = -10
        const val EXTRA_SCOPES = "EXTRA_SCOPES"

        // "%s" is replaced with the instance name when the SDK is built
        val DEFAULT_OAUTH_SCOPES = listOf(
            "read-user-phone",
            "read-user-contact-verifications",
            "manage-user-payment-methods",
            "manage-user-payout-methods",
            "offline_access",
            "phone",
            "update-user-phone",
            "manage-%s"
        )
    }
}
