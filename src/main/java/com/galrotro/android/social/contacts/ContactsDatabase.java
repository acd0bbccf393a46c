package com.galrotro.android.social.contacts;

import android.net.Uri;

import java.util.List;

import rx.Observable;

/**
 * Searches the contacts on the device.
 */
public interface ContactsDatabase {

    /**
     * Which contact fields a query is matched against.
     */
    enum SearchType {
        EMAIL,
        PHONE,
        NAME,
        EMAIL_OR_NAME,
        ALL
    }

    /**
     * Emits once: the contacts matching the query, sorted.
     */
    Observable<List<Contact>> queryForMatching(String query, SearchType searchType);

    /**
     * Emits the contact that a contact picker returned.
     */
    Observable<Contact> queryByUri(Uri uri);
}
