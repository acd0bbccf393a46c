package com.galrotro.android.sdk.auth;

import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.auth.AccessToken;

import kotlin.Pair;

/**
 * Keeps the signed-in user, their access token and the pending PKCE code verifier across runs.
 */
public interface SdkAuthCredentialsStore {

  void setAuthCredentials(AuthUser authUser, AccessToken accessToken);

  /**
   * @return the stored user and token; either may be null
   */
  Pair<AuthUser, AccessToken> getAuthCredentials();

  /**
   * Must hold the verifier from when the sign-in starts until its code is exchanged, because
   * SdkApi.authenticate needs that same verifier.
   */
  void setCodeVerifier(String codeVerifier);

  String getCodeVerifier();
}
