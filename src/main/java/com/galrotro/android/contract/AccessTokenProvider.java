package com.galrotro.android.contract;

import com.galrotro.api.model.auth.AccessToken;

/**
 * Gives the access token of the signed-in user, or null when nobody is signed in.
 */
public interface AccessTokenProvider {
    /**
     * Null while nobody is signed in, so callers must check before they use it.
     */
    AccessToken getAccessToken();
}
