/*
 * Produces the ResourcesHelper binding from SdkUtilModule, using a Context fetched on each get()
 * call. The static provideResourceHelper method does the work and can be used without building a
 * factory; it rejects a null result from the module.
 */
package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;

import com.galrotro.android.common.ResourcesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkUtilModule_ProvideResourceHelperFactory implements Factory<ResourcesHelper> {
  private final SdkUtilModule module;

  private final Provider<Context> contextProvider;

  public SdkUtilModule_ProvideResourceHelperFactory(SdkUtilModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourcesHelper get() {
    // Every call re-reads the Context provider and calls the module again, so repeated get() calls
    // return distinct helpers unless the module method hands back a shared one.
    return provideResourceHelper(module, contextProvider.get());
  }

  public static SdkUtilModule_ProvideResourceHelperFactory create(SdkUtilModule module,
      Provider<Context> contextProvider) {
    return new SdkUtilModule_ProvideResourceHelperFactory(module, contextProvider);
  }

  public static ResourcesHelper provideResourceHelper(SdkUtilModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideResourceHelper(context));
  }
}
