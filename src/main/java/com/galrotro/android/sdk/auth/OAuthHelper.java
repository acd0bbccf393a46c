/*
 * Builds the authorization URL that starts the OAuth2 authorization-code flow with PKCE. It
 * combines a fixed HTTPS host and path with the client's id, redirect URI, scopes and code
 * challenge.
 */
package com.galrotro.android.sdk.auth;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

final class OAuthHelper {

  public static String getOAuthUrl(
    final String clientId,
    final String redirectUri,
    final List<String> scopes,
    final String codeChallenge,
    final String codeChallengeMethod
  ) {
    // Scopes are joined with commas before encoding, so ["a","b"] becomes the single value "a,b".
    // Uri.Builder percent-encodes each value. The response_type of code and the always-true
    // force_auth_confirmation are fixed, so they cannot be set by callers.
    return new Uri.Builder()
      .scheme("https")
      .authority("galrotro.com")
      .path("oauth2")
      .appendQueryParameter("client_id", clientId)
      .appendQueryParameter("redirect_uri", redirectUri)
      .appendQueryParameter(
        "scope",
        TextUtils.join(",", scopes)
      )
      .appendQueryParameter("code_challenge", codeChallenge)
      .appendQueryParameter("code_challenge_method", codeChallengeMethod)
      .appendQueryParameter("response_type", "code")
      .appendQueryParameter("force_auth_confirmation", "true")
      .build()
      .toString();
  }

  private OAuthHelper() {
    // Throwing here stops even reflective instantiation of this static-only helper.
    throw new AssertionError("No Instances.");
  }
}
