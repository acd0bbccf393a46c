/*
 * Assembles SqlDelightGeofencingDataRepository for Dagger from a scheduler factory, three model
 * mappers and the GeofencingDatabase. The five providers are fixed at construction. Each get()
 * resolves them all and passes the results to newInstance, which calls the repository constructor
 * in the same order. create builds the factory from the providers, while newInstance lets callers
 * that already hold the five objects skip the providers entirely.
 */
package com.galrotro.android.geofencing.repository.sqldelight;

import com.galrotro.android.geofencing.database.GeofencingDatabase;
import com.galrotro.android.geofencing.repository.sqldelight.mapper.GeofenceModelMapper;
import com.galrotro.android.geofencing.repository.sqldelight.mapper.SelectGeofencesByTagModelMapper;
import com.galrotro.android.geofencing.repository.sqldelight.mapper.TagModelMapper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SqlDelightGeofencingDataRepository_Factory implements Factory<SqlDelightGeofencingDataRepository> {
  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  /**
   * The three mapper types are injected through separate providers, so each can be bound or
   * replaced on its own in the graph.
   */
  private final Provider<SelectGeofencesByTagModelMapper> selectGeofencesByTagModelMapperProvider;

  private final Provider<GeofenceModelMapper> geofenceModelMapperProvider;

  private final Provider<TagModelMapper> tagModelMapperProvider;

  private final Provider<GeofencingDatabase> databaseProvider;

  public SqlDelightGeofencingDataRepository_Factory(
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<SelectGeofencesByTagModelMapper> selectGeofencesByTagModelMapperProvider,
      Provider<GeofenceModelMapper> geofenceModelMapperProvider,
      Provider<TagModelMapper> tagModelMapperProvider,
      Provider<GeofencingDatabase> databaseProvider) {
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.selectGeofencesByTagModelMapperProvider = selectGeofencesByTagModelMapperProvider;
    this.geofenceModelMapperProvider = geofenceModelMapperProvider;
    this.tagModelMapperProvider = tagModelMapperProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SqlDelightGeofencingDataRepository get() {
    // All five providers are asked on every call, so whether repositories share mappers or the
    // database depends only on how those providers are scoped.
    return newInstance(rxSchedulerFactoryProvider.get(), selectGeofencesByTagModelMapperProvider.get(), geofenceModelMapperProvider.get(), tagModelMapperProvider.get(), databaseProvider.get());
  }

  public static SqlDelightGeofencingDataRepository_Factory create(
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<SelectGeofencesByTagModelMapper> selectGeofencesByTagModelMapperProvider,
      Provider<GeofenceModelMapper> geofenceModelMapperProvider,
      Provider<TagModelMapper> tagModelMapperProvider,
      Provider<GeofencingDatabase> databaseProvider) {
    return new SqlDelightGeofencingDataRepository_Factory(rxSchedulerFactoryProvider, selectGeofencesByTagModelMapperProvider, geofenceModelMapperProvider, tagModelMapperProvider, databaseProvider);
  }

  public static SqlDelightGeofencingDataRepository newInstance(
      RxSchedulerFactory2 rxSchedulerFactory,
      SelectGeofencesByTagModelMapper selectGeofencesByTagModelMapper,
      GeofenceModelMapper geofenceModelMapper, TagModelMapper tagModelMapper,
      GeofencingDatabase database) {
    // Parameter order here is scheduler factory, by-tag mapper, geofence mapper, tag mapper,
    // database. get() and the repository constructor follow this order, so adding a dependency
    // means updating all three.
    return new SqlDelightGeofencingDataRepository(rxSchedulerFactory, selectGeofencesByTagModelMapper, geofenceModelMapper, tagModelMapper, database);
  }
}
