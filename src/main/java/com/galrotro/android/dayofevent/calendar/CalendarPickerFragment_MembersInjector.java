/*
 * Sets the calendarSelectNotifier field on an existing CalendarPickerFragment from a Dagger
 * Provider held since construction, and asks that provider again on each injectMembers call.
 */
package com.galrotro.android.dayofevent.calendar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarPickerFragment_MembersInjector implements MembersInjector<CalendarPickerFragment> {
  private final Provider<CalendarSelectNotifier> calendarSelectNotifierProvider;

  public CalendarPickerFragment_MembersInjector(
      Provider<CalendarSelectNotifier> calendarSelectNotifierProvider) {
    this.calendarSelectNotifierProvider = calendarSelectNotifierProvider;
  }

  public static MembersInjector<CalendarPickerFragment> create(
      Provider<CalendarSelectNotifier> calendarSelectNotifierProvider) {
    return new CalendarPickerFragment_MembersInjector(calendarSelectNotifierProvider);
  }

  /**
   * Makes one get() call per injection and writes whatever the provider returns to the field with
   * no null check, unlike the factories that go through checkNotNullFromProvides.
   */
  @Override
  public void injectMembers(CalendarPickerFragment instance) {
    injectCalendarSelectNotifier(instance, calendarSelectNotifierProvider.get());
  }

  public static void injectCalendarSelectNotifier(CalendarPickerFragment instance,
      CalendarSelectNotifier calendarSelectNotifier) {
    instance.calendarSelectNotifier = calendarSelectNotifier;
  }
}
