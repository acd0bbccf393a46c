/*
 * Supplies an EventTicketsImageBackgroundCustomTicketsNoParallaxView with a crash reporter, an
 * image loader and a scheduler factory by writing directly into its fields. injectMembers takes
 * one value from each provider per call, in that order, and passes it to a static setter. These
 * setters are public and static, and the parallax view's injector reuses them for the same three
 * fields.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector implements MembersInjector<EventTicketsImageBackgroundCustomTicketsNoParallaxView> {
  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<PicassoCompat> picassoProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  public EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector(
      Provider<CrashReporter> crashReporterProvider,
      Provider<PicassoCompat> picassoProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.picassoProvider = picassoProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  /**
   * create only wraps the constructor. The providers are stored without being queried, so nothing
   * is resolved until injectMembers runs.
   */
  public static MembersInjector<EventTicketsImageBackgroundCustomTicketsNoParallaxView> create(
      Provider<CrashReporter> crashReporterProvider, Provider<PicassoCompat> picassoProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    return new EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector(crashReporterProvider, picassoProvider, rxSchedulerFactoryProvider);
  }

  @Override
  public void injectMembers(EventTicketsImageBackgroundCustomTicketsNoParallaxView instance) {
    // get() is called on each provider for every injection. Whether views share one instance
    // depends on what the provider returns.
    injectCrashReporter(instance, crashReporterProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
  }

  public static void injectCrashReporter(
      EventTicketsImageBackgroundCustomTicketsNoParallaxView instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectPicasso(
      EventTicketsImageBackgroundCustomTicketsNoParallaxView instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }

  public static void injectRxSchedulerFactory(
      EventTicketsImageBackgroundCustomTicketsNoParallaxView instance,
      RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }
}
