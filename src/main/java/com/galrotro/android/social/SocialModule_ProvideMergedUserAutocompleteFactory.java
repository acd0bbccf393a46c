/*
 * Supplies the UserAutocomplete binding to Dagger from SocialModule, built from the remote and
 * contacts autocomplete providers. Each get() resolves both providers and hands them to the static
 * proxy, which calls the module's merge method and rejects a null result.
 */
package com.galrotro.android.social;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialModule_ProvideMergedUserAutocompleteFactory implements Factory<UserAutocomplete> {
  private final SocialModule module;

  private final Provider<GalroTroUserAutocomplete> galrotroProvider;

  private final Provider<ContactsDatabaseUserAutocomplete> contactsProvider;

  public SocialModule_ProvideMergedUserAutocompleteFactory(SocialModule module,
      Provider<GalroTroUserAutocomplete> galrotroProvider,
      Provider<ContactsDatabaseUserAutocomplete> contactsProvider) {
    this.module = module;
    this.galrotroProvider = galrotroProvider;
    this.contactsProvider = contactsProvider;
  }

  @Override
  public UserAutocomplete get() {
    // Both providers are resolved on every call, so the sources' own scoping decides whether
    // instances are shared.
    return provideMergedUserAutocomplete(module, galrotroProvider.get(), contactsProvider.get());
  }

  public static SocialModule_ProvideMergedUserAutocompleteFactory create(SocialModule module,
      Provider<GalroTroUserAutocomplete> galrotroProvider,
      Provider<ContactsDatabaseUserAutocomplete> contactsProvider) {
    return new SocialModule_ProvideMergedUserAutocompleteFactory(module, galrotroProvider, contactsProvider);
  }

  /** Proxies {@link SocialModule#provideMergedUserAutocomplete(GalroTroUserAutocomplete, ContactsDatabaseUserAutocomplete)}. */
  public static UserAutocomplete provideMergedUserAutocomplete(SocialModule instance, Object galrotro, Object contacts) {
    // The parameters are typed Object and cast here; anything other than the two expected
    // autocomplete types fails with ClassCastException before the module is called.
    return Preconditions.checkNotNullFromProvides(instance.provideMergedUserAutocomplete((GalroTroUserAutocomplete) galrotro, (ContactsDatabaseUserAutocomplete) contacts));
  }
}
