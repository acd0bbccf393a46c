/*
 * Keeps the current user and access token for the SDK in memory and persists every change through
 * SdkAuthCredentialsStore. The relay is seeded from the store at construction. Afterwards, reads
 * go through the relay and each write goes to the store before the relay, so snapshot, stream and
 * stored state stay in step. A separate relay signals auth expiration, which logOut also fires.
 */
package com.galrotro.android.sdk.auth;

import arrow.core.Option;
import arrow.core.OptionKt;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.auth.AccessToken;

import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Pair;
import kotlin.Unit;

@Singleton
public class SdkAuthControllerImpl implements SdkAuthController {

  /**
   * Holds the latest (user, token) pair and replays it to each new subscriber; after the
   * constructor it always has a value.
   */
  private final BehaviorRelay<Pair<AuthUser, AccessToken>> authCredentialsRelay = BehaviorRelay.create();

  /**
   * Publish-only, so a subscriber sees only expirations signalled after it subscribed.
   */
  private final PublishRelay<Unit> authExpirationRelay = PublishRelay.create();

  private final SdkAuthCredentialsStore authCredentialsStore;

  @Inject
  SdkAuthControllerImpl(
    final SdkAuthCredentialsStore authCredentialsStore
  ) {
    this.authCredentialsStore = authCredentialsStore;

    // initialize the user and token from the store;
    // the subsequent lookups use the relay
    Pair<AuthUser, AccessToken> lookup =
      authCredentialsStore.getAuthCredentials();
    AuthUser user = lookup.getFirst();
    AccessToken token = lookup.getSecond();

    // a user without a token is dropped
    if (token == null) {
      // Clearing the store as well as the relay keeps a stale user from being loaded on the next
      // start.
      authCredentialsStore.setAuthCredentials(null, null);
      user = null;
    }

    authCredentialsRelay.accept(new Pair<>(user, token));
  }

  @Override
  public void setAuthCredentials(
    final AccessToken accessToken,
    final AuthUser authUser
  ) {
    // A user is never kept without a token: setAuthCredentials(null, someUser) stores and emits
    // (null, null).
    final AuthUser effectiveAuthUser = (accessToken == null) ?
      null /* nullify user if accessToken is null */:
      authUser;
    updateCredentials(accessToken, effectiveAuthUser);
  }

  @Override
  public void setUpdatedUser(AuthUser user) {
    Pair<AuthUser, AccessToken> oldCredentials =
      authCredentialsRelay.getValue();
    // Without a current token, only the relay is reset to (null, null) and the store is not
    // written; otherwise the existing token is kept and only the user changes.
    if (
      oldCredentials == null || oldCredentials.getSecond() == null
    ) authCredentialsRelay.accept(new Pair<>(null, null));
    else updateCredentials(oldCredentials.getSecond(), user);
  }

  private void updateCredentials(
    AccessToken token,
    AuthUser authUser
  ) {
    // The store is written first, so code reacting to the relay emission already finds the new
    // values persisted.
    authCredentialsStore.setAuthCredentials(authUser, token);
    authCredentialsRelay.accept(new Pair<>(authUser, token));
  }

  @Override
  public Single<Option<AccessToken>> accessToken() {
    // Because the relay is seeded in the constructor, first() emits the current token at once; the
    // none() default applies only if the stream ends without a value.
    return authCredentialsRelay
      .map(tuple -> OptionKt.toOption(tuple.getSecond()))
      .first(OptionKt.none());
  }

  @Override
  public Observable<Option<AccessToken>> accessTokenUpdates() {
    // Emits only when the wrapped token changes by equals, so replacing just the user does not
    // re-emit an unchanged token.
    return authCredentialsRelay
      .map(tuple -> OptionKt.toOption(tuple.getSecond()))
      .distinctUntilChanged();
  }

  @Override
  public Single<Option<AuthUser>> authUser() {
    return authCredentialsRelay
      .map(tuple -> OptionKt.toOption(tuple.getFirst()))
      .first(OptionKt.none());
  }

  @Override
  public Observable<Option<AuthUser>> authUserUpdates() {
    return authCredentialsRelay
      .map(tuple -> OptionKt.toOption(tuple.getFirst()))
      .distinctUntilChanged();
  }

  @Override
  public Single<Option<Integer>> sgUserId() {
    // Maps an empty Option to empty and otherwise yields the user's id.
    return authUser().map(o -> o.map(user -> user.id));
  }

  @Override
  public boolean isLoggedIn() {
    Pair<AuthUser, AccessToken> lookup = authCredentialsRelay.getValue();
    // Both parts are required, so a token with no user counts as logged out.
    return (
      lookup != null &&
      lookup.getFirst() != null &&
      lookup.getSecond() != null
    );
  }

  @Override
  public Single<AuthUser> untilLoggedIn() {
    // A token set while no user exists is skipped until a user is also present.
    return authCredentialsRelay
      .filter(tuple -> tuple.getFirst() != null && tuple.getSecond() != null)
      .map(Pair::getFirst)
      // completes with the first credentials that carry a user and a token
      .take(1L)
      .singleOrError();
  }

  @Override
  public Observable<Unit> authExpiration() {
    return authExpirationRelay;
  }

  @Override
  public void notifyAuthExpiration() {
    // Emits a single Unit; callers carry no payload, only the fact of expiry.
    authExpirationRelay.accept(Unit.INSTANCE);
  }

  @Override
  public void setCodeVerifier(final String codeVerifier) {
    authCredentialsStore.setCodeVerifier(codeVerifier);
  }

  @Override
  public String getCodeVerifier() {
    return authCredentialsStore.getCodeVerifier();
  }

  @Override
  public void logOut(boolean explicit) {
    // Credentials are cleared before expiry is signalled, so expiration subscribers already see a
    // logged-out state.
    updateCredentials(null, null);
    notifyAuthExpiration();
  }

  @Override
  public AccessToken getAccessToken() {
    // Reads the current snapshot synchronously; the seeded relay makes getValue() non-null, but
    // the token inside may be null.
    return authCredentialsRelay.getValue().getSecond();
  }
}
