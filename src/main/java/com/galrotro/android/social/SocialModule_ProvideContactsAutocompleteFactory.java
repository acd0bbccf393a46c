/*
 * Supplies the contacts-based autocomplete to Dagger from SocialModule. The factory holds the
 * module plus providers for the permission checker, contacts database and scheduler factory. Each
 * get() resolves all three and passes them through the static proxy to the module. Singleton
 * behaviour declared on the module method is applied outside this class, since nothing here caches
 * the result.
 */
package com.galrotro.android.social;

import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.social.contacts.ContactsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialModule_ProvideContactsAutocompleteFactory implements Factory<ContactsDatabaseUserAutocomplete> {
  private final SocialModule module;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private final Provider<RxSchedulerFactory> schedProvider;

  public SocialModule_ProvideContactsAutocompleteFactory(SocialModule module,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<RxSchedulerFactory> schedProvider) {
    this.module = module;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    this.schedProvider = schedProvider;
  }

  @Override
  public ContactsDatabaseUserAutocomplete get() {
    // Providers are asked on every call, in the order the module method expects its parameters.
    return provideContactsAutocomplete(module, permissionCheckerProvider.get(), contactsDatabaseProvider.get(), schedProvider.get());
  }

  public static SocialModule_ProvideContactsAutocompleteFactory create(SocialModule module,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<RxSchedulerFactory> schedProvider) {
    return new SocialModule_ProvideContactsAutocompleteFactory(module, permissionCheckerProvider, contactsDatabaseProvider, schedProvider);
  }

  /** Proxies {@link SocialModule#provideContactsAutocomplete(PermissionChecker, ContactsDatabase, RxSchedulerFactory)}. */
  public static ContactsDatabaseUserAutocomplete provideContactsAutocomplete(SocialModule instance, PermissionChecker permissionChecker, ContactsDatabase contactsDatabase, RxSchedulerFactory sched) {
    // The module's result is checked for null, so a null from provideContactsAutocomplete fails
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideContactsAutocomplete(permissionChecker, contactsDatabase, sched));
  }
}
