/*
 * Sets the four dependency fields of a TicketIngestionService from Dagger providers. injectMembers
 * pulls one value from each provider and hands it to the matching static setter, which writes the
 * service field directly. This relies on those fields being non-private and in the same package.
 * Each static setter can also be used alone to fill a single field.
 */
package com.galrotro.android.dayofevent.ingestions;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketIngestionService_MembersInjector implements MembersInjector<TicketIngestionService> {
  /**
   * One provider per injected field; each is stored here and read only when injectMembers runs.
   */
  private final Provider<RxSchedulerFactory> rxSchedProvider;

  private final Provider<DoETicketIngestionController> ingestionControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<DoETicketIngestionNotifier> notifierProvider;

  public TicketIngestionService_MembersInjector(Provider<RxSchedulerFactory> rxSchedProvider,
      Provider<DoETicketIngestionController> ingestionControllerProvider,
      Provider<Logger> loggerProvider, Provider<DoETicketIngestionNotifier> notifierProvider) {
    this.rxSchedProvider = rxSchedProvider;
    this.ingestionControllerProvider = ingestionControllerProvider;
    this.loggerProvider = loggerProvider;
    this.notifierProvider = notifierProvider;
  }

  public static MembersInjector<TicketIngestionService> create(
      Provider<RxSchedulerFactory> rxSchedProvider,
      Provider<DoETicketIngestionController> ingestionControllerProvider,
      Provider<Logger> loggerProvider, Provider<DoETicketIngestionNotifier> notifierProvider) {
    return new TicketIngestionService_MembersInjector(rxSchedProvider, ingestionControllerProvider, loggerProvider, notifierProvider);
  }

  @Override
  public void injectMembers(TicketIngestionService instance) {
    // Each call fetches values again, so injecting the same service twice can replace its fields
    // with different instances if the providers are unscoped.
    injectRxSched(instance, rxSchedProvider.get());
    injectIngestionController(instance, ingestionControllerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectNotifier(instance, notifierProvider.get());
  }

  /**
   * Writes straight to the field with no null check, so a null from the provider reaches the
   * service unchanged.
   */
  public static void injectRxSched(TicketIngestionService instance, RxSchedulerFactory rxSched) {
    instance.rxSched = rxSched;
  }

  public static void injectIngestionController(TicketIngestionService instance,
      DoETicketIngestionController ingestionController) {
    instance.ingestionController = ingestionController;
  }

  public static void injectLogger(TicketIngestionService instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectNotifier(TicketIngestionService instance,
      DoETicketIngestionNotifier notifier) {
    instance.notifier = notifier;
  }
}
