/*
 * Turns a Retrofit instance into a GoogleMapsDirectionsService by handing it to the module's
 * provideDirectionsService. get() pulls Retrofit from its provider each time and delegates to the
 * static helper, which throws when the module returns null.
 */
package com.galrotro.android.dayofevent.widgets.directions.google;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory implements Factory<GoogleMapsDirectionsService> {
  private final GoogleMapsDirectionsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory(
      GoogleMapsDirectionsModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoogleMapsDirectionsService get() {
    // retrofitProvider is queried again on every call, so whether one Retrofit is shared depends
    // on that provider alone.
    return provideDirectionsService(module, retrofitProvider.get());
  }

  public static GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory create(
      GoogleMapsDirectionsModule module, Provider<Retrofit> retrofitProvider) {
    return new GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory(module, retrofitProvider);
  }

  public static GoogleMapsDirectionsService provideDirectionsService(
      GoogleMapsDirectionsModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideDirectionsService(retrofit));
  }
}
