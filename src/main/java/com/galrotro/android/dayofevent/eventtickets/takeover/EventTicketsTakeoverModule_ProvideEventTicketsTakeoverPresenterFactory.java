/*
 * Supplies EventTicketsTakeoverPresenter instances to Dagger's dependency graph. Each get() call
 * pulls a MyTicketsRepository and an RxSchedulerFactory2 from their providers and hands them to
 * the module's provide method. The static provide method is also exposed so the same construction
 * can be invoked without a factory instance.
 */
package com.galrotro.android.dayofevent.eventtickets.takeover;

import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTicketsTakeoverModule_ProvideEventTicketsTakeoverPresenterFactory implements Factory<EventTicketsTakeoverPresenter> {
  private final EventTicketsTakeoverModule module;

  private final Provider<MyTicketsRepository> myTicketsRepositoryProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public EventTicketsTakeoverModule_ProvideEventTicketsTakeoverPresenterFactory(
      EventTicketsTakeoverModule module, Provider<MyTicketsRepository> myTicketsRepositoryProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.module = module;
    this.myTicketsRepositoryProvider = myTicketsRepositoryProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public EventTicketsTakeoverPresenter get() {
    // Both providers are resolved anew on every call and nothing is cached here, so whether
    // presenters or their dependencies are shared depends on how those providers are scoped.
    return provideEventTicketsTakeoverPresenter(module, myTicketsRepositoryProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static EventTicketsTakeoverModule_ProvideEventTicketsTakeoverPresenterFactory create(
      EventTicketsTakeoverModule module, Provider<MyTicketsRepository> myTicketsRepositoryProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new EventTicketsTakeoverModule_ProvideEventTicketsTakeoverPresenterFactory(module, myTicketsRepositoryProvider, rxSchedulerFactoryProvider);
  }

  public static EventTicketsTakeoverPresenter provideEventTicketsTakeoverPresenter(
      EventTicketsTakeoverModule instance, MyTicketsRepository myTicketsRepository,
      RxSchedulerFactory2 rxSchedulerFactory) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // presenter fails here instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideEventTicketsTakeoverPresenter(myTicketsRepository, rxSchedulerFactory));
  }
}
