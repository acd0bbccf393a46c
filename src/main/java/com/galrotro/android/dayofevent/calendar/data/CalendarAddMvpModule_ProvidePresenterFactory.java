/*
 * Builds a CalendarIntegrationPresenter by handing five dependencies, read from Dagger providers,
 * to CalendarAddMvpModule.providePresenter. The module instance and providers are fixed at
 * construction. get() reads every provider in the order store, RxSchedulerFactory,
 * RxSchedulerFactory2, preferences, feature delegate, and passes the values through unchanged. The
 * static providePresenter lets callers that already hold the values skip the providers, and it
 * rejects a null result from the module.
 */
package com.galrotro.android.dayofevent.calendar.data;

import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate;
import com.galrotro.android.dayofevent.calendar.mvp.CalendarIntegrationPresenter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CalendarAddMvpModule_ProvidePresenterFactory implements Factory<CalendarIntegrationPresenter> {
  /**
   * Module instance whose providePresenter method does the actual construction; any state it holds
   * is shared by every get() call.
   */
  private final CalendarAddMvpModule module;

  private final Provider<CalendarStore> calendarStoreProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider;

  private final Provider<CalendarPreferences> calendarPreferencesProvider;

  private final Provider<CalendarFeatureDelegate> calendarFeatureDelegateProvider;

  public CalendarAddMvpModule_ProvidePresenterFactory(CalendarAddMvpModule module,
      Provider<CalendarStore> calendarStoreProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider,
      Provider<CalendarPreferences> calendarPreferencesProvider,
      Provider<CalendarFeatureDelegate> calendarFeatureDelegateProvider) {
    this.module = module;
    this.calendarStoreProvider = calendarStoreProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.rxSchedulerFactory2Provider = rxSchedulerFactory2Provider;
    this.calendarPreferencesProvider = calendarPreferencesProvider;
    this.calendarFeatureDelegateProvider = calendarFeatureDelegateProvider;
  }

  /**
   * Nothing is cached here: each call re-reads all five providers and calls the module again, so
   * any reuse of a presenter comes from the module or the providers, not from this factory.
   */
  @Override
  public CalendarIntegrationPresenter get() {
    return providePresenter(module, calendarStoreProvider.get(), rxSchedulerFactoryProvider.get(), rxSchedulerFactory2Provider.get(), calendarPreferencesProvider.get(), calendarFeatureDelegateProvider.get());
  }

  public static CalendarAddMvpModule_ProvidePresenterFactory create(CalendarAddMvpModule module,
      Provider<CalendarStore> calendarStoreProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider,
      Provider<CalendarPreferences> calendarPreferencesProvider,
      Provider<CalendarFeatureDelegate> calendarFeatureDelegateProvider) {
    return new CalendarAddMvpModule_ProvidePresenterFactory(module, calendarStoreProvider, rxSchedulerFactoryProvider, rxSchedulerFactory2Provider, calendarPreferencesProvider, calendarFeatureDelegateProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so callers
   * never receive a null presenter.
   */
  public static CalendarIntegrationPresenter providePresenter(CalendarAddMvpModule module,
      CalendarStore calendarStore, RxSchedulerFactory rxSchedulerFactory,
      RxSchedulerFactory2 rxSchedulerFactory2, CalendarPreferences calendarPreferences,
      CalendarFeatureDelegate calendarFeatureDelegate) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(calendarStore, rxSchedulerFactory, rxSchedulerFactory2, calendarPreferences, calendarFeatureDelegate));
  }
}
