/*
 * Supplies the remote autocomplete to Dagger from SocialModule, given an API, a network status
 * service and a scheduler factory. Each get() resolves the three providers and passes them to the
 * static proxy, which calls the module and rejects a null result. Instance reuse is handled
 * outside this class, since nothing here is cached.
 */
package com.galrotro.android.social;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the GalroTro autocomplete source, holding lazily resolved providers.
 */
public final class SocialModule_ProvideGalroTroAutocompleteFactory implements Factory<GalroTroUserAutocomplete> {
  private final SocialModule module;

  private final Provider<CoreGalroTroApi> apiProvider;

  private final Provider<NetworkStatusService> statusProvider;

  private final Provider<RxSchedulerFactory> schedProvider;

  public SocialModule_ProvideGalroTroAutocompleteFactory(SocialModule module,
      Provider<CoreGalroTroApi> apiProvider, Provider<NetworkStatusService> statusProvider,
      Provider<RxSchedulerFactory> schedProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.statusProvider = statusProvider;
    this.schedProvider = schedProvider;
  }

  @Override
  public GalroTroUserAutocomplete get() {
    // Order here follows the module method (API, status, scheduler), not the constructor order of
    // the object it builds.
    return provideGalroTroAutocomplete(module, apiProvider.get(), statusProvider.get(), schedProvider.get());
  }

  public static SocialModule_ProvideGalroTroAutocompleteFactory create(SocialModule module,
      Provider<CoreGalroTroApi> apiProvider, Provider<NetworkStatusService> statusProvider,
      Provider<RxSchedulerFactory> schedProvider) {
    return new SocialModule_ProvideGalroTroAutocompleteFactory(module, apiProvider, statusProvider, schedProvider);
  }

  /** Proxies {@link SocialModule#provideGalroTroAutocomplete(CoreGalroTroApi, NetworkStatusService, RxSchedulerFactory)}. */
  public static GalroTroUserAutocomplete provideGalroTroAutocomplete(SocialModule instance, CoreGalroTroApi api, NetworkStatusService status, RxSchedulerFactory sched) {
    // A null from the module method raises an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGalroTroAutocomplete(api, status, sched));
  }
}
