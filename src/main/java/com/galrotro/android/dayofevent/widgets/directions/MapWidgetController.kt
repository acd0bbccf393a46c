/*
 * Runs a small map widget that pins an event's destination, shows the device location, draws
 * either a navigation route or a straight dotted line to the destination, and reports travel times
 * per transit type to a listener. A host supplies the lifecycle owner and context; the map view
 * and the directions data are passed in separately. Loading the map style publishes the map into a
 * relay, and a permission check then starts location tracking and route setup. The Rx chains built
 * in subscribe join these signals with the map-settled flag, transit type requests, location fixes
 * and network status, fetch routes (cached per transit type) and render them on the main thread.
 */
package com.galrotro.android.dayofevent.widgets.directions

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponent
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.LocationComponentOptions
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineCap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineDasharray
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineJoin
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.services.android.navigation.ui.v5.route.NavigationMapRoute
import com.galrotro.android.contract.NetworkStatus
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient
import com.galrotro.android.mapbox.MapboxInitializer
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Serves both as the lifecycle observer that forwards owner events to the MapView and as the
 * callback passed to getMapAsync; the map, route and location objects it creates live until
 * destroy clears them.
 */
class MapWidgetController(
    private val interactor: MapWidgetInteractor,
    private val locationClient: MapWidgetLocationClient,
    private val networkStatusService: NetworkStatusService,
    private val rxSchedulerFactory: RxSchedulerFactory2,
) : LifecycleObserver, OnMapReadyCallback {

    /**
     * Set by bind and cleared by unbind; supplies the lifecycle owner, the context and the
     * permission request.
     */
    private var host: MapWidgetControllerHost? = null

    /**
     * Read from the relay, so it turns null once destroy publishes None.
     */
    private val mapView: MapView?
        get() = mapViewRelay.value?.orNull()

    /**
     * Created once by initLocationEngine; onResume and onPause start and stop its updates, and
     * destroy clears it.
     */
    private var locationEngine: LocationEngine? = null

    /**
     * Must be set through setDirections before the map style finishes loading, because onMapReady
     * reads it to center the camera; reading it earlier throws.
     */
    private lateinit var directions: WidgetsResponse.Widget.Directions.Data
    private val currentMapboxMap: MapboxMap?
        get() = mapboxMapRelay.value?.orNull()

    /**
     * Created by initMapRoute once the ready signal fires; navigateToRoute does nothing while it
     * is null.
     */
    private var mapRoute: NavigationMapRoute? = null
    private var locationComponent: LocationComponent? = null

    /**
     * Starts as None so the location chain in subscribe can combine with it at once and drop fixes
     * that arrive while no map view is set.
     */
    private val mapViewRelay = BehaviorRelay.createDefault<Option<MapView>>(None)
    /**
     * Has no initial value, so mapboxMap() waits until onMapReady publishes a map whose style has
     * loaded.
     */
    private val mapboxMapRelay = BehaviorRelay.create<Option<MapboxMap>>()
    private var listener: Listener? = null
    /**
     * Holds the last route for each transit type and the time it was first fetched; getRouteMaybe
     * uses that time to decide whether to fetch again.
     */
    private val transitDirectionsMap = ConcurrentHashMap<TransitType, Pair<MapRoute, Long>>()
    /**
     * Set from the directions data on every location fix, and used with currentLocation for route
     * requests and the straight line.
     */
    private var destination: Point? = null
    private var currentLocation: Point? = null

    /**
     * Changes only after a request passes the permission filter, the duplicate filter and the
     * debounce in subscribe.
     */
    var currentTransitType: TransitType = TransitType.CAR
        private set

    private val updateTransitTypeRequests = PublishRelay.create<TransitType>()
    private val navigateToRouteRequests = PublishRelay.create<Pair<Option<MapRoute>, TransitType>>()
    private val bindCameraRequests = PublishRelay.create<Option<MapRoute>>()
    /**
     * A BehaviorRelay, so a subscribe call made after initLocationSequence has run still sees the
     * request.
     */
    private val initNavigationRouteRequests = BehaviorRelay.create<Unit>()
    /**
     * Starts false; the host's first true opens the ready signal.
     */
    private val mapSettled = BehaviorRelay.createDefault<Boolean>(false)

    /**
     * Each emission ends every chain wrapped by the private autoDispose helpers.
     */
    private val hostUnbound = PublishRelay.create<Unit>()
    private val locationChanges = BehaviorRelay.create<Location>()
    private val locationFound = BehaviorRelay.create<Unit>()

    /**
     * Rebuilt on every read, so it always runs from the latest fix to the current destination.
     */
    private val straightLineString: LineString
        get() = LineString.fromLngLats(
            listOf(
                currentLocation,
                destination
            )
        )

    /**
     * Starts with all three entries empty; updateTransitTimes replaces it after each route result
     * or error.
     */
    var transitTimes: TransitTimes = TransitTimes(None, None, None)
        private set

    interface Listener {
        fun onTravelTimesUpdated(transitTimes: TransitTimes)
        fun onLoadingStart()
        fun onLoadingFinish()
        fun onRequiredPermissionsNotGranted()
    }

    fun bind(
        host: MapWidgetControllerHost,
        listener: Listener,
    ) {
        this.host = host
        this.listener = listener

        // Removing before adding keeps a single registration; adding to a lifecycle already past
        // CREATED makes androidx replay the missed events, so onCreate and getMapAsync run then.
        if (mapView != null) {
            this.host?.owner?.lifecycle?.removeObserver(this)
            this.host?.owner?.lifecycle?.addObserver(this)
        }

        // Each call builds a new set of subscriptions; an earlier set keeps running until unbind
        // emits.
        subscribe()
    }

    fun unbind() {
        this.host = null
        this.listener = null
        // The listener is cleared before the emission, so callbacks still in flight find no
        // listener; findRoute and the last-location request follow the owner's lifecycle instead
        // of this signal.
        hostUnbound.accept(Unit)
    }

    fun subscribe() {
        // Emits once the map first reports settled and the first navigation init request arrives,
        // because take(1) and the distinct true filter gate both inputs; doOnNext creates the
        // NavigationMapRoute before any subscriber draws a route, and replay keeps that setup to
        // one run while handing the signal to every subscriber.
        val mapReadyAndNavigationReady = Observables.combineLatest(
            mapSettled.distinctUntilChanged().filter { it },
            initNavigationRouteRequests.take(1)
        ).doOnNext {
            initMapRoute()
        }.replay(1).refCount()

        val updateRequests = Observables.combineLatest(
            updateTransitTypeRequests,
            mapReadyAndNavigationReady
        )

        // combineLatest holds transit type requests until the map has settled and navigation is
        // ready, then uses the latest one. Example: CAR then WALKING within 250 ms yields only
        // WALKING, and a second WALKING afterwards is dropped.
        updateRequests
            .observeOn(WORK_SCHEDULER)
            .map { it.first }
            .filter { hasRequiredPermissions() }
            .distinctUntilChanged()
            .debounce(250L, TimeUnit.MILLISECONDS) // avoid hitting the server on rapid changes
            .observeOn(rxSchedulerFactory.main())
            .autoDispose()
            .subscribe { transitType ->
                listener?.onLoadingStart()

                currentTransitType = transitType

                navigateToRoute(transitType)
            }

        // Every route result, found or not, arrives here with its transit type; pairing it with
        // the ready signal holds results until the NavigationMapRoute exists, and switchMap drops
        // a result still waiting when a newer one comes.
        Observables.combineLatest(
            mapReadyAndNavigationReady,
            navigateToRouteRequests
        )
            .observeOn(WORK_SCHEDULER)
            .map { it.second }
            .switchMap {
                // delayed so the loading state stays visible while switching routes
                Observable.just(it).delay(300L, TimeUnit.MILLISECONDS)
            }
            .observeOn(rxSchedulerFactory.main())
            .autoDispose()
            .subscribe { (route, transitType) ->

                listener?.onLoadingFinish()

                // Only Mapbox routes for car or walking are drawn as a navigation line; Google
                // routes, public transit, a missing distance and a failed lookup (None) all fall
                // back to the straight dotted line.
                when (route) {
                    is Some -> {
                        when (val mapRouteValue = route.t) {
                            is MapRoute.Mapbox -> {
                                when (transitType) {
                                    TransitType.PUBLIC_TRANS -> {
                                        showDottedLine()
                                    }

                                    TransitType.CAR,
                                    TransitType.WALKING,
                                    -> {
                                        // Example: 12,500 m becomes 12 km by integer division and
                                        // is drawn; 643,000 m becomes 643, which is not below the
                                        // limit, so the dotted line is shown. A null distance
                                        // yields null and also takes the dotted branch.
                                        val isShortDistance = mapRouteValue.distanceMeters?.toKilometers()?.let { it < MAX_ROUTE_DISTANCE_KM }
                                        if (isShortDistance == true) {
                                            // The dotted layer is removed before the route is
                                            // added so that only one line is visible.
                                            removeDottedLine()
                                            mapRoute!!.addRoutes(listOf(mapRouteValue.data))
                                        } else {
                                            showDottedLine()
                                        }
                                    }
                                }
                            }
                            is MapRoute.Google -> {
                                showDottedLine()
                            }
                        }
                    }
                    is None -> showDottedLine()
                }

                // The camera is moved for every result, including None.
                bindCameraToRoute(route)
            }

        // Runs again on each camera request once the ready signal and the first published map are
        // present; without a map view context the move is skipped.
        Observables.combineLatest(
            mapReadyAndNavigationReady,
            bindCameraRequests,
            mapboxMap().toObservable()
        ).observeOn(rxSchedulerFactory.main()).autoDispose().subscribe { (_, route, map) ->
            val context = mapView?.context ?: return@subscribe

            MapCameraAnimator.bindCameraToRoute(context, map, route, straightLineString)
        }

        Observables.combineLatest(
            locationChanges,
            mapViewRelay
        ).filter { (_, mapView) ->
            mapView.isDefined()
        }.map {
            it.first
        }.observeOn(rxSchedulerFactory.main()).autoDispose().subscribe { location ->
            currentLocation = Point.fromLngLat(location.longitude, location.latitude)
            onLocationFound()
            locationFound.accept(Unit)
        }

        // Only updates that report a connection pass, so route fetching waits while offline.
        val networkStatus: Observable<NetworkStatus> = networkStatusService.statusUpdates().filter { it.isConnected }
        // Any connected status, any later location fix and the ready signal trigger this again;
        // within a minute of a fetch getRouteMaybe answers from its cache instead of calling the
        // interactor.
        Observables.combineLatest(
            networkStatus,
            locationFound,
            mapReadyAndNavigationReady
        ).observeOn(rxSchedulerFactory.main()).autoDispose().subscribe {
            if (currentLocation != null) {
                navigateToRoute(currentTransitType)
            }

            // Car and walking times are requested every time so the listener can show both; public
            // transit is fetched only through navigateToRoute when it is the current type.
            findRoute(TransitType.CAR)
            findRoute(TransitType.WALKING)
        }
    }

    fun setMapView(mapView: MapView) {
        // The view is published first so that initMap, and the lifecycle events replayed by its
        // observer registration, can find it.
        mapViewRelay.accept(mapView.toOption())
        initMap()
    }

    fun setDirections(directions: WidgetsResponse.Widget.Directions.Data) {
        this.directions = directions
    }

    fun updateTransitType(transitType: TransitType) {
        updateTransitTypeRequests.accept(transitType)
    }

    private fun initMap() {
        // Without a host nothing happens here; bind then registers the observer itself because the
        // view is already set.
        host?.let {
            MapboxInitializer.init(it.maybeContext!!)

            it.owner.lifecycle.addObserver(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // No saved state is passed to the MapView.
        mapView?.onCreate(null)
        mapView?.getMapAsync(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        mapView?.onStart()
        locationComponent?.onStart()
        mapRoute?.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        mapView?.onResume()
        // Before the style has loaded this reports missing permission; onMapReady repeats the
        // check once the map exists.
        handleLocationPermissions()
        // Resumes updates on an engine stopped by onPause; on the first resume the engine does not
        // exist yet.
        locationEngine?.requestLocationUpdates(locationEngineRequest, locationEngineCallback, null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        mapView?.onPause()
        locationEngine?.removeLocationUpdates(locationEngineCallback)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // The location component and route stop before the MapView they draw on.
        locationComponent?.onStop()
        mapRoute?.onStop()
        mapView?.onStop()
    }

    fun onDestroyView() {
        destroy()
    }

    private fun destroy() {
        // The observer is removed first so no further lifecycle events reach a map that is being
        // torn down.
        this.host?.owner?.lifecycle?.removeObserver(this)

        locationComponent?.isLocationComponentEnabled = false
        locationEngine?.removeLocationUpdates(locationEngineCallback)

        locationEngine = null
        locationComponent = null
        // The route and its arrow are hidden before the reference is dropped.
        mapRoute?.updateRouteVisibilityTo(false)
        mapRoute?.updateRouteArrowVisibilityTo(false)
        mapRoute = null

        mapView?.onDestroy()
        // Resetting both relays makes mapView and currentMapboxMap read null and makes mapboxMap()
        // wait for a new map.
        mapboxMapRelay.accept(None)
        mapViewRelay.accept(None)
    }

    fun onLowMemory() {
        mapView?.onLowMemory()
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        mapboxMap.setStyle(Style.MAPBOX_STREETS) {
            // Publishing inside the style callback ensures that every mapboxMap() user gets a map
            // whose style is loaded.
            mapboxMapRelay.accept(mapboxMap.toOption())
            mapboxMap.uiSettings.setAllGesturesEnabled(false)

            val mapboxLatLon = mapboxLatLong(directions)

            // The camera is centered on the destination at zoom 12 before any location is known.
            mapboxMap.cameraPosition = CameraPosition.Builder(mapboxMap.cameraPosition)
                .target(mapboxLatLon)
                .zoom(DEFAULT_CAMERA_ZOOM)
                .build()

            setCurrentMarkerPosition(mapboxLatLon)

            handleLocationPermissions()
        }
    }

    private fun handleLocationPermissions() {
        // Missing permission is reported whenever the map view or map is not ready yet, even if
        // the permission is held.
        if (hasRequiredPermissions() == false || mapView == null || currentMapboxMap == null) {
            listener?.onRequiredPermissionsNotGranted()
        } else {
            initLocationSequence()
        }
    }

    fun requestPermissions() {
        host?.requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            REQUEST_ACCESS_FINE_LOCATION,
        )
    }

    /**
     * Only the code sent by requestPermissions is handled, and any granted entry counts;
     * onPermissionGranted runs before the location sequence starts.
     */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray, onPermissionGranted: () -> Unit) {
        when (requestCode) {
            REQUEST_ACCESS_FINE_LOCATION -> {
                if (grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
                    onPermissionGranted()
                    initLocationSequence()
                }
            }
        }
    }

    fun hasRequiredPermissions(): Boolean {
        return PermissionChecker.checkSelfPermission(
            host?.maybeContext ?: return false,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The engine is created first so that the location layer receives it, and the navigation
     * request comes last.
     */
    private fun initLocationSequence() {
        initLocationEngine()
        initLocationLayer()
        initNavigationRouteRequests.accept(Unit)
    }

    /**
     * Two sources feed onLocationChanged: the client's last location, disposed at the owner's
     * ON_PAUSE, and a Mapbox engine that is built once. Later calls, such as on each resume with
     * permission, subscribe to the client again but reuse the engine.
     */
    private fun initLocationEngine() {
        locationClient.permissionGranted()

        locationClient.lastLocation()
            .`as`(
                AutoDispose.autoDisposable<Location>(
                    AndroidLifecycleScopeProvider.from(host?.owner, Lifecycle.Event.ON_PAUSE)
                )
            )
            .subscribe { onLocationChanged(it) }

        if (locationEngine == null) {
            val bestLocationEngine = LocationEngineProvider.getBestLocationEngine(host?.maybeContext!!)

            bestLocationEngine.requestLocationUpdates(locationEngineRequest, locationEngineCallback, null)
            // The engine's last known fix seeds the location before the first periodic update
            // arrives; failures are ignored.
            bestLocationEngine.getLastLocation(object : LocationEngineCallback<LocationEngineResult> {
                override fun onSuccess(result: LocationEngineResult?) {
                    result?.lastLocation?.let { location ->
                        onLocationChanged(location)
                        currentLocation = Point.fromLngLat(location.longitude, location.latitude)
                    }
                }

                override fun onFailure(exception: Exception) = Unit
            })

            locationEngine = bestLocationEngine
        }
    }

    /**
     * Called from the ready signal's doOnNext; it builds the route only if none exists and a map
     * view is set.
     */
    private fun initMapRoute(): Disposable {
        return mapboxMap().subscribe { map ->
            if (mapRoute == null) {
                mapView?.let { mapView ->
                    mapRoute = NavigationMapRoute(mapView, map)
                }
            }
        }
    }

    /**
     * The component is set up once; activation waits for the style and uses the engine stored just
     * before in initLocationSequence.
     */
    private fun initLocationLayer(): Disposable {
        return mapboxMap().subscribe { map ->
            if (locationComponent == null && mapView != null) {
                locationComponent = map.locationComponent.apply {
                    mapView?.context?.let { context ->
                        val customLocationComponentOptions = LocationComponentOptions.createFromAttributes(
                            context,
                            R.style.SgLocationComponent
                        )

                        map.getStyle { style ->
                            activateLocationComponent(
                                LocationComponentActivationOptions.Builder(context, style)
                                    .locationEngine(locationEngine)
                                    .locationComponentOptions(customLocationComponentOptions)
                                    .build()
                            )
                            isLocationComponentEnabled = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks for a fix every 10000 ms at balanced power; initLocationEngine and onResume use the
     * same request.
     */
    @Suppress("ControlFlowWithEmptyBody")
    private val locationEngineRequest = LocationEngineRequest.Builder(10000L)
        .setPriority(LocationEngineRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        .build()

    /**
     * A single shared instance, so removeLocationUpdates in onPause and destroy detaches the same
     * callback that was registered.
     */
    private val locationEngineCallback = object : LocationEngineCallback<LocationEngineResult> {

        override fun onSuccess(result: LocationEngineResult?) {
            result?.lastLocation?.let {
                onLocationChanged(it)
            }
        }

        override fun onFailure(exception: Exception) = Unit
    }

    @Suppress("ControlFlowWithEmptyBody")
    private fun onLocationChanged(location: Location) {
        locationChanges.accept(location)
    }

    private fun onLocationFound() {
        // The destination is derived again from the directions data on every fix, and the pin is
        // redrawn there.
        val widgetLatLong = mapboxLatLong(directions)
        destination = Point.fromLngLat(widgetLatLong.longitude, widgetLatLong.latitude)
        setCurrentMarkerPosition(widgetLatLong)
    }

    private fun setCurrentMarkerPosition(position: LatLng?) {
        position?.let {
            drawPin(it)
        }
    }

    private fun navigateToRoute(transitType: TransitType) {
        // Without a route object, no fetch happens and no loading-finish callback is sent.
        if (mapRoute == null) return

        findRoute(
            transitType,
            { route ->
                navigateToRouteRequests.accept(route.toOption() to transitType)
            },
            {
                // A failed lookup still sends a request with None, so the dotted line and the
                // camera update still happen.
                navigateToRouteRequests.accept(None to transitType)
            },
            {
                // A lookup that completes without a route only ends the loading state.
                listener?.onLoadingFinish()
            },
        )
    }

    /**
     * Fetches or reuses a route, stores it with its fetch time, reports its duration, then calls
     * the given callbacks on the main thread; the chain is disposed by the owner's lifecycle.
     */
    private fun findRoute(
        transitType: TransitType,
        onRouteFound: (MapRoute) -> Unit = {},
        onError: (Throwable) -> Unit = {},
        onComplete: () -> Unit = {},
    ) {
        getRouteMaybe(transitType)
            .subscribeOn(WORK_SCHEDULER)
            .observeOn(rxSchedulerFactory.main())
            .`as`(AutoDispose.autoDisposable<MapRoute>(AndroidLifecycleScopeProvider.from(host?.owner)))
            .subscribe(
                { route ->
                    transitDirectionsMap[transitType] = route to (transitDirectionsMap[transitType]?.takeIf { it.first === route }?.second ?: System.currentTimeMillis())

                    // Routes without a duration leave the travel times unchanged.
                    route.durationSeconds?.let {
                        updateTransitTimes(TransitTimes.Data.Content(transitType, it))
                    }
                    onRouteFound(route)
                },
                {
                    updateTransitTimes(TransitTimes.Data.Error(transitType))
                    onError(it)
                },
                { onComplete() }
            )
    }

    /**
     * The combined value replaces the stored one, and the listener always receives the full set.
     */
    private fun updateTransitTimes(data: TransitTimes.Data) {
        transitTimes += data
        listener?.onTravelTimesUpdated(transitTimes)
    }

    private fun getRouteMaybe(transitType: TransitType): Maybe<MapRoute> {
        val sourceRecord = transitDirectionsMap[transitType]
        // Each result is cached per transit type with the time it was fetched; a cache hit keeps
        // that time, so an entry one minute (60000 ms) after its fetch or later is fetched again,
        // and anything younger is returned without a network call.
        val shouldRefetchRoute = sourceRecord == null || System.currentTimeMillis() - sourceRecord.second >= DIRECTIONS_CACHE_TIME

        return if (shouldRefetchRoute) {
            // Car and walking go to the Mapbox source and public transit to Google; origin and
            // destination are passed on as they are.
            val source = when (transitType) {
                TransitType.CAR,
                TransitType.WALKING,
                -> MapWidgetInteractor.Source.MAPBOX

                TransitType.PUBLIC_TRANS -> MapWidgetInteractor.Source.GOOGLE
            }
            interactor.getRoute(
                source = source,
                maybeContext = host?.maybeContext!!,
                transitType = transitType,
                origin = currentLocation,
                destination = destination
            )
        } else {
            // The cached object is returned as it is, which lets findRoute's identity check keep
            // its fetch time.
            Maybe.just(sourceRecord!!.first)
        }
    }

    private fun bindCameraToRoute(route: Option<MapRoute>) {
        bindCameraRequests.accept(route)
    }

    /**
     * Called by the host; only the first true passes the distinct and true filters in subscribe.
     */
    fun mapSettled(ready: Boolean) {
        mapSettled.accept(ready)
    }

    /**
     * Reuses an existing pin source and only moves its point; the image and the symbol layer are
     * added together once per style, and the image's presence marks that the layer exists. The pin
     * goes above the topmost circle layer when there is one.
     */
    private fun drawPin(latLng: LatLng): Disposable {
        return mapboxMap().autoDispose().subscribe { map ->
            val lastCircleLayer = map.style?.layers?.lastOrNull { it is CircleLayer }

            val point = Point.fromLngLat(latLng.longitude, latLng.latitude)

            map.style?.getSource(PIN_SOURCE).apply {
                when (this) {
                    null -> {
                        val source = GeoJsonSource(PIN_SOURCE)
                        source.setGeoJson(Feature.fromGeometry(point))
                        map.style?.addSource(source)
                    }

                    else -> {
                        (this as GeoJsonSource).setGeoJson(Feature.fromGeometry(point))
                    }
                }
            }

            if (map.style?.getImage(MAP_PIN_IMAGE) == null) {
                map.style?.addImage(MAP_PIN_IMAGE, pinBitmap())

                val symbolLayer = SymbolLayer(PIN_LAYER, PIN_SOURCE)
                    .withProperties(
                        iconImage(MAP_PIN_IMAGE),
                        iconAllowOverlap(false)
                    )

                if (lastCircleLayer != null) {
                    map.style?.addLayerAbove(symbolLayer, lastCircleLayer.id)
                } else {
                    map.style?.addLayer(symbolLayer)
                }
            }
        }
    }

    /**
     * Draws the pin drawable into an ARGB bitmap at its intrinsic size for use as a style image;
     * older platforms get a wrapped, mutated copy.
     */
    private fun pinBitmap(): Bitmap {
        var drawable = ContextCompat.getDrawable(host?.maybeContext!!, R.drawable.sg_ic_pin)!!

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = DrawableCompat.wrap(drawable).mutate()
        }

        // convert drawable to bitmap
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888,
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    /**
     * Integer division truncates, so 1,999 m gives 1.
     */
    private fun Long.toKilometers(): Long {
        return this / 1000
    }

    /**
     * Draws the straight line from the current location to the destination. The layer is removed
     * and added again on each call so the same id can be reused, and it sits below the topmost
     * circle layer so that the pin and the location dot stay on top.
     */
    private fun drawDottedLineToRoute(): Disposable {
        return mapboxMap().autoDispose().subscribe { map ->
            val lastCircleLayer = map.style?.layers?.lastOrNull { it is CircleLayer }

            val lineString = straightLineString

            map.style?.getSource(DOTTED_LINE_SOURCE).apply {
                when (this) {
                    null -> {
                        val source = GeoJsonSource(DOTTED_LINE_SOURCE)
                        source.setGeoJson(Feature.fromGeometry(lineString))
                        map.style?.addSource(source)
                    }

                    else -> {
                        (this as GeoJsonSource).setGeoJson(Feature.fromGeometry(lineString))
                    }
                }
            }

            val lineLayer = LineLayer(TRANSIT_ROUTE_LAYER, DOTTED_LINE_SOURCE).withProperties(
                lineColor(
                    host?.maybeContext!!.getString(R.string.sg_dotted_line_color)
                ),
                lineOpacity(1f),
                lineWidth(4f),
                lineDasharray(arrayOf(1f, 1.8f)),
                lineJoin("round"),
                lineCap("round")
            )

            map.style?.removeLayer(TRANSIT_ROUTE_LAYER)
            if (lastCircleLayer != null) {
                map.style?.addLayerBelow(lineLayer, lastCircleLayer.id)
            } else {
                map.style?.addLayer(lineLayer)
            }
        }
    }

    private fun showDottedLine() {
        // The navigation route and its arrow are hidden so that only the dotted line shows.
        val route = mapRoute!!
        route.updateRouteVisibilityTo(false)
        route.updateRouteArrowVisibilityTo(false)

        drawDottedLineToRoute()
    }

    /**
     * Only the layer is removed; the dotted line source stays for the next drawing.
     */
    private fun removeDottedLine(): Disposable {
        return mapboxMap().subscribe { map ->
            map.style?.removeLayer(TRANSIT_ROUTE_LAYER)
        }
    }

    /**
     * Emits the first published map and completes, or completes empty if unbind comes first; each
     * call runs its caller's block at most once.
     */
    private fun mapboxMap(): Maybe<MapboxMap> {
        return mapboxMapRelay
            .filter { it.isDefined() }
            .filter { currentMapboxMap != null }
            .map { currentMapboxMap!! }
            .firstElement()
            .autoDispose()
    }

    /**
     * Ends on the next unbind.
     */
    private fun <T> Maybe<T>.autoDispose() = takeUntil(hostUnbound.firstElement())

    private fun <T> Observable<T>.autoDispose() = takeUntil(hostUnbound)

    companion object {

        private const val DEFAULT_CAMERA_ZOOM = 12.0

        private const val TRANSIT_ROUTE_LAYER = "transit_route"
        private const val PIN_SOURCE = "pin_source"
        private const val PIN_LAYER = "pin_layer"
        private const val DOTTED_LINE_SOURCE = "dotted_line"
        private const val MAP_PIN_IMAGE = "sg_map_pin"

        // Routes of this many kilometres or more are shown as the dotted line.
        private const val MAX_ROUTE_DISTANCE_KM = 643

        // One pool of two threads is shared by all instances for the debounce, delay and route
        // fetch hops.
        private val WORK_SCHEDULER = Schedulers.from(Executors.newFixedThreadPool(2))
        private val DIRECTIONS_CACHE_TIME = TimeUnit.MINUTES.toMillis(1L)

        const val CAMERA_ANIMATION_DURATION = 500

        private const val REQUEST_ACCESS_FINE_LOCATION = 0

        // Builds the destination from the directions data, passing latitude first as LatLng
        // expects.
        private fun mapboxLatLong(directions: WidgetsResponse.Widget.Directions.Data) =
            LatLng(directions.location.coordinates.lat, directions.location.coordinates.lon)

        // Public transit has no Mapbox profile here, so it maps to null.
        fun TransitType.toDirectionsCriteria() = when (this) {
            TransitType.WALKING -> DirectionsCriteria.PROFILE_WALKING
            TransitType.CAR -> DirectionsCriteria.PROFILE_DRIVING_TRAFFIC
            TransitType.PUBLIC_TRANS -> null
        }
    }
}
