/*
 * Searches the device contacts database for a query and emits one list of UserViewModels sorted by
 * display name, but only when contacts read permission is granted. Without permission the chain
 * starts empty and toSortedList then emits an empty list. Contacts with neither an email nor a
 * phone are dropped before wrapping.
 */
package com.galrotro.android.social;

import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.social.contacts.Contact;
import com.galrotro.android.social.contacts.ContactsDatabase;
import com.galrotro.android.transfer.UserViewModel;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ContactsDatabaseUserAutocomplete implements UserAutocomplete {

    private final PermissionChecker permissionChecker;
    private final ContactsDatabase database;
    private final RxSchedulerFactory rxSched;

    ContactsDatabaseUserAutocomplete(final PermissionChecker permissionChecker, final ContactsDatabase database, final RxSchedulerFactory sched) {
        this.permissionChecker = permissionChecker;
        this.database = database;
        this.rxSched = sched;
    }

    @Override
    public Observable<List<UserViewModel>> lookup(final String query) {
        // The permission flag only gates the chain: it is mapped to the query so the search runs
        // once and only after the check passes. The check itself runs when lookup is called, not
        // on subscription. Work subscribes on the computation scheduler and results are delivered
        // on the main one.
        return hasPermissionOrEmpty()
                .map(b -> query)
                .flatMap(string -> database.queryForMatching(string, ContactsDatabase.SearchType.ALL))
                .flatMap(Observable::from)
                .filter(hasEmailOrPhone())
                .map(toUserViewModel())
                .cast(UserViewModel.class)
                .toSortedList()
                .subscribeOn(rxSched.computation())
                .observeOn(rxSched.main());
    }

    private Func1<Contact, Boolean> hasEmailOrPhone() {
        // A contact passes when either list is non-null and non-empty, so null and empty lists are
        // treated alike.
        return contact -> (contact.emails != null && !contact.emails.isEmpty()) ||
                (contact.phones != null && !contact.phones.isEmpty());
    }

    Func1<Contact, ContactUserViewModel> toUserViewModel() {
        return contact -> new ContactUserViewModel(contact.name, contact, contact.imageUri);
    }

    private Observable<Boolean> hasPermissionOrEmpty() {
        return permissionChecker.hasContactsReadPermission() ? Observable.just(true) : Observable.empty();
    }
}
