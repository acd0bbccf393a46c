/*
 * Dagger factory that supplies a ContactsDatabase by passing the Context from its provider to
 * ContactsModule.provideContactsDatabase.
 */
package com.galrotro.android.social.contacts;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactsModule_ProvideContactsDatabaseFactory implements Factory<ContactsDatabase> {
  private final ContactsModule module;

  private final Provider<Context> contextProvider;

  public ContactsModule_ProvideContactsDatabaseFactory(
      ContactsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactsDatabase get() {
    // A Context is fetched from the provider on every get, and nothing is cached in this factory.
    return provideContactsDatabase(module, contextProvider.get());
  }

  public static ContactsModule_ProvideContactsDatabaseFactory create(
      ContactsModule module, Provider<Context> contextProvider) {
    return new ContactsModule_ProvideContactsDatabaseFactory(module, contextProvider);
  }

  public static ContactsDatabase provideContactsDatabase(
      ContactsModule instance, Context context) {
    // A null from the module method becomes an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideContactsDatabase(context));
  }
}
