/*
 * Declares the auth state and extends AccessTokenProvider. Two setters write the token and the
 * user. Each value can be read once as a Single of an arrow Option that may be empty, or over time
 * as an Observable of Options. Expiration pairs a notifying method with an Observable of Unit.
 */
package com.galrotro.android.contract;

import arrow.core.Option;

import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.auth.AccessToken;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Unit;

/**
 * The authentication state of the SDK's user: the access token and the signed-in user.
 */
public interface AuthController extends AccessTokenProvider {

    void setAuthCredentials(AccessToken accessToken, AuthUser authUser);

    void setUpdatedUser(AuthUser authUser);

    Single<Option<AccessToken>> accessToken();

    Observable<Option<AccessToken>> accessTokenUpdates();

    Single<Option<AuthUser>> authUser();

    Observable<Option<AuthUser>> authUserUpdates();

    Single<Option<Integer>> sgUserId();

    boolean isLoggedIn();

    /**
     * Emits the user once a token and a user are both present.
     */
    Single<AuthUser> untilLoggedIn();

    Observable<Unit> authExpiration();

    void notifyAuthExpiration();
}
