/*
 * Supplies the connectivity broadcast Observable for injection: get() pulls a Context from the
 * provider on every call and passes it, with the module, to the static provide method, which
 * delegates to the module and rejects a null result. The static create and provide methods let
 * callers build the factory or run the provision without an instance.
 */
package com.galrotro.android.rx.broadcast;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory implements Factory<Observable<BroadcastObservable.Broadcast>> {
  private final RxBroadcastModule module;

  private final Provider<Context> contextProvider;

  public RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory(RxBroadcastModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Observable<BroadcastObservable.Broadcast> get() {
    return provideConnectivityActionBroadcastObservable(module, contextProvider.get());
  }

  public static RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory create(RxBroadcastModule module, Provider<Context> contextProvider) {
    return new RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory(module, contextProvider);
  }

  public static Observable<BroadcastObservable.Broadcast> provideConnectivityActionBroadcastObservable(RxBroadcastModule instance, Context context) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module's method
    // returns null, so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityActionBroadcastObservable(context));
  }
}
