/*
 * Keeps the current access token and signed-in user in memory, readable at once or as reactive
 * streams. Two behavior relays, seeded by the constructor, hold the latest token and user, so
 * getValue() and first() always find a value. A publish relay carries expiry signals, which it
 * does not replay. untilLoggedIn() joins both relays, which is why setAuthCredentials() writes the
 * user before the token.
 */
package com.galrotro.android.sdk.auth;

import arrow.core.Option;
import arrow.core.OptionKt;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.galrotro.android.contract.AuthController;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.auth.AccessToken;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Unit;

public class InMemoryAuthController implements AuthController {

    private BehaviorRelay<Option<AccessToken>> accessTokenRelay = BehaviorRelay.create();
    private BehaviorRelay<Option<AuthUser>> authUserRelay = BehaviorRelay.create();
    private PublishRelay<Unit> authExpirationRelay = PublishRelay.create();

    public InMemoryAuthController(
            Option<AccessToken> accessToken,
            Option<AuthUser> authUser) {

        accessTokenRelay.accept(accessToken);
        authUserRelay.accept(authUser);
    }

    @Override
    public AccessToken getAccessToken() {
        return accessTokenRelay.getValue().orNull();
    }

    @Override
    public void setAuthCredentials(AccessToken accessToken, AuthUser authUser) {
        // The user is set first so that when the token then becomes defined, combineLatest in
        // untilLoggedIn() already pairs it with the new user rather than a stale or empty one.
        authUserRelay.accept(OptionKt.toOption(authUser));
        accessTokenRelay.accept(OptionKt.toOption(accessToken));
    }

    @Override
    public void setUpdatedUser(AuthUser authUser) {
        authUserRelay.accept(OptionKt.toOption(authUser));
    }

    @Override
    public Single<Option<AccessToken>> accessToken() {
        // Emits the current token at once, since the constructor seeded the relay. The none()
        // default would apply only to an empty stream.
        return accessTokenRelay.first(OptionKt.none());
    }

    @Override
    public Observable<Option<AccessToken>> accessTokenUpdates() {
        // Replays the current token, then skips consecutive equal values, so storing the same
        // token twice emits only once.
        return accessTokenRelay.distinctUntilChanged();
    }

    @Override
    public Single<Option<AuthUser>> authUser() {
        return authUserRelay.first(OptionKt.none());
    }

    @Override
    public Observable<Option<AuthUser>> authUserUpdates() {
        return authUserRelay.distinctUntilChanged();
    }

    @Override
    public Single<Option<Integer>> sgUserId() {
        return authUser()
                .map(o -> o.map(u -> u.id));
    }

    @Override
    public boolean isLoggedIn() {
        // Only the token decides this result: a defined token with an empty user still counts as
        // logged in.
        return accessTokenRelay.getValue().nonEmpty();
    }

    @Override
    public Single<AuthUser> untilLoggedIn() {
        // Waits for the first defined token together with a defined user; a token set while no
        // user exists is skipped until a user is also present.
        return Observable.combineLatest(accessTokenRelay, authUserRelay, (t1, t2) -> t1.isDefined() ? t2 : OptionKt.<AuthUser>none())
                .filter(Option::isDefined)
                .map(Option::orNull)
                .take(1)
                .singleOrError();
    }

    @Override
    public Observable<Unit> authExpiration() {
        return authExpirationRelay;
    }

    @Override
    public void notifyAuthExpiration() {
        // The signal reaches only current subscribers of authExpiration(). If none are subscribed,
        // it is dropped.
        authExpirationRelay.accept(Unit.INSTANCE);
    }
}
