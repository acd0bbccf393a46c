/*
 * Fills the three dependency fields of a GeofencedNotificationsTransitionReceiver, an object that
 * the platform creates and so cannot receive them through its constructor. The providers are
 * stored when the injector is built, and injectMembers asks each one for a value and passes it to
 * the matching static setter, which writes straight into the receiver's field. The setters are
 * static, so a component can also call them one by one with values it already holds. Because the
 * setters assign the fields from another class, those fields cannot be private.
 */
package com.galrotro.android.localnotifications.receiver;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.localnotifications.core.adapter.NotificationWorkRepository;
import com.galrotro.android.localnotifications.core.logic.CancelUnfinishedNotificationsByTagController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofencedNotificationsTransitionReceiver_MembersInjector implements MembersInjector<GeofencedNotificationsTransitionReceiver> {
  private final Provider<NotificationWorkRepository> notificationWorkRepositoryProvider;

  private final Provider<CancelUnfinishedNotificationsByTagController> cancelUnfinishedNotificationsByTagControllerProvider;

  private final Provider<Logger> loggerProvider;

  public GeofencedNotificationsTransitionReceiver_MembersInjector(
      Provider<NotificationWorkRepository> notificationWorkRepositoryProvider,
      Provider<CancelUnfinishedNotificationsByTagController> cancelUnfinishedNotificationsByTagControllerProvider,
      Provider<Logger> loggerProvider) {
    this.notificationWorkRepositoryProvider = notificationWorkRepositoryProvider;
    this.cancelUnfinishedNotificationsByTagControllerProvider = cancelUnfinishedNotificationsByTagControllerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Builds an injector exactly as the constructor does; it only stores the providers and calls
   * none of them, so no dependency is created until injectMembers runs.
   */
  public static MembersInjector<GeofencedNotificationsTransitionReceiver> create(
      Provider<NotificationWorkRepository> notificationWorkRepositoryProvider,
      Provider<CancelUnfinishedNotificationsByTagController> cancelUnfinishedNotificationsByTagControllerProvider,
      Provider<Logger> loggerProvider) {
    return new GeofencedNotificationsTransitionReceiver_MembersInjector(notificationWorkRepositoryProvider, cancelUnfinishedNotificationsByTagControllerProvider, loggerProvider);
  }

  @Override
  public void injectMembers(GeofencedNotificationsTransitionReceiver instance) {
    // The fields are set in a fixed order: repository, then controller, then logger. If a provider
    // throws, the fields after it stay unset and the receiver is left partly injected.
    injectNotificationWorkRepository(instance, notificationWorkRepositoryProvider.get());
    injectCancelUnfinishedNotificationsByTagController(instance, cancelUnfinishedNotificationsByTagControllerProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectNotificationWorkRepository(
      GeofencedNotificationsTransitionReceiver instance,
      NotificationWorkRepository notificationWorkRepository) {
    instance.notificationWorkRepository = notificationWorkRepository;
  }

  public static void injectCancelUnfinishedNotificationsByTagController(
      GeofencedNotificationsTransitionReceiver instance,
      CancelUnfinishedNotificationsByTagController cancelUnfinishedNotificationsByTagController) {
    instance.cancelUnfinishedNotificationsByTagController = cancelUnfinishedNotificationsByTagController;
  }

  public static void injectLogger(GeofencedNotificationsTransitionReceiver instance,
      Logger logger) {
    instance.logger = logger;
  }
}
