/*
 * Supplies GeofenceMapper.Impl instances to Dagger: get() pulls an IdFactory from the stored
 * provider and hands it to newInstance, which calls the Impl constructor directly.
 */
package com.galrotro.android.geofencing.mapper;

import com.galrotro.identifying.IdFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofenceMapper_Impl_Factory implements Factory<GeofenceMapper.Impl> {
  private final Provider<IdFactory> idFactoryProvider;

  public GeofenceMapper_Impl_Factory(Provider<IdFactory> idFactoryProvider) {
    this.idFactoryProvider = idFactoryProvider;
  }

  @Override
  public GeofenceMapper.Impl get() {
    // A fresh IdFactory is requested on every call, so no Impl is cached here.
    return newInstance(idFactoryProvider.get());
  }

  public static GeofenceMapper_Impl_Factory create(Provider<IdFactory> idFactoryProvider) {
    return new GeofenceMapper_Impl_Factory(idFactoryProvider);
  }

  public static GeofenceMapper.Impl newInstance(IdFactory idFactory) {
    return new GeofenceMapper.Impl(idFactory);
  }
}
