/*
 * Supplies an EventTicketsApi by taking a CoreGalroTroApi from its provider and passing it to the
 * module's provideEventTicketsApi. Construction through create() only stores the module and
 * provider, and each get() call resolves the provider again before delegating to the static
 * method, which can also be called directly with a ready CoreGalroTroApi.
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
public final class EventTicketsApiModule_ProvideEventTicketsApiFactory implements Factory<EventTicketsApi> {
  private final EventTicketsApiModule module;

  private final Provider<CoreGalroTroApi> apiProvider;

  public EventTicketsApiModule_ProvideEventTicketsApiFactory(EventTicketsApiModule module,
      Provider<CoreGalroTroApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public EventTicketsApi get() {
    return provideEventTicketsApi(module, apiProvider.get());
  }

  public static EventTicketsApiModule_ProvideEventTicketsApiFactory create(
      EventTicketsApiModule module, Provider<CoreGalroTroApi> apiProvider) {
    return new EventTicketsApiModule_ProvideEventTicketsApiFactory(module, apiProvider);
  }

  public static EventTicketsApi provideEventTicketsApi(EventTicketsApiModule instance,
      CoreGalroTroApi api) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // API never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideEventTicketsApi(api));
  }
}
