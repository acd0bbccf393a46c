/*
 * Fills the fields of an EventTicketsImageBackgroundCustomTicketsParallaxView. Three fields, the
 * crash reporter, image loader and scheduler factory, are set through the no-parallax injector's
 * static setters, and the sensor translation updater is set through this class's own setter. Those
 * setters accept this instance only because the parallax view is assignable to the no-parallax
 * view type. The constructor and create just store the four providers, and none is queried until
 * injectMembers.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sensor.TranslationUpdater;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector implements MembersInjector<EventTicketsImageBackgroundCustomTicketsParallaxView> {
  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<PicassoCompat> picassoProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<TranslationUpdater> sensorTranslationUpdaterProvider;

  public EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector(
      Provider<CrashReporter> crashReporterProvider,
      Provider<PicassoCompat> picassoProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<TranslationUpdater> sensorTranslationUpdaterProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.picassoProvider = picassoProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.sensorTranslationUpdaterProvider = sensorTranslationUpdaterProvider;
  }

  public static MembersInjector<EventTicketsImageBackgroundCustomTicketsParallaxView> create(
      Provider<CrashReporter> crashReporterProvider, Provider<PicassoCompat> picassoProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<TranslationUpdater> sensorTranslationUpdaterProvider) {
    return new EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector(crashReporterProvider, picassoProvider, rxSchedulerFactoryProvider, sensorTranslationUpdaterProvider);
  }

  @Override
  public void injectMembers(EventTicketsImageBackgroundCustomTicketsParallaxView instance) {
    // The shared fields are injected in the same order as the no-parallax injector uses, and the
    // sensor updater comes last, each from a fresh provider call.
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectCrashReporter(instance, crashReporterProvider.get());
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectPicasso(instance, picassoProvider.get());
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectSensorTranslationUpdater(instance, sensorTranslationUpdaterProvider.get());
  }

  /**
   * A public static setter, so the updater can be assigned with a given value without building an
   * injector.
   */
  public static void injectSensorTranslationUpdater(
      EventTicketsImageBackgroundCustomTicketsParallaxView instance,
      TranslationUpdater sensorTranslationUpdater) {
    instance.sensorTranslationUpdater = sensorTranslationUpdater;
  }
}
