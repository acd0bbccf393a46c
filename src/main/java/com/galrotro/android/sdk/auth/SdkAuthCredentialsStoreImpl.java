/*
 * Persists the signed-in user as JSON, the raw token string and the PKCE code verifier in a
 * private SharedPreferences file. Reads rebuild the domain objects and delete a stored user when
 * the token is missing or empty, or when the user's JSON cannot be parsed. The constructor runs
 * that token check once, so a stale user is removed before the first lookup.
 */
package com.galrotro.android.sdk.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.galrotro.android.gson.GalroTroGson;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.auth.AccessToken;
import com.galrotro.domain.common.constraint.ProtectedString;
import com.galrotro.java.util.SgTextUtils;

import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Pair;

public class SdkAuthCredentialsStoreImpl implements SdkAuthCredentialsStore {

  /**
   * These key names identify existing stored values; renaming them would orphan credentials saved
   * earlier.
   */
  static final String KEY_CURRENT_USER = "currentUser";
  static final String KEY_CURRENT_USER_TOKEN = "currentUserToken";
  static final String KEY_CODE_VERIFIER = "codeVerifier";

  private SharedPreferences sharedPreferences;

  @Inject
  SdkAuthCredentialsStoreImpl(
    @Named("application_context") final Context context
  ) {
    // MODE_PRIVATE limits the file to this application's UID.
    this.sharedPreferences =
      context.getSharedPreferences(
        "sge_android_sdk_auth_prefs",
        Context.MODE_PRIVATE
      );

    // drops a stored user that has no token
    getAccessToken();
  }

  @Override
  public void setAuthCredentials(
    AuthUser authUser,
    AccessToken accessToken
  ) {
    // Two separate apply() edits are made, user first, then token; each updates the in-memory
    // preferences at once and writes to disk asynchronously.
    setAuthUser(authUser);
    setAccessToken(accessToken);
  }

  private void setAuthUser(AuthUser authUser) {
    String userJson = (authUser != null) ?
      GalroTroGson.INSTANCE.getStandardGson().toJson(authUser) :
      null;
    sharedPreferences.edit().putString(KEY_CURRENT_USER, userJson).apply();
  }

  private void setAccessToken(AccessToken accessToken) {
    // Only the inner token string is stored, and getAccessToken wraps it back into
    // ProtectedString; putString with null removes the key.
    sharedPreferences
      .edit()
      .putString(
        KEY_CURRENT_USER_TOKEN,
        (accessToken == null) ?
          null /* nullify if null accessToken */:
          accessToken.getValue().getValue()
      ).apply();
  }

  @Override
  public Pair<AuthUser, AccessToken> getAuthCredentials() {
    // The user is read before the token, so a stored user with no token comes back as (user, null)
    // while the key is deleted; the controller then drops that user.
    return new Pair<>(getAuthUser(), getAccessToken());
  }

  @Override
  public void setCodeVerifier(final String codeVerifier) {
    sharedPreferences.edit().putString(KEY_CODE_VERIFIER, codeVerifier).apply();
  }

  @Override
  public String getCodeVerifier() {
    return sharedPreferences.getString(KEY_CODE_VERIFIER, null);
  }

  private AccessToken getAccessToken() {
    String stringToken =
      sharedPreferences.getString(KEY_CURRENT_USER_TOKEN, null);
    // Null and empty strings both count as no token.
    if (SgTextUtils.isEmpty(stringToken)) {
      // without a token a stored user is stale
      sharedPreferences.edit().remove(KEY_CURRENT_USER).apply();
      return null;
    }
    return new AccessToken(new ProtectedString(stringToken));
  }

  private AuthUser getAuthUser() {
    String json = sharedPreferences.getString(KEY_CURRENT_USER, null);
    try {
      // Any failure while parsing, including errors rather than only exceptions, removes the
      // record and yields no user instead of propagating.
      return (SgTextUtils.isEmpty(json)) ?
        null :
        GalroTroGson
          .INSTANCE
          .getStandardGson()
          .fromJson(json, AuthUser.class);
    } catch (Throwable t) {
      // the stored user could not be deserialized;
      // deleting the record forces it to be set again
      sharedPreferences.edit().remove(KEY_CURRENT_USER).apply();
      return null;
    }
  }
}
