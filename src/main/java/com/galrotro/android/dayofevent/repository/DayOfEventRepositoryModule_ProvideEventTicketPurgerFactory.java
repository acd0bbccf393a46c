/*
 * Supplies a DayOfEventCachePurger by resolving an EventTicketsRepository from its Provider on
 * every get. It hands the repository to the module's provideEventTicketPurger and turns a null
 * result into an exception.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideEventTicketPurgerFactory implements Factory<DayOfEventCachePurger> {
  private final DayOfEventRepositoryModule module;

  /**
   * The repository is resolved lazily in get, so it is not requested when the factory is built.
   */
  private final Provider<EventTicketsRepository> eventTicketsRepositoryProvider;

  public DayOfEventRepositoryModule_ProvideEventTicketPurgerFactory(
      DayOfEventRepositoryModule module,
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider) {
    this.module = module;
    this.eventTicketsRepositoryProvider = eventTicketsRepositoryProvider;
  }

  @Override
  public DayOfEventCachePurger get() {
    // No result is kept, so two get calls run the module method twice.
    return provideEventTicketPurger(module, eventTicketsRepositoryProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideEventTicketPurgerFactory create(
      DayOfEventRepositoryModule module,
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider) {
    return new DayOfEventRepositoryModule_ProvideEventTicketPurgerFactory(module, eventTicketsRepositoryProvider);
  }

  public static DayOfEventCachePurger provideEventTicketPurger(DayOfEventRepositoryModule instance,
      EventTicketsRepository eventTicketsRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEventTicketPurger(eventTicketsRepository));
  }
}
