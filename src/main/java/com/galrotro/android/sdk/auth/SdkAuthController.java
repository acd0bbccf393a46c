package com.galrotro.android.sdk.auth;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;

/**
 * A controller for working with the galrotro.android.sdk authentication state
 * for a user.
 */
public interface SdkAuthController extends AuthController, AuthLogoutController {

  /**
   * Set the code verifier to the store, later on to implement the handshake for
   * OAuth2 Server Authorization flow with PKCE (proof key for code exchange).
   *
   * @param codeVerifier - Code verifier
   */
  void setCodeVerifier(final String codeVerifier);

  /**
   * Get the code verifier.
   *
   * @return return the code verifier stored.
   */
  String getCodeVerifier();
}
