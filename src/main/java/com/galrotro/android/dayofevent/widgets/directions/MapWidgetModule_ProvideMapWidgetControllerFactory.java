/*
 * Supplies MapWidgetController instances for Dagger. Each get() pulls an interactor, a location
 * client, a network-status service and an RxSchedulerFactory2 from their providers and hands them,
 * in that order, to the module's provideMapWidgetController. The static create and
 * provideMapWidgetController methods let generated component code build the factory or call the
 * module directly without holding a factory. A null returned by the module is rejected rather than
 * injected.
 */
package com.galrotro.android.dayofevent.widgets.directions;

import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapWidgetModule_ProvideMapWidgetControllerFactory implements Factory<MapWidgetController> {
  /**
   * Module instance whose provider method does the actual construction; the factory only forwards
   * arguments to it.
   */
  private final MapWidgetModule module;

  private final Provider<MapWidgetInteractor> interactorProvider;

  private final Provider<MapWidgetLocationClient> locationClientProvider;

  private final Provider<NetworkStatusService> networkStatusServiceProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider;

  public MapWidgetModule_ProvideMapWidgetControllerFactory(MapWidgetModule module,
      Provider<MapWidgetInteractor> interactorProvider,
      Provider<MapWidgetLocationClient> locationClientProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.locationClientProvider = locationClientProvider;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    this.rxSchedulerFactory2Provider = rxSchedulerFactory2Provider;
  }

  @Override
  public MapWidgetController get() {
    // All four providers are queried on every call, so whether the dependencies are shared or
    // fresh depends on each provider's own scope; nothing is cached here.
    return provideMapWidgetController(module, interactorProvider.get(), locationClientProvider.get(), networkStatusServiceProvider.get(), rxSchedulerFactory2Provider.get());
  }

  public static MapWidgetModule_ProvideMapWidgetControllerFactory create(MapWidgetModule module,
      Provider<MapWidgetInteractor> interactorProvider,
      Provider<MapWidgetLocationClient> locationClientProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider) {
    return new MapWidgetModule_ProvideMapWidgetControllerFactory(module, interactorProvider, locationClientProvider, networkStatusServiceProvider, rxSchedulerFactory2Provider);
  }

  public static MapWidgetController provideMapWidgetController(MapWidgetModule instance,
      MapWidgetInteractor interactor, MapWidgetLocationClient locationClient,
      NetworkStatusService networkStatusService, RxSchedulerFactory2 rxSchedulerFactory2) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a caller of get() never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideMapWidgetController(interactor, locationClient, networkStatusService, rxSchedulerFactory2));
  }
}
