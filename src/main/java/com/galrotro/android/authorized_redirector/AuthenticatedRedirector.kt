/*
 * Declares a way to load a Uri with authentication, tagged with an analytics target string; the
 * companion holds the target values used as that tag.
 */
package com.galrotro.android.authorized_redirector

import android.net.Uri

interface AuthenticatedRedirector {
    fun loadAuthenticatedUri(uri: Uri, analyticsTarget: String)

    companion object {
        const val ANALYTICS_TARGET_ACCOUNT_MANAGER = "account_manager"
        const val ANALYTICS_TARGET_FACEBOOK_ACCOUNT_UPGRADE = "facebook_account_upgrade"
        const val ANALYTICS_TARGET_SWAPS = "flex_tickets_return"
    }
}
