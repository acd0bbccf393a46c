package com.galrotro.android.dayofevent.history

import android.app.Activity

/**
 * Where the transaction history leads: to sign in when no user is signed in.
 */
interface TransactionsFragmentRouter {
    /**
     * Takes the activity so the sign-in screen can be started from it.
     */
    fun showAuthScreen(activity: Activity)
}
