/*
 * Supplies TicketsCarouselPresenter instances by delegating to
 * TicketsCarouselMvpModule.providePresenter. The constructor or create stores the module and one
 * Provider for each of the five dependencies. Each get call pulls the five values from those
 * providers and passes them, with the module, to the static providePresenter. That method forwards
 * to the module and rejects a null result, so get never returns null.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp;

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketsCarouselMvpModule_ProvidePresenterFactory implements Factory<TicketsCarouselPresenter> {
  /**
   * The module whose providePresenter builds the presenter; each get call delegates to this same
   * instance.
   */
  private final TicketsCarouselMvpModule module;

  /**
   * Providers are stored instead of their values, so each dependency is resolved only when get
   * runs, not at construction.
   */
  private final Provider<EventTicketsRepository> eventTicketsRepositoryProvider;

  private final Provider<PdfRepository> pdfRepositoryProvider;

  private final Provider<DayOfEventNavigator> dayOfEventNavigatorProvider;

  private final Provider<ScheduleBrightnessHelper> screenBrightnessHelperProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public TicketsCarouselMvpModule_ProvidePresenterFactory(TicketsCarouselMvpModule module,
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider,
      Provider<PdfRepository> pdfRepositoryProvider,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<ScheduleBrightnessHelper> screenBrightnessHelperProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.module = module;
    this.eventTicketsRepositoryProvider = eventTicketsRepositoryProvider;
    this.pdfRepositoryProvider = pdfRepositoryProvider;
    this.dayOfEventNavigatorProvider = dayOfEventNavigatorProvider;
    this.screenBrightnessHelperProvider = screenBrightnessHelperProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public TicketsCarouselPresenter get() {
    // Each call asks every provider again, so whether repeated calls share dependencies depends on
    // those providers' own scoping. The argument order must match the static method's parameters.
    return providePresenter(module, eventTicketsRepositoryProvider.get(), pdfRepositoryProvider.get(), dayOfEventNavigatorProvider.get(), screenBrightnessHelperProvider.get(), rxSchedulerFactoryProvider.get());
  }

  /**
   * Equivalent to the constructor; it does no null checks on the module or the providers.
   */
  public static TicketsCarouselMvpModule_ProvidePresenterFactory create(TicketsCarouselMvpModule module,
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider,
      Provider<PdfRepository> pdfRepositoryProvider,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<ScheduleBrightnessHelper> screenBrightnessHelperProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new TicketsCarouselMvpModule_ProvidePresenterFactory(module, eventTicketsRepositoryProvider, pdfRepositoryProvider, dayOfEventNavigatorProvider, screenBrightnessHelperProvider, rxSchedulerFactoryProvider);
  }

  public static TicketsCarouselPresenter providePresenter(TicketsCarouselMvpModule instance,
      EventTicketsRepository eventTicketsRepository, PdfRepository pdfRepository,
      DayOfEventNavigator dayOfEventNavigator, ScheduleBrightnessHelper screenBrightnessHelper,
      RxSchedulerFactory2 rxSchedulerFactory) {
    // Dagger's checkNotNullFromProvides throws NullPointerException if the module method returns
    // null; otherwise it returns the presenter unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(eventTicketsRepository, pdfRepository, dayOfEventNavigator, screenBrightnessHelper, rxSchedulerFactory));
  }
}
