/*
 * Supplies the Scheduler returned by the module's providePresenterScheduler. The factory has no
 * other dependencies, and every get() calls the module again through the static method.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventTicketsMvpModule_ProvidePresenterSchedulerFactory implements Factory<Scheduler> {
  private final EventTicketsMvpModule module;

  public EventTicketsMvpModule_ProvidePresenterSchedulerFactory(EventTicketsMvpModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return providePresenterScheduler(module);
  }

  public static EventTicketsMvpModule_ProvidePresenterSchedulerFactory create(
      EventTicketsMvpModule module) {
    return new EventTicketsMvpModule_ProvidePresenterSchedulerFactory(module);
  }

  public static Scheduler providePresenterScheduler(EventTicketsMvpModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns a null
    // Scheduler.
    return Preconditions.checkNotNullFromProvides(instance.providePresenterScheduler());
  }
}
