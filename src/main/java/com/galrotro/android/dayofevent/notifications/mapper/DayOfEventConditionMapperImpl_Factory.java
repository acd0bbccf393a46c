/*
 * Creates DayOfEventConditionMapperImpl objects for Dagger. It keeps a DateFactory provider and
 * turns each get() call into newInstance with a freshly requested value.
 */
package com.galrotro.android.dayofevent.notifications.mapper;

import com.galrotro.android.utilities.DateFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DayOfEventConditionMapperImpl_Factory implements Factory<DayOfEventConditionMapperImpl> {
  private final Provider<DateFactory> dateFactoryProvider;

  public DayOfEventConditionMapperImpl_Factory(Provider<DateFactory> dateFactoryProvider) {
    this.dateFactoryProvider = dateFactoryProvider;
  }

  @Override
  public DayOfEventConditionMapperImpl get() {
    // A new mapper is built on every call; any sharing comes from the provider's scoping.
    return newInstance(dateFactoryProvider.get());
  }

  public static DayOfEventConditionMapperImpl_Factory create(
      Provider<DateFactory> dateFactoryProvider) {
    return new DayOfEventConditionMapperImpl_Factory(dateFactoryProvider);
  }

  public static DayOfEventConditionMapperImpl newInstance(DateFactory dateFactory) {
    return new DayOfEventConditionMapperImpl(dateFactory);
  }
}
