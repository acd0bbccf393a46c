/*
 * Fills the dependencies of a GalroTroOAuthReceiverActivity by writing straight into its fields:
 * an OAuthClientPrivate, an OAuthClient, an RxSchedulerFactory, a Logger and a
 * DayOfEventUpdateNotifier. injectMembers pulls one value from each stored provider and passes it
 * to the matching static inject method, each of which is a single field assignment. The static
 * methods can also be called on their own to set one field without touching the others.
 */
package com.galrotro.android.sdk.oauth;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.auth.OAuthClient;
import com.galrotro.android.sdk.auth.OAuthClientPrivate;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for GalroTroOAuthReceiverActivity; fields must be non-private in that class for
 * the direct assignments below.
 */
public final class GalroTroOAuthReceiverActivity_MembersInjector implements MembersInjector<GalroTroOAuthReceiverActivity> {
  private final Provider<OAuthClientPrivate> oAuthClientPrivateProvider;

  private final Provider<OAuthClient> oAuthClientProvider;

  private final Provider<RxSchedulerFactory> rxSchedProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider;

  /**
   * The constructor only stores the five providers; none is queried until injectMembers runs, so
   * building the injector resolves nothing in the graph.
   */
  public GalroTroOAuthReceiverActivity_MembersInjector(
      Provider<OAuthClientPrivate> oAuthClientPrivateProvider,
      Provider<OAuthClient> oAuthClientProvider,
      Provider<RxSchedulerFactory> rxSchedProvider, Provider<Logger> loggerProvider,
      Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider) {
    this.oAuthClientPrivateProvider = oAuthClientPrivateProvider;
    this.oAuthClientProvider = oAuthClientProvider;
    this.rxSchedProvider = rxSchedProvider;
    this.loggerProvider = loggerProvider;
    this.dayOfEventUpdateNotifierProvider = dayOfEventUpdateNotifierProvider;
  }

  public static MembersInjector<GalroTroOAuthReceiverActivity> create(
      Provider<OAuthClientPrivate> oAuthClientPrivateProvider,
      Provider<OAuthClient> oAuthClientProvider,
      Provider<RxSchedulerFactory> rxSchedProvider, Provider<Logger> loggerProvider,
      Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider) {
    return new GalroTroOAuthReceiverActivity_MembersInjector(oAuthClientPrivateProvider, oAuthClientProvider, rxSchedProvider, loggerProvider, dayOfEventUpdateNotifierProvider);
  }

  @Override
  public void injectMembers(GalroTroOAuthReceiverActivity instance) {
    // Fields are set in this fixed order with one provider lookup each; the assignments don't
    // depend on one another, but a provider that throws leaves every field after it unassigned on
    // the instance.
    injectOAuthClientPrivate(instance, oAuthClientPrivateProvider.get());
    injectOAuthClient(instance, oAuthClientProvider.get());
    injectRxSched(instance, rxSchedProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectDayOfEventUpdateNotifier(instance, dayOfEventUpdateNotifierProvider.get());
  }

  /**
   * Overwrites whatever the field already holds, so calling it again replaces the client rather
   * than keeping the earlier one.
   */
  public static void injectOAuthClientPrivate(GalroTroOAuthReceiverActivity instance,
      OAuthClientPrivate oAuthClientPrivate) {
    instance.oAuthClientPrivate = oAuthClientPrivate;
  }

  public static void injectOAuthClient(GalroTroOAuthReceiverActivity instance,
      OAuthClient oAuthClient) {
    instance.oAuthClient = oAuthClient;
  }

  public static void injectRxSched(GalroTroOAuthReceiverActivity instance,
      RxSchedulerFactory rxSched) {
    instance.rxSched = rxSched;
  }

  public static void injectLogger(GalroTroOAuthReceiverActivity instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectDayOfEventUpdateNotifier(GalroTroOAuthReceiverActivity instance,
      DayOfEventUpdateNotifier dayOfEventUpdateNotifier) {
    // Like the other inject methods, this assigns without a null check, so a null argument leaves
    // the field null.
    instance.dayOfEventUpdateNotifier = dayOfEventUpdateNotifier;
  }
}
