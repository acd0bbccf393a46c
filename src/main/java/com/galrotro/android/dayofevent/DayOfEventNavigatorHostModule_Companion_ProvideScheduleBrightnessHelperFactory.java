/*
 * Dagger factory that supplies a ScheduleBrightnessHelper: get() takes an RxSchedulerFactory2 from
 * its provider and passes it to the companion module method. The static provide method guards the
 * result with checkNotNullFromProvides, which throws a NullPointerException if the module returns
 * null. The provider is resolved on every get() call, and the factory keeps no helper instance of
 * its own.
 */
package com.galrotro.android.dayofevent;

import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory implements Factory<ScheduleBrightnessHelper> {
  private final Provider<RxSchedulerFactory2> schedulerFactoryProvider;

  public DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory(
      Provider<RxSchedulerFactory2> schedulerFactoryProvider) {
    this.schedulerFactoryProvider = schedulerFactoryProvider;
  }

  @Override
  public ScheduleBrightnessHelper get() {
    return provideScheduleBrightnessHelper(schedulerFactoryProvider.get());
  }

  public static DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory create(
      Provider<RxSchedulerFactory2> schedulerFactoryProvider) {
    return new DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory(schedulerFactoryProvider);
  }

  public static ScheduleBrightnessHelper provideScheduleBrightnessHelper(
      RxSchedulerFactory2 schedulerFactory) {
    return Preconditions.checkNotNullFromProvides(DayOfEventNavigatorHostModule.Companion.provideScheduleBrightnessHelper(schedulerFactory));
  }
}
