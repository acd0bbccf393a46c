/*
 * Supplies DoETicketIngestionNotifier instances to Dagger by delegating to
 * DayOfEventTicketIngestionModule.provideTicketIngestionNotifier. The factory holds the module and
 * three providers. Each get() call pulls a Context, a NotificationManager and an intent delegate
 * from those providers and passes all three to the module method. The static helper can be called
 * without a factory instance and rejects a null result.
 */
package com.galrotro.android.dayofevent.ingestions;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventTicketIngestionModule_ProvideTicketIngestionNotifierFactory implements Factory<DoETicketIngestionNotifier> {
  /**
   * Module whose provideTicketIngestionNotifier method builds the notifier; the same instance is
   * used for every get() call.
   */
  private final DayOfEventTicketIngestionModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<TicketIngestionNotificationIntentDelegate> intentDelegateProvider;

  public DayOfEventTicketIngestionModule_ProvideTicketIngestionNotifierFactory(DayOfEventTicketIngestionModule module,
      Provider<Context> contextProvider, Provider<NotificationManager> notificationManagerProvider,
      Provider<TicketIngestionNotificationIntentDelegate> intentDelegateProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.intentDelegateProvider = intentDelegateProvider;
  }

  @Override
  public DoETicketIngestionNotifier get() {
    // Dependencies are fetched again on every call, so whether two notifiers share a Context or
    // delegate depends on how those providers are scoped.
    return provideTicketIngestionNotifier(module, contextProvider.get(), notificationManagerProvider.get(), intentDelegateProvider.get());
  }

  public static DayOfEventTicketIngestionModule_ProvideTicketIngestionNotifierFactory create(DayOfEventTicketIngestionModule module,
      Provider<Context> contextProvider, Provider<NotificationManager> notificationManagerProvider,
      Provider<TicketIngestionNotificationIntentDelegate> intentDelegateProvider) {
    return new DayOfEventTicketIngestionModule_ProvideTicketIngestionNotifierFactory(module, contextProvider, notificationManagerProvider, intentDelegateProvider);
  }

  public static DoETicketIngestionNotifier provideTicketIngestionNotifier(
      DayOfEventTicketIngestionModule instance, Context context,
      NotificationManager manager, TicketIngestionNotificationIntentDelegate delegate) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // notifier never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideTicketIngestionNotifier(context, manager, delegate));
  }
}
