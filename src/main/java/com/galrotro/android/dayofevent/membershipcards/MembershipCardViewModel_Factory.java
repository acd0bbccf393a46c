/*
 * Builds MembershipCardViewModel instances that need an initial state from the caller along with
 * two injected dependencies. The constructor stores the providers for the repository and the
 * scheduler factory once. get combines them with the state passed in at call time. newInstance
 * does the construction itself, so it can also be called with values that are already resolved.
 */
package com.galrotro.android.dayofevent.membershipcards;

import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import javax.inject.Provider;

public final class MembershipCardViewModel_Factory {
  private final Provider<MembershipCardsRepository> repositoryProvider;

  private final Provider<RxSchedulerFactory2> schedulerFactoryProvider;

  public MembershipCardViewModel_Factory(Provider<MembershipCardsRepository> repositoryProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
  }

  /**
   * Resolves both providers on every call, so each view model gets whatever the providers return
   * at that moment, while the state comes only from the argument.
   */
  public MembershipCardViewModel get(MembershipCardState initialState) {
    return newInstance(initialState, repositoryProvider.get(), schedulerFactoryProvider.get());
  }

  public static MembershipCardViewModel_Factory create(
      Provider<MembershipCardsRepository> repositoryProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider) {
    return new MembershipCardViewModel_Factory(repositoryProvider, schedulerFactoryProvider);
  }

  public static MembershipCardViewModel newInstance(MembershipCardState initialState,
      MembershipCardsRepository repository, RxSchedulerFactory2 schedulerFactory) {
    return new MembershipCardViewModel(initialState, repository, schedulerFactory);
  }
}
