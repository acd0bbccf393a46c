package com.galrotro.android.sdk.auth

import android.app.Activity

/**
 * The part of the OAuth client that only the SDK's own sign-in screen uses: it opens the
 * authorization page, with the client's scopes or with the given ones.
 */
interface OAuthClientPrivate {
    /**
     * Uses the client's own scopes; both variants launch from the given Activity.
     */
    fun openChromeTabWithAuth(activity: Activity)
    fun openChromeTabWithAuth(activity: Activity, customScopes: List<String>)
}
