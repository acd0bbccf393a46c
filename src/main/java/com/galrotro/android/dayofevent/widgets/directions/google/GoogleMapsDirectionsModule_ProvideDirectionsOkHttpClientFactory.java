/*
 * Supplies an OkHttpClient for the directions graph by calling the module's
 * provideDirectionsOkHttpClient with a Context taken from its provider. Each get() fetches the
 * context again and forwards it to the static helper, which rejects a null result.
 */
package com.galrotro.android.dayofevent.widgets.directions.google;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory implements Factory<OkHttpClient> {
  private final GoogleMapsDirectionsModule module;

  private final Provider<Context> contextProvider;

  public GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory(
      GoogleMapsDirectionsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here, so every call asks the context provider again and runs the module
    // method again.
    return provideDirectionsOkHttpClient(module, contextProvider.get());
  }

  public static GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory create(
      GoogleMapsDirectionsModule module, Provider<Context> contextProvider) {
    return new GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideDirectionsOkHttpClient(GoogleMapsDirectionsModule instance,
      Context context) {
    // checkNotNullFromProvides throws if the module returns null, so a null client fails at this
    // point rather than on its first request.
    return Preconditions.checkNotNullFromProvides(instance.provideDirectionsOkHttpClient(context));
  }
}
