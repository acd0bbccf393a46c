package com.galrotro.android.dayofevent.widgets.api;

import com.galrotro.android.contract.CoreGalroTroApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds a WidgetsApi by passing the CoreGalroTroApi from the provider to the
 * module's provideEventTicketsApi method.
 */
public final class WidgetsApiModule_ProvideEventTicketsApiFactory implements Factory<WidgetsApi> {
  private final WidgetsApiModule module;

  private final Provider<CoreGalroTroApi> apisProvider;

  public WidgetsApiModule_ProvideEventTicketsApiFactory(WidgetsApiModule module, Provider<CoreGalroTroApi> apisProvider) {
    this.module = module;
    this.apisProvider = apisProvider;
  }

  @Override
  public WidgetsApi get() {
    // A new CoreGalroTroApi is fetched from the provider on every get(), so any caching is up to
    // that provider's scope.
    return provideEventTicketsApi(module, apisProvider.get());
  }

  public static WidgetsApiModule_ProvideEventTicketsApiFactory create(WidgetsApiModule module,
      Provider<CoreGalroTroApi> apisProvider) {
    return new WidgetsApiModule_ProvideEventTicketsApiFactory(module, apisProvider);
  }

  public static WidgetsApi provideEventTicketsApi(WidgetsApiModule instance, CoreGalroTroApi apis) {
    // A null result from the module method throws here rather than being handed to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideEventTicketsApi(apis));
  }
}
