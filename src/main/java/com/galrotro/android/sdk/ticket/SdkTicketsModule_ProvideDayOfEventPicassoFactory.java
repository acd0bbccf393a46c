/*
 * Dagger factory for the day-of-event PicassoCompat. Nothing is built at construction or in
 * create(); each get() fetches a Context from the provider and forwards it through the static
 * provideDayOfEventPicasso to the module singleton, whose result checkNotNullFromProvides rejects
 * if null. The factory keeps no instance of its own, so each get() repeats the module call.
 */
package com.galrotro.android.sdk.ticket;

import android.content.Context;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkTicketsModule_ProvideDayOfEventPicassoFactory implements Factory<PicassoCompat> {
  private final Provider<Context> contextProvider;

  public SdkTicketsModule_ProvideDayOfEventPicassoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PicassoCompat get() {
    return provideDayOfEventPicasso(contextProvider.get());
  }

  public static SdkTicketsModule_ProvideDayOfEventPicassoFactory create(
      Provider<Context> contextProvider) {
    return new SdkTicketsModule_ProvideDayOfEventPicassoFactory(contextProvider);
  }

  public static PicassoCompat provideDayOfEventPicasso(Context context) {
    return Preconditions.checkNotNullFromProvides(SdkTicketsModule.INSTANCE.provideDayOfEventPicasso(context));
  }
}
