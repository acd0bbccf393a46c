/*
 * Supplies an RxPayoutMethodStore for dependency injection by resolving four dependencies (the SDK
 * API, network status service, scheduler factory and payment methods store) and passing them to
 * SdkPayoutsModule. The constructor only stores the providers; nothing is fetched until get()
 * runs. The static provide method accepts already-resolved values instead of providers.
 */
package com.galrotro.android.sdk.payout;

import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.network.SdkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory implements Factory<RxPayoutMethodStore> {
  private final SdkPayoutsModule module;

  private final Provider<SdkApi> apiProvider;

  private final Provider<NetworkStatusService> networkStatusServiceProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<RxPaymentMethodsStore> paymentMethodsStoreProvider;

  public SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory(SdkPayoutsModule module,
      Provider<SdkApi> apiProvider, Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxPaymentMethodsStore> paymentMethodsStoreProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.paymentMethodsStoreProvider = paymentMethodsStoreProvider;
  }

  @Override
  public RxPayoutMethodStore get() {
    // Each call resolves all four providers in argument order, so a provider that creates new
    // objects yields fresh dependencies for every store built here.
    return providePayoutMethodStore$sdk_payouts_release(module, apiProvider.get(), networkStatusServiceProvider.get(), rxSchedulerFactoryProvider.get(), paymentMethodsStoreProvider.get());
  }

  public static SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory create(
      SdkPayoutsModule module, Provider<SdkApi> apiProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxPaymentMethodsStore> paymentMethodsStoreProvider) {
    // Equivalent to calling the constructor; it offers a static entry point with the same argument
    // order.
    return new SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory(module, apiProvider, networkStatusServiceProvider, rxSchedulerFactoryProvider, paymentMethodsStoreProvider);
  }

  public static RxPayoutMethodStore providePayoutMethodStore$sdk_payouts_release(
      SdkPayoutsModule instance, SdkApi api, NetworkStatusService networkStatusService,
      RxSchedulerFactory rxSchedulerFactory, RxPaymentMethodsStore paymentMethodsStore) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of this method never receive a null store.
    return Preconditions.checkNotNullFromProvides(instance.providePayoutMethodStore$sdk_payouts_release(api, networkStatusService, rxSchedulerFactory, paymentMethodsStore));
  }
}
