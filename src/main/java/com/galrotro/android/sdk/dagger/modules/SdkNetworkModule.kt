/*
 * Supplies the network status service and the system ConnectivityManager it depends on. The
 * service also takes a scheduler factory and an observable of connectivity-change broadcasts,
 * which this module does not provide.
 */
package com.galrotro.android.sdk.dagger.modules

import android.content.Context
import android.net.ConnectivityManager

import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.rx.broadcast.BroadcastObservable
import com.galrotro.android.rx.network.NetworkStatusServiceImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

import dagger.Module
import dagger.Provides

import io.reactivex.Observable

import javax.inject.Named

/**
 * Provide network-related components
 */
@Module
internal class SdkNetworkModule {

  /**
   * A service that can provide network status information
   */
  @Provides @JvmName("provideNetworkStatusService\$sdk_api_release") internal fun provideNetworkStatusService(
    connectivityManager: ConnectivityManager,
    schedulerFactory: RxSchedulerFactory2,
    @Named("android.net.conn.CONNECTIVITY_CHANGE") broadcastObservable: Observable<BroadcastObservable.Broadcast>
  ): NetworkStatusService {
    // The provider carries no scope, so a new service is built on every injection.
    return NetworkStatusServiceImpl(connectivityManager, schedulerFactory, broadcastObservable)
  }

  /**
   * System-level ConnectivityManager
   */
  @Provides @JvmName("provideConnectivityManager\$sdk_api_release") internal fun provideConnectivityManager(
    @Named("application_context") context: Context
  ): ConnectivityManager {
    // Uses the application context so the manager is not tied to an Activity. If the system
    // returns null, the cast throws.
    return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
  }
}
