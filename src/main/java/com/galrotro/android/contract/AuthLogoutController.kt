package com.galrotro.android.contract

/**
 * Signs the user out.
 */
interface AuthLogoutController {
    /**
     * @param enforce true when the user asked for it, false when the session ended otherwise
     */
    fun logOut(enforce: Boolean)
}
