/*
 * Builds a MyTicketsBuzzfeedApi on demand. Each get takes a CoreGalroTroApi from its provider,
 * passes it to the module's provideMyTicketsApi and null-checks the result. No instance is cached,
 * so every call can produce a new object.
 */
package com.galrotro.android.dayofevent.mytickets.api;

import com.galrotro.android.contract.CoreGalroTroApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyTicketsApiModule_ProvideMyTicketsApiFactory implements Factory<MyTicketsBuzzfeedApi> {
  private final MyTicketsApiModule module;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  public MyTicketsApiModule_ProvideMyTicketsApiFactory(MyTicketsApiModule module,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    this.module = module;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
  }

  @Override
  public MyTicketsBuzzfeedApi get() {
    // The core API is fetched before the module is called, so a failure in that provider stops
    // creation before the module runs.
    return provideMyTicketsApi(module, coreGalroTroApiProvider.get());
  }

  public static MyTicketsApiModule_ProvideMyTicketsApiFactory create(MyTicketsApiModule module,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    return new MyTicketsApiModule_ProvideMyTicketsApiFactory(module, coreGalroTroApiProvider);
  }

  public static MyTicketsBuzzfeedApi provideMyTicketsApi(MyTicketsApiModule instance,
      CoreGalroTroApi coreGalroTroApi) {
    // A null from the module is turned into a NullPointerException here instead of being handed to
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideMyTicketsApi(coreGalroTroApi));
  }
}
