package com.galrotro.android.social.contacts;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the device's contacts, read through the contacts provider.
 */
@Module
public class ContactsModule {

    /**
     * Unscoped, so each injection gets a new AndroidContactsDatabase over the given context.
     */
    @Provides
    ContactsDatabase provideContactsDatabase(final Context context) {
        return new AndroidContactsDatabase(context);
    }
}
