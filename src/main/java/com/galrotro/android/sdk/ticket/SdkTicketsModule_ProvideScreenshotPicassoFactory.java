/*
 * Dagger factory for the screenshot PicassoCompat, which, unlike the day-of-event one, also takes
 * a list of OkHttp interceptors. Each get() resolves both providers and passes the Context and the
 * list through the static provideScreenshotPicasso to the module singleton, and
 * checkNotNullFromProvides throws if that returns null.
 */
package com.galrotro.android.sdk.ticket;

import android.content.Context;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class SdkTicketsModule_ProvideScreenshotPicassoFactory implements Factory<PicassoCompat> {
  private final Provider<Context> contextProvider;

  private final Provider<List<Interceptor>> interceptorsProvider;

  public SdkTicketsModule_ProvideScreenshotPicassoFactory(Provider<Context> contextProvider,
      Provider<List<Interceptor>> interceptorsProvider) {
    this.contextProvider = contextProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public PicassoCompat get() {
    // Both providers are resolved in argument order, Context first; nothing is cached here, so
    // every call re-resolves them and repeats the module call.
    return provideScreenshotPicasso(contextProvider.get(), interceptorsProvider.get());
  }

  public static SdkTicketsModule_ProvideScreenshotPicassoFactory create(
      Provider<Context> contextProvider, Provider<List<Interceptor>> interceptorsProvider) {
    return new SdkTicketsModule_ProvideScreenshotPicassoFactory(contextProvider, interceptorsProvider);
  }

  public static PicassoCompat provideScreenshotPicasso(Context context,
      List<Interceptor> interceptors) {
    return Preconditions.checkNotNullFromProvides(SdkTicketsModule.INSTANCE.provideScreenshotPicasso(context, interceptors));
  }
}
