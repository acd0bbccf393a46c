/*
 * Supplies a UserClient to Dagger from SdkUsersModule, built from a Context, an SdkAuthController
 * and an SdkApi. The three providers are held by the factory and queried afresh on every get().
 * The static proxy can also be called directly with ready instances, bypassing the providers. No
 * instance is retained here, so sharing across calls is decided by the module method or an outer
 * scope.
 */
package com.galrotro.android.sdk.users;

import android.content.Context;

import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.network.SdkApi;
import com.galrotro.android.sdk.user.UserClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory implements Factory<UserClient> {
  private final SdkUsersModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SdkAuthController> sdkAuthControllerProvider;

  private final Provider<SdkApi> sdkApiProvider;

  public SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory(SdkUsersModule module,
      Provider<Context> contextProvider, Provider<SdkAuthController> sdkAuthControllerProvider,
      Provider<SdkApi> sdkApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sdkAuthControllerProvider = sdkAuthControllerProvider;
    this.sdkApiProvider = sdkApiProvider;
  }

  @Override
  public UserClient get() {
    // Argument order must match the proxy's signature: context, then auth controller, then API.
    return provideUserClient$sdk_users_release(module, contextProvider.get(), sdkAuthControllerProvider.get(), sdkApiProvider.get());
  }

  public static SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory create(SdkUsersModule module,
      Provider<Context> contextProvider, Provider<SdkAuthController> sdkAuthControllerProvider,
      Provider<SdkApi> sdkApiProvider) {
    return new SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory(module, contextProvider, sdkAuthControllerProvider, sdkApiProvider);
  }

  /** Proxies {@link SdkUsersModule#provideUserClient$sdk_users_release(Context, SdkAuthController, SdkApi)}. */
  public static UserClient provideUserClient$sdk_users_release(SdkUsersModule instance, Context context, SdkAuthController sdkAuthController, SdkApi sdkApi) {
    // The module's return value is checked, so a null from provideUserClient fails here rather
    // than later at a use site.
    return Preconditions.checkNotNullFromProvides(instance.provideUserClient$sdk_users_release(context, sdkAuthController, sdkApi));
  }
}
