/*
 * Supplies the PermissionChecker binding: get() takes a Context from its provider and passes it to
 * SdkUtilModule.providePermissionChecker through the static helper, which also checks the result
 * for null. create() and the constructor only store the module and provider; nothing is resolved
 * until get().
 */
package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;

import com.galrotro.android.contract.PermissionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkUtilModule_ProvidePermissionCheckerFactory implements Factory<PermissionChecker> {
  private final SdkUtilModule module;

  private final Provider<Context> contextProvider;

  public SdkUtilModule_ProvidePermissionCheckerFactory(SdkUtilModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionChecker get() {
    return providePermissionChecker(module, contextProvider.get());
  }

  public static SdkUtilModule_ProvidePermissionCheckerFactory create(SdkUtilModule module,
      Provider<Context> contextProvider) {
    return new SdkUtilModule_ProvidePermissionCheckerFactory(module, contextProvider);
  }

  public static PermissionChecker providePermissionChecker(SdkUtilModule instance, Context context) {
    // Throws NullPointerException if the module returns null, so the graph never holds a null
    // PermissionChecker.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionChecker(context));
  }
}
