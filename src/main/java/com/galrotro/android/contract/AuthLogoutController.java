package com.galrotro.android.contract;

/**
 * Signs the user out.
 */
public interface AuthLogoutController {
    /**
     * @param explicit true when the user asked for it, false when the session ended otherwise
     */
    void logOut(boolean explicit);
}
