/*
 * Creates EventTicketNotificationSource objects for Dagger. It holds one Provider per constructor
 * argument, and each get() call pulls a value from every provider and hands them to newInstance in
 * the constructor's parameter order. The static create method only stores the providers, while
 * newInstance builds a source directly from ready values without any provider. The provider fields
 * are written once in the constructor and only read afterwards.
 */
package com.galrotro.android.dayofevent.notifications.logic;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi;
import com.galrotro.android.dayofevent.notifications.mapper.DayOfEventConditionMapper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventTicketNotificationSource_Factory implements Factory<EventTicketNotificationSource> {
  private final Provider<EventTicketsApi> eventTicketsApiProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<DayOfEventConditionMapper> conditionMapperProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  // The Integer provider's value is unboxed into newInstance's int parameter at get(), so a null
  // from this provider raises NullPointerException there.
  private final Provider<Integer> iconProvider;

  // The group id and unique source identifier providers share the type Provider<String>, so
  // swapping them in a create or constructor call still compiles but silently exchanges the two
  // values; only argument position tells them apart.
  private final Provider<String> groupIdProvider;

  private final Provider<String> uniqueSourceIdentifierProvider;

  public EventTicketNotificationSource_Factory(Provider<EventTicketsApi> eventTicketsApiProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<DayOfEventConditionMapper> conditionMapperProvider,
      Provider<CrashReporter> crashReporterProvider, Provider<Integer> iconProvider,
      Provider<String> groupIdProvider, Provider<String> uniqueSourceIdentifierProvider) {
    this.eventTicketsApiProvider = eventTicketsApiProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.conditionMapperProvider = conditionMapperProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.iconProvider = iconProvider;
    this.groupIdProvider = groupIdProvider;
    this.uniqueSourceIdentifierProvider = uniqueSourceIdentifierProvider;
  }

  @Override
  public EventTicketNotificationSource get() {
    // Every call asks each provider anew, from left to right, so whether sources share
    // dependencies depends on how each provider is scoped, not on this factory.
    return newInstance(eventTicketsApiProvider.get(), rxSchedulerFactoryProvider.get(), conditionMapperProvider.get(), crashReporterProvider.get(), iconProvider.get(), groupIdProvider.get(), uniqueSourceIdentifierProvider.get());
  }

  public static EventTicketNotificationSource_Factory create(
      Provider<EventTicketsApi> eventTicketsApiProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<DayOfEventConditionMapper> conditionMapperProvider,
      Provider<CrashReporter> crashReporterProvider, Provider<Integer> iconProvider,
      Provider<String> groupIdProvider, Provider<String> uniqueSourceIdentifierProvider) {
    // Nothing is resolved here; provider values are first requested when get() runs.
    return new EventTicketNotificationSource_Factory(eventTicketsApiProvider, rxSchedulerFactoryProvider, conditionMapperProvider, crashReporterProvider, iconProvider, groupIdProvider, uniqueSourceIdentifierProvider);
  }

  public static EventTicketNotificationSource newInstance(EventTicketsApi eventTicketsApi,
      RxSchedulerFactory2 rxSchedulerFactory, DayOfEventConditionMapper conditionMapper,
      CrashReporter crashReporter, int icon, String groupId, String uniqueSourceIdentifier) {
    return new EventTicketNotificationSource(eventTicketsApi, rxSchedulerFactory, conditionMapper, crashReporter, icon, groupId, uniqueSourceIdentifier);
  }
}
