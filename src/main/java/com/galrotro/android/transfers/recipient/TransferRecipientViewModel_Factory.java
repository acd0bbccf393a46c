/*
 * Builds TransferRecipientViewModel instances from an initial state given by the caller plus an
 * API client, a contacts database and a scheduler factory taken from providers. The get method
 * asks each provider for a value on every call, so it is the provider's scope that decides whether
 * instances share those objects. The static create wraps three providers in a new factory, and
 * newInstance builds the view model directly from concrete values.
 */
package com.galrotro.android.transfers.recipient;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.social.contacts.ContactsDatabase;

import javax.inject.Provider;

public final class TransferRecipientViewModel_Factory {
  private final Provider<CoreGalroTroApi> galroTroApiProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private final Provider<RxSchedulerFactory2> schedulerFactoryProvider;

  public TransferRecipientViewModel_Factory(Provider<CoreGalroTroApi> galroTroApiProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider) {
    this.galroTroApiProvider = galroTroApiProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
  }

  /**
   * Each call pulls from the API, database and scheduler providers in that order, then passes the
   * initial state and the three values to newInstance.
   */
  public TransferRecipientViewModel get(final TransferRecipientViewModel.State initialState) {
    return newInstance(initialState, galroTroApiProvider.get(), contactsDatabaseProvider.get(), schedulerFactoryProvider.get());
  }

  public static TransferRecipientViewModel_Factory create(
      Provider<CoreGalroTroApi> galroTroApiProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider) {
    return new TransferRecipientViewModel_Factory(galroTroApiProvider, contactsDatabaseProvider, schedulerFactoryProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold the dependencies can construct the
   * view model directly.
   */
  public static TransferRecipientViewModel newInstance(TransferRecipientViewModel.State initialState,
      CoreGalroTroApi galroTroApi, ContactsDatabase contactsDatabase,
      RxSchedulerFactory2 schedulerFactory) {
    return new TransferRecipientViewModel(initialState, galroTroApi, contactsDatabase, schedulerFactory);
  }
}
