/*
 * Supplies the Mapbox AppInitializable to Dagger by calling the module's provider method. get and
 * the static provideMapboxAppInitializable both take that path, and create builds a factory bound
 * to one module.
 */
package com.galrotro.android.mapbox;

import com.galrotro.android.contract.AppInitializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapboxModule_ProvideMapboxAppInitializableFactory
    implements Factory<AppInitializable> {
  private final MapboxModule module;

  public MapboxModule_ProvideMapboxAppInitializableFactory(MapboxModule module) {
    this.module = module;
  }

  @Override
  public AppInitializable get() {
    return provideMapboxAppInitializable(module);
  }

  public static MapboxModule_ProvideMapboxAppInitializableFactory create(MapboxModule module) {
    return new MapboxModule_ProvideMapboxAppInitializableFactory(module);
  }

  public static AppInitializable provideMapboxAppInitializable(MapboxModule instance) {
    // If the module method returns null, checkNotNullFromProvides throws instead of passing null
    // into the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideMapboxAppInitializable());
  }
}
