/*
 * Sets the crashReporter field of a MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView from a
 * provider. injectMembers asks the provider for a value on every call and assigns it through the
 * static helper.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.galrotro.android.contract.CrashReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector implements MembersInjector<MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView> {
  private final Provider<CrashReporter> crashReporterProvider;

  public MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector(
      Provider<CrashReporter> crashReporterProvider) {
    this.crashReporterProvider = crashReporterProvider;
  }

  public static MembersInjector<MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView> create(
      Provider<CrashReporter> crashReporterProvider) {
    return new MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector(crashReporterProvider);
  }

  @Override
  public void injectMembers(MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView instance) {
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  /**
   * Assigns the field directly, so it can also set a reporter without going through a provider.
   */
  public static void injectCrashReporter(MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
