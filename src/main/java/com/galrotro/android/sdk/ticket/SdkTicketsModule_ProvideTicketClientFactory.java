/*
 * Dagger factory for the TicketClient built from the SdkApi. get() requests an SdkApi from its
 * provider and passes it through the static provideTicketClient to the module singleton, with
 * checkNotNullFromProvides throwing rather than letting a null client out; create() only stores
 * the provider.
 */
package com.galrotro.android.sdk.ticket;

import com.galrotro.android.sdk.network.SdkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkTicketsModule_ProvideTicketClientFactory implements Factory<TicketClient> {
  private final Provider<SdkApi> sdkApiProvider;

  public SdkTicketsModule_ProvideTicketClientFactory(Provider<SdkApi> sdkApiProvider) {
    this.sdkApiProvider = sdkApiProvider;
  }

  @Override
  public TicketClient get() {
    return provideTicketClient(sdkApiProvider.get());
  }

  public static SdkTicketsModule_ProvideTicketClientFactory create(Provider<SdkApi> sdkApiProvider) {
    return new SdkTicketsModule_ProvideTicketClientFactory(sdkApiProvider);
  }

  public static TicketClient provideTicketClient(SdkApi sdkApi) {
    return Preconditions.checkNotNullFromProvides(SdkTicketsModule.INSTANCE.provideTicketClient(sdkApi));
  }
}
