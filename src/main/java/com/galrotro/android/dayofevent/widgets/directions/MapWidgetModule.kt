/*
 * The controller receives the route lookup, the location client, network status and the Rx
 * schedulers. The route lookup is built on the Google Maps directions API.
 */
package com.galrotro.android.dayofevent.widgets.directions

import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsApi
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient
import com.galrotro.android.mvp.MvpHostScope
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import dagger.Module
import dagger.Provides

/**
 * The directions widget's map controller and route lookup, one of each per screen.
 */
@Module
class MapWidgetModule {

    /**
     * The interactor parameter comes from provideMapWidgetInteractor below. Both are scoped to the
     * MVP host, so within one component the controller and any other user share a single
     * interactor.
     */
    @Provides
    @MvpHostScope
    fun provideMapWidgetController(
        interactor: MapWidgetInteractor,
        locationClient: MapWidgetLocationClient,
        networkStatusService: NetworkStatusService,
        rxSchedulerFactory2: RxSchedulerFactory2,
    ): MapWidgetController = MapWidgetController(interactor, locationClient, networkStatusService, rxSchedulerFactory2)

    @Provides
    @MvpHostScope
    fun provideMapWidgetInteractor(googleMapsDirectionsApi: GoogleMapsDirectionsApi): MapWidgetInteractor =
        MapWidgetInteractorImpl(googleMapsDirectionsApi)
}
