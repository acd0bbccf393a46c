/*
 * Reports device connectivity as NetworkStatus values by reading the ConnectivityManager's active
 * network each time the injected connectivity broadcast Observable emits. statusUpdates maps every
 * broadcast to a fresh snapshot; currentStatus takes the first snapshot, connected keeps it only
 * if connected and otherwise waits for the first connected one, and connectedWithTimeout adds a
 * deadline. No status exists until the broadcast source emits, so every method depends on it.
 */
package com.galrotro.android.rx.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galrotro.android.contract.NetworkStatus;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.rx.broadcast.BroadcastObservable;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

@SuppressWarnings({"unused", "WeakerAccess"})
public class NetworkStatusServiceImpl implements NetworkStatusService {

  private ConnectivityManager connectivityManager;
  private RxSchedulerFactory2 rxSchedulerFactory;
  private Observable<BroadcastObservable.Broadcast> connectivityBroadcastObservable;

  public NetworkStatusServiceImpl(
      ConnectivityManager connectivityManager,
      RxSchedulerFactory2 rxSchedulerFactory,
      Observable<BroadcastObservable.Broadcast> connectivityBroadcastObservable) {
    this.connectivityManager = connectivityManager;
    this.rxSchedulerFactory = rxSchedulerFactory;
    this.connectivityBroadcastObservable = connectivityBroadcastObservable;
  }

  // Reads the active network at call time; the broadcast that triggered the call is not inspected.
  private NetworkStatus getCurrentStatus() {
    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

    String networkName = "";
    boolean connected = false;
    boolean wifiConnected = false;

    // With no active network the status is an empty name with both flags false.
    if (activeNetwork != null) {
      networkName = activeNetwork.getTypeName();
      connected = activeNetwork.isConnected();
      // WiMAX counts as Wi-Fi here, so a WiMAX connection reports wifiConnected true.
      wifiConnected = (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_WIMAX);
    }

    return new NetworkStatus(networkName, connected, wifiConnected);
  }

  @Override
  public Single<NetworkStatus> currentStatus() {
    return statusUpdates().firstOrError();
  }

  @Override
  public Single<NetworkStatus> connected() {
    // Subscribes to the broadcast source twice: once for the first snapshot, and again only if
    // that snapshot is disconnected. For example, a first snapshot with connected false is
    // filtered out, so the result waits for the next broadcast whose snapshot is connected.
    return currentStatus()
          .filter(NetworkStatus::isConnected)
          .switchIfEmpty(statusUpdates().filter(NetworkStatus::isConnected).firstOrError());
  }

  @Override
  public Observable<NetworkStatus> statusUpdates() {
    return connectivityBroadcastObservable.map(broadcast -> getCurrentStatus());
  }

  @Override
  public Single<NetworkStatus> connectedWithTimeout(long duration, TimeUnit unit) {
    // If no connected status arrives within duration, the Single fails with a TimeoutException;
    // the timer runs on the computation scheduler, and both result and error are delivered on the
    // api scheduler.
    return connected()
        .timeout(duration, unit, rxSchedulerFactory.computation())
        .observeOn(rxSchedulerFactory.api());
  }
}
