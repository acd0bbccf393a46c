/*
 * Dagger factory that builds a MyTicketsPresenter by resolving eleven dependency providers and
 * passing their values to the module's providePresenter method. create and the constructor only
 * store the module and the providers; nothing is resolved until get is called. Each call to get
 * resolves every provider again and invokes the module method again, so whether instances are
 * reused depends on those providers and on the module. The static providePresenter serves callers
 * that already hold the dependencies, and it rejects a null result from the module.
 */
package com.galrotro.android.dayofevent.mytickets.mvp;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.transitions.GalroTroTransitions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyTicketsMvpModule_ProvidePresenterFactory implements Factory<MyTicketsPresenter> {
  /**
   * Module instance whose providePresenter does the actual construction; this factory adds only
   * dependency lookup and the null check.
   */
  private final MyTicketsMvpModule module;

  /**
   * Providers are stored rather than their values, so each dependency is fetched when get runs,
   * not when the factory is built.
   */
  private final Provider<MyTicketsRepository> myTicketsRepositoryProvider;

  private final Provider<MyTicketsBuzzfeedController> buzzfeedControllerProvider;

  private final Provider<DayOfEventNavigator> dayOfEventNavigatorProvider;

  private final Provider<NetworkStatusService> networkStatusServiceProvider;

  private final Provider<MyTicketsIngestionsController> ingestionsControllerProvider;

  private final Provider<MyTicketsPromptController> promptControllerProvider;

  private final Provider<MyTicketsTransferAcceptController> transferAcceptControllerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider;

  private final Provider<GalroTroTransitions> transitionsProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  /**
   * Stores references only; no provider is called here, so a dependency that cannot be supplied
   * yet does not fail at construction.
   */
  public MyTicketsMvpModule_ProvidePresenterFactory(MyTicketsMvpModule module,
      Provider<MyTicketsRepository> myTicketsRepositoryProvider,
      Provider<MyTicketsBuzzfeedController> buzzfeedControllerProvider,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<MyTicketsIngestionsController> ingestionsControllerProvider,
      Provider<MyTicketsPromptController> promptControllerProvider,
      Provider<MyTicketsTransferAcceptController> transferAcceptControllerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider,
      Provider<GalroTroTransitions> transitionsProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.module = module;
    this.myTicketsRepositoryProvider = myTicketsRepositoryProvider;
    this.buzzfeedControllerProvider = buzzfeedControllerProvider;
    this.dayOfEventNavigatorProvider = dayOfEventNavigatorProvider;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    this.ingestionsControllerProvider = ingestionsControllerProvider;
    this.promptControllerProvider = promptControllerProvider;
    this.transferAcceptControllerProvider = transferAcceptControllerProvider;
    this.authControllerProvider = authControllerProvider;
    this.dayOfEventUpdateNotifierProvider = dayOfEventUpdateNotifierProvider;
    this.transitionsProvider = transitionsProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public MyTicketsPresenter get() {
    // Each provider is called once per get, in parameter order; if any provider throws, the call
    // stops before the module method runs.
    return providePresenter(module, myTicketsRepositoryProvider.get(), buzzfeedControllerProvider.get(), dayOfEventNavigatorProvider.get(), networkStatusServiceProvider.get(), ingestionsControllerProvider.get(), promptControllerProvider.get(), transferAcceptControllerProvider.get(), authControllerProvider.get(), dayOfEventUpdateNotifierProvider.get(), transitionsProvider.get(), rxSchedulerFactoryProvider.get());
  }

  /**
   * Returns a new factory on every call, taking the same arguments in the same order as the
   * constructor.
   */
  public static MyTicketsMvpModule_ProvidePresenterFactory create(MyTicketsMvpModule module,
      Provider<MyTicketsRepository> myTicketsRepositoryProvider,
      Provider<MyTicketsBuzzfeedController> buzzfeedControllerProvider,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<MyTicketsIngestionsController> ingestionsControllerProvider,
      Provider<MyTicketsPromptController> promptControllerProvider,
      Provider<MyTicketsTransferAcceptController> transferAcceptControllerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider,
      Provider<GalroTroTransitions> transitionsProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new MyTicketsMvpModule_ProvidePresenterFactory(module, myTicketsRepositoryProvider, buzzfeedControllerProvider, dayOfEventNavigatorProvider, networkStatusServiceProvider, ingestionsControllerProvider, promptControllerProvider, transferAcceptControllerProvider, authControllerProvider, dayOfEventUpdateNotifierProvider, transitionsProvider, rxSchedulerFactoryProvider);
  }

  /**
   * Takes already-resolved values, so no providers are involved; instance is the module whose
   * method is invoked.
   */
  public static MyTicketsPresenter providePresenter(MyTicketsMvpModule instance,
      MyTicketsRepository myTicketsRepository, MyTicketsBuzzfeedController buzzfeedController,
      DayOfEventNavigator dayOfEventNavigator, NetworkStatusService networkStatusService,
      MyTicketsIngestionsController ingestionsController, MyTicketsPromptController promptController,
      MyTicketsTransferAcceptController transferAcceptController, AuthController authController,
      DayOfEventUpdateNotifier dayOfEventUpdateNotifier, GalroTroTransitions transitions,
      RxSchedulerFactory2 rxSchedulerFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // neither this method nor get ever hands out a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(myTicketsRepository, buzzfeedController, dayOfEventNavigator, networkStatusService, ingestionsController, promptController, transferAcceptController, authController, dayOfEventUpdateNotifier, transitions, rxSchedulerFactory));
  }
}
