/*
 * Dagger factory for the barcode size Rect. Each get() asks its Context provider for a Context and
 * hands it to the static provideBarcodeSizes, which calls the module singleton and, through
 * checkNotNullFromProvides, throws instead of returning null. create() only wraps the provider, so
 * no Context is requested until get() runs.
 */
package com.galrotro.android.sdk.ticket;

import android.content.Context;
import android.graphics.Rect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkTicketsModule_ProvideBarcodeSizesFactory implements Factory<Rect> {
  private final Provider<Context> contextProvider;

  public SdkTicketsModule_ProvideBarcodeSizesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Rect get() {
    return provideBarcodeSizes(contextProvider.get());
  }

  public static SdkTicketsModule_ProvideBarcodeSizesFactory create(
      Provider<Context> contextProvider) {
    return new SdkTicketsModule_ProvideBarcodeSizesFactory(contextProvider);
  }

  public static Rect provideBarcodeSizes(Context context) {
    return Preconditions.checkNotNullFromProvides(SdkTicketsModule.INSTANCE.provideBarcodeSizes(context));
  }
}
