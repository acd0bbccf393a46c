/*
 * Dagger module binding the user autocomplete sources as singletons. The remote and contacts
 * lookups are built from their injected dependencies. The UserAutocomplete interface is bound to a
 * merged instance built over those two singletons.
 */
package com.galrotro.android.social;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.social.contacts.ContactsDatabase;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class SocialModule {

    @Provides
    @Singleton
    GalroTroUserAutocomplete provideGalroTroAutocomplete(CoreGalroTroApi api, NetworkStatusService status, RxSchedulerFactory sched) {
        // Arguments are reordered to match the constructor, which takes the scheduler before the
        // network status.
        return new GalroTroUserAutocomplete(api, sched, status);
    }

    @Provides
    @Singleton
    ContactsDatabaseUserAutocomplete provideContactsAutocomplete(PermissionChecker permissionChecker, ContactsDatabase contactsDatabase, RxSchedulerFactory sched) {
        return new ContactsDatabaseUserAutocomplete(permissionChecker, contactsDatabase, sched);
    }

    @Provides
    @Singleton
    UserAutocomplete provideMergedUserAutocomplete(GalroTroUserAutocomplete galrotro, ContactsDatabaseUserAutocomplete contacts) {
        // Receives the singleton remote and contacts instances, so the merged lookup shares them
        // with any other injection site.
        return new MergedUserAutocomplete(galrotro, contacts);
    }
}
