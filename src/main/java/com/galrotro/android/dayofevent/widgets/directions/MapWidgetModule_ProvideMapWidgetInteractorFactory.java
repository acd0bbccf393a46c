/*
 * Supplies MapWidgetInteractor instances for Dagger by taking a GoogleMapsDirectionsApi from its
 * provider and passing it to the module's provideMapWidgetInteractor, rejecting a null result.
 */
package com.galrotro.android.dayofevent.widgets.directions;

import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapWidgetModule_ProvideMapWidgetInteractorFactory implements Factory<MapWidgetInteractor> {
  private final MapWidgetModule module;

  private final Provider<GoogleMapsDirectionsApi> googleMapsDirectionsApiProvider;

  public MapWidgetModule_ProvideMapWidgetInteractorFactory(MapWidgetModule module,
      Provider<GoogleMapsDirectionsApi> googleMapsDirectionsApiProvider) {
    this.module = module;
    this.googleMapsDirectionsApiProvider = googleMapsDirectionsApiProvider;
  }

  @Override
  public MapWidgetInteractor get() {
    // The directions API is fetched anew from the provider on each get(); this factory keeps no
    // instance.
    return provideMapWidgetInteractor(module, googleMapsDirectionsApiProvider.get());
  }

  public static MapWidgetModule_ProvideMapWidgetInteractorFactory create(MapWidgetModule module,
      Provider<GoogleMapsDirectionsApi> googleMapsDirectionsApiProvider) {
    return new MapWidgetModule_ProvideMapWidgetInteractorFactory(module, googleMapsDirectionsApiProvider);
  }

  public static MapWidgetInteractor provideMapWidgetInteractor(MapWidgetModule instance,
      GoogleMapsDirectionsApi googleMapsDirectionsApi) {
    // Static so component code can call the module method directly; a null from the module becomes
    // a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMapWidgetInteractor(googleMapsDirectionsApi));
  }
}
