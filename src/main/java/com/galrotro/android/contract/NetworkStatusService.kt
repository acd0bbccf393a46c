package com.galrotro.android.contract

import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

/**
 * Reports the device's network connectivity.
 */
interface NetworkStatusService {

    /**
     * Emits once; statusUpdates is the one that keeps emitting.
     */
    fun currentStatus(): Single<NetworkStatus>

    /**
     * Succeeds with the first status that is connected.
     */
    fun connected(): Single<NetworkStatus>

    fun statusUpdates(): Observable<NetworkStatus>

    /**
     * As [connected], failing when no connection comes within the given time.
     */
    fun connectedWithTimeout(duration: Long, unit: TimeUnit): Single<NetworkStatus>
}
