/*
 * Supplies an io.reactivex Scheduler by calling
 * EventTicketsFragmentModule.provideEpoxyTransformerScheduler. No providers are involved, so the
 * result depends only on the module instance passed at construction.
 */
package com.galrotro.android.dayofevent.eventtickets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class EventTicketsFragmentModule_ProvideEpoxyTransformerSchedulerFactory implements Factory<Scheduler> {
  private final EventTicketsFragmentModule module;

  public EventTicketsFragmentModule_ProvideEpoxyTransformerSchedulerFactory(
      EventTicketsFragmentModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideEpoxyTransformerScheduler(module);
  }

  public static EventTicketsFragmentModule_ProvideEpoxyTransformerSchedulerFactory create(
      EventTicketsFragmentModule module) {
    return new EventTicketsFragmentModule_ProvideEpoxyTransformerSchedulerFactory(module);
  }

  /**
   * Throws a NullPointerException instead of returning null when the module method returns null,
   * and get() takes this same path on every call.
   */
  public static Scheduler provideEpoxyTransformerScheduler(EventTicketsFragmentModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideEpoxyTransformerScheduler());
  }
}
