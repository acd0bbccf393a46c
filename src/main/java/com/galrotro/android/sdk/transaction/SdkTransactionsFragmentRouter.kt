/*
 * Passes the transaction history's request to sign in to the SDK's OAuth client, which starts its
 * flow from the given activity.
 */
package com.galrotro.android.sdk.transaction

import android.app.Activity
import com.galrotro.android.dayofevent.history.TransactionsFragmentRouter
import com.galrotro.android.sdk.auth.OAuthClient
import javax.inject.Inject

/**
 * The transaction history's sign-in goes through the SDK's sign-in.
 */
class SdkTransactionsFragmentRouter @Inject constructor(
    private val oAuthClient: OAuthClient,
) : TransactionsFragmentRouter {
    override fun showAuthScreen(activity: Activity) {
        oAuthClient.beginOAuth(activity)
    }
}
