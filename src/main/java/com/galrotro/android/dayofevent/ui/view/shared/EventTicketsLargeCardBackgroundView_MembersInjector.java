/*
 * Writes a crash reporter and an image loader into an EventTicketsLargeCardBackgroundView. The
 * constructor and create only keep the two providers. injectMembers queries each provider once per
 * call, crash reporter first, and passes the results to public static setters that assign the
 * view's fields directly.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.contract.CrashReporter;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventTicketsLargeCardBackgroundView_MembersInjector implements MembersInjector<EventTicketsLargeCardBackgroundView> {
  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<PicassoCompat> picassoProvider;

  public EventTicketsLargeCardBackgroundView_MembersInjector(
      Provider<CrashReporter> crashReporterProvider,
      Provider<PicassoCompat> picassoProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<EventTicketsLargeCardBackgroundView> create(
      Provider<CrashReporter> crashReporterProvider, Provider<PicassoCompat> picassoProvider) {
    return new EventTicketsLargeCardBackgroundView_MembersInjector(crashReporterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(EventTicketsLargeCardBackgroundView instance) {
    // The providers are asked again on each injection, so every view gets whatever instance each
    // provider hands out, shared or new.
    injectCrashReporter(instance, crashReporterProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectCrashReporter(EventTicketsLargeCardBackgroundView instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectPicasso(EventTicketsLargeCardBackgroundView instance,
      PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
