/*
 * Gives a GenericListRowItemView its image loader, feature switch, tracking and Rx scheduler
 * factory through Dagger. The injector stores one provider per dependency at construction and asks
 * each for a value on every injectMembers call, always in the same order. The static inject
 * methods each write a single field and can be called on their own.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch;
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericListRowItemView_MembersInjector implements MembersInjector<GenericListRowItemView> {
  /**
   * Providers are kept instead of values, so each lookup happens when a view is injected.
   */
  private final Provider<PicassoCompat> picassoProvider;

  private final Provider<DayOfEventFeatureSwitch> dayOfEventFeatureSwitchProvider;

  private final Provider<DayOfEventTracking> dayOfEventTrackingProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public GenericListRowItemView_MembersInjector(Provider<PicassoCompat> picassoProvider,
      Provider<DayOfEventFeatureSwitch> dayOfEventFeatureSwitchProvider,
      Provider<DayOfEventTracking> dayOfEventTrackingProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.picassoProvider = picassoProvider;
    this.dayOfEventFeatureSwitchProvider = dayOfEventFeatureSwitchProvider;
    this.dayOfEventTrackingProvider = dayOfEventTrackingProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<GenericListRowItemView> create(
      Provider<PicassoCompat> picassoProvider,
      Provider<DayOfEventFeatureSwitch> dayOfEventFeatureSwitchProvider,
      Provider<DayOfEventTracking> dayOfEventTrackingProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new GenericListRowItemView_MembersInjector(picassoProvider, dayOfEventFeatureSwitchProvider, dayOfEventTrackingProvider, rxSchedulerFactoryProvider);
  }

  @Override
  public void injectMembers(GenericListRowItemView instance) {
    // Each get runs before its field write; if a provider throws, the fields after it stay unset.
    injectPicasso(instance, picassoProvider.get());
    injectDayOfEventFeatureSwitch(instance, dayOfEventFeatureSwitchProvider.get());
    injectDayOfEventTracking(instance, dayOfEventTrackingProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
  }

  public static void injectPicasso(GenericListRowItemView instance, PicassoCompat picasso) {
    // Assigns the field directly with no null check, so the field must be reachable from this
    // package.
    instance.picasso = picasso;
  }

  public static void injectDayOfEventFeatureSwitch(GenericListRowItemView instance,
      DayOfEventFeatureSwitch dayOfEventFeatureSwitch) {
    instance.dayOfEventFeatureSwitch = dayOfEventFeatureSwitch;
  }

  public static void injectDayOfEventTracking(GenericListRowItemView instance,
      DayOfEventTracking dayOfEventTracking) {
    instance.dayOfEventTracking = dayOfEventTracking;
  }

  public static void injectRxSchedulerFactory(GenericListRowItemView instance,
      RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }
}
