/*
 * Supplies a GooglePayPassesApi by taking a CoreGalroTroApi from its provider and passing it to
 * the module's provideGooglePayPassesApi. create() and the constructor only store the module and
 * provider, while every get() resolves the provider anew and delegates to the static method, which
 * callers holding a CoreGalroTroApi can use directly.
 */
package com.galrotro.android.dayofevent.eventtickets.api;

import com.galrotro.android.contract.CoreGalroTroApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventTicketsApiModule_ProvideGooglePayPassesApiFactory implements Factory<GooglePayPassesApi> {
  private final EventTicketsApiModule module;

  private final Provider<CoreGalroTroApi> apiProvider;

  public EventTicketsApiModule_ProvideGooglePayPassesApiFactory(EventTicketsApiModule module,
      Provider<CoreGalroTroApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public GooglePayPassesApi get() {
    return provideGooglePayPassesApi(module, apiProvider.get());
  }

  public static EventTicketsApiModule_ProvideGooglePayPassesApiFactory create(
      EventTicketsApiModule module, Provider<CoreGalroTroApi> apiProvider) {
    return new EventTicketsApiModule_ProvideGooglePayPassesApiFactory(module, apiProvider);
  }

  public static GooglePayPassesApi provideGooglePayPassesApi(EventTicketsApiModule instance,
      CoreGalroTroApi api) {
    // A null return from the module makes checkNotNullFromProvides throw a NullPointerException
    // rather than injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideGooglePayPassesApi(api));
  }
}
