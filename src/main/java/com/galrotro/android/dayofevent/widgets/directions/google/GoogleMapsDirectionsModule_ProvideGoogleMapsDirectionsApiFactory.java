/*
 * Wraps a GoogleMapsDirectionsService in a GoogleMapsDirectionsApi through the module's
 * provideGoogleMapsDirectionsApi. Its input type is the output type of the service factory, whose
 * own input is Retrofit. get() fetches the service on each call and passes it to the static
 * helper, which throws when the module returns null.
 */
package com.galrotro.android.dayofevent.widgets.directions.google;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory implements Factory<GoogleMapsDirectionsApi> {
  private final GoogleMapsDirectionsModule module;

  private final Provider<GoogleMapsDirectionsService> serviceProvider;

  public GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory(
      GoogleMapsDirectionsModule module, Provider<GoogleMapsDirectionsService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GoogleMapsDirectionsApi get() {
    // Calling get() twice fetches the service twice and builds the API twice unless the provider
    // itself returns a shared instance.
    return provideGoogleMapsDirectionsApi(module, serviceProvider.get());
  }

  public static GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory create(
      GoogleMapsDirectionsModule module, Provider<GoogleMapsDirectionsService> serviceProvider) {
    return new GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory(module, serviceProvider);
  }

  public static GoogleMapsDirectionsApi provideGoogleMapsDirectionsApi(
      GoogleMapsDirectionsModule instance, GoogleMapsDirectionsService service) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleMapsDirectionsApi(service));
  }
}
