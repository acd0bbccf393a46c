/*
 * Sets the CrashReporter field of an EventTicketsBackgroundCustomTicketsView from the provider
 * passed at creation. injectMembers and the static injectCrashReporter both end in the same direct
 * field write.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.contract.CrashReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventTicketsBackgroundCustomTicketsView_MembersInjector implements MembersInjector<EventTicketsBackgroundCustomTicketsView> {
  private final Provider<CrashReporter> crashReporterProvider;

  public EventTicketsBackgroundCustomTicketsView_MembersInjector(
      Provider<CrashReporter> crashReporterProvider) {
    this.crashReporterProvider = crashReporterProvider;
  }

  public static MembersInjector<EventTicketsBackgroundCustomTicketsView> create(
      Provider<CrashReporter> crashReporterProvider) {
    return new EventTicketsBackgroundCustomTicketsView_MembersInjector(crashReporterProvider);
  }

  @Override
  public void injectMembers(EventTicketsBackgroundCustomTicketsView instance) {
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  public static void injectCrashReporter(EventTicketsBackgroundCustomTicketsView instance,
      CrashReporter crashReporter) {
    // This is a plain field assignment, so the view's crashReporter field must stay visible within
    // this package.
    instance.crashReporter = crashReporter;
  }
}
