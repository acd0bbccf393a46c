/*
 * Looks up users matching a query through the remote API after the network is reported connected,
 * allowing five seconds for that check. Friends are emitted before strangers, null entries are
 * dropped, and each entry is wrapped as a GalroTroUserViewModel. All of them are gathered into one
 * list, which is delivered on the main scheduler.
 */
package com.galrotro.android.social;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.util.KotlinRxUtilsKt;
import com.galrotro.android.transfer.UserViewModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class GalroTroUserAutocomplete implements UserAutocomplete {
    private static final long TIMEOUT_DURATION = 5;
    private static final TimeUnit TIMEOUT_UNITS = TimeUnit.SECONDS;

    final CoreGalroTroApi api;
    final RxSchedulerFactory rxSched;
    final NetworkStatusService networkStatus;

    GalroTroUserAutocomplete(final CoreGalroTroApi api, final RxSchedulerFactory sched, final NetworkStatusService status) {
        this.api = api;
        this.rxSched = sched;
        this.networkStatus = status;
    }

    @Override
    public Observable<List<UserViewModel>> lookup(final String query) {
        // The API call is made after switching to the api scheduler, once per connectivity
        // emission. concatWith keeps friends ahead of strangers, and unlike the contacts source
        // this list is left unsorted.
        return KotlinRxUtilsKt
                .toV1(networkStatus.connectedWithTimeout(TIMEOUT_DURATION, TIMEOUT_UNITS).toObservable())
                .observeOn(rxSched.api())
                .flatMap(status -> api.userSuggestions(query).toObservable())
                .map(response -> response.suggestions)
                .flatMap(suggestions -> Observable
                        .from(suggestions.friends)
                        .concatWith(Observable.from(suggestions.strangers)))
                .filter(userLookup -> userLookup != null)
                .map(GalroTroUserViewModel::new)
                .cast(UserViewModel.class)
                .toList()
                .observeOn(rxSched.main());
    }
}
