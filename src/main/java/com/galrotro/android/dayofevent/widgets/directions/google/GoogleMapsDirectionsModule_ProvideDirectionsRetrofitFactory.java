/*
 * Builds the Retrofit instance for directions requests by passing an OkHttpClient and an
 * RxSchedulerFactory2 to the module's provideDirectionsRetrofit. On each get() both inputs are
 * taken from their providers and handed to the static helper. The helper can also be called
 * directly with explicit arguments, and it throws if the module returns null.
 */
package com.galrotro.android.dayofevent.widgets.directions.google;

import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory implements Factory<Retrofit> {
  private final GoogleMapsDirectionsModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider;

  public GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory(
      GoogleMapsDirectionsModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.rxSchedulerFactory2Provider = rxSchedulerFactory2Provider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the OkHttpClient provider runs before the
    // scheduler provider on every call, and neither value is kept between calls.
    return provideDirectionsRetrofit(module, okHttpClientProvider.get(), rxSchedulerFactory2Provider.get());
  }

  public static GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory create(
      GoogleMapsDirectionsModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider) {
    return new GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory(module, okHttpClientProvider, rxSchedulerFactory2Provider);
  }

  public static Retrofit provideDirectionsRetrofit(GoogleMapsDirectionsModule instance,
      OkHttpClient okHttpClient, RxSchedulerFactory2 rxSchedulerFactory2) {
    // A null from the module throws here, so get() never hands back a null Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideDirectionsRetrofit(okHttpClient, rxSchedulerFactory2));
  }
}
