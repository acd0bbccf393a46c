/*
 * Builds the NetworkStatusService binding by handing a ConnectivityManager, an RxSchedulerFactory2
 * and an Observable of BroadcastObservable.Broadcast events to the SdkNetworkModule method that
 * constructs the service. get() resolves the three providers in argument order and then delegates
 * to the static provide method, which also serves callers that already hold the inputs. A null
 * from the module method becomes an exception instead of entering the graph.
 */
package com.galrotro.android.sdk.dagger.modules;

import android.net.ConnectivityManager;

import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.rx.broadcast.BroadcastObservable;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory implements Factory<NetworkStatusService> {
  private final SdkNetworkModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<RxSchedulerFactory2> schedulerFactoryProvider;

  /**
   * Yields the stream of broadcast events itself, not a single broadcast; how the service uses it
   * is decided inside the module method.
   */
  private final Provider<Observable<BroadcastObservable.Broadcast>> broadcastObservableProvider;

  public SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory(SdkNetworkModule module,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider,
      Provider<Observable<BroadcastObservable.Broadcast>> broadcastObservableProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.broadcastObservableProvider = broadcastObservableProvider;
  }

  @Override
  public NetworkStatusService get() {
    // The three providers are queried left to right before the module method runs, so a failure
    // while resolving any dependency surfaces here before the service exists. Each get() call
    // repeats all three lookups and the construction.
    return provideNetworkStatusService$sdk_api_release(module, connectivityManagerProvider.get(), schedulerFactoryProvider.get(), broadcastObservableProvider.get());
  }

  public static SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory create(
      SdkNetworkModule module, Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider,
      Provider<Observable<BroadcastObservable.Broadcast>> broadcastObservableProvider) {
    return new SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory(module, connectivityManagerProvider, schedulerFactoryProvider, broadcastObservableProvider);
  }

  public static NetworkStatusService provideNetworkStatusService$sdk_api_release(
      SdkNetworkModule instance, ConnectivityManager connectivityManager,
      RxSchedulerFactory2 schedulerFactory,
      Observable<BroadcastObservable.Broadcast> broadcastObservable) {
    // Preconditions.checkNotNullFromProvides throws NullPointerException when the module returns
    // null, so callers of this method never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkStatusService$sdk_api_release(connectivityManager, schedulerFactory, broadcastObservable));
  }
}
