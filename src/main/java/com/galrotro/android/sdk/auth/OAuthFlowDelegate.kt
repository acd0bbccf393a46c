package com.galrotro.android.sdk.auth

import android.content.Context
import android.content.Intent

/**
 * Builds the intent that starts the sign-in flow for the given scopes.
 */
fun interface OAuthFlowDelegate {
    /**
     * Being a fun interface, a Kotlin lambda taking the context and the scopes can serve as the
     * delegate.
     */
    fun openOAuthFlow(context: Context, scopes: List<String>): Intent
}
