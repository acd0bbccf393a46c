/*
 * Combines the remote and contacts lookups into one flat list for a query. An empty query returns
 * an empty list at once without touching either source. Otherwise each source's list is flattened
 * into single users, and the two streams are merged.
 */
package com.galrotro.android.social;

import com.galrotro.android.transfer.UserViewModel;
import com.galrotro.java.util.SgTextUtils;

import java.util.Collections;
import java.util.List;

import rx.Observable;

class MergedUserAutocomplete implements UserAutocomplete {
    private final GalroTroUserAutocomplete galrotroAutocomplete;
    private final ContactsDatabaseUserAutocomplete contactsAutocomplete;

    MergedUserAutocomplete(final GalroTroUserAutocomplete galrotroAutocomplete,
                           final ContactsDatabaseUserAutocomplete contactsAutocomplete) {
        this.galrotroAutocomplete = galrotroAutocomplete;
        this.contactsAutocomplete = contactsAutocomplete;
    }

    @Override
    public Observable<List<UserViewModel>> lookup(final String query) {
        if (SgTextUtils.isEmpty(query)) {
            return Observable.just(Collections.emptyList());
        }

        // mergeDelayError lets one source's users through if the other fails and reports the error
        // only after both end. Because toList emits only on completion, any error means no list is
        // emitted.
        return Observable
                .mergeDelayError(queryGalroTro(query), queryContacts(query))
                .toList();
    }

    private Observable<UserViewModel> queryContacts(final String query) {
        return contactsAutocomplete.lookup(query)
                .flatMap(Observable::from);
    }

    private Observable<UserViewModel> queryGalroTro(final String query) {
        return galrotroAutocomplete.lookup(query)
                .flatMap(Observable::from);
    }
}
