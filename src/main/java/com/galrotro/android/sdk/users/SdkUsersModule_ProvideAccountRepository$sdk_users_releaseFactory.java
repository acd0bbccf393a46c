/*
 * Supplies an AccountRepository to Dagger by delegating to SdkUsersModule. The factory keeps the
 * module and three providers. Each get() call pulls a CoreGalroTroApi, an AuthController and an
 * RxSchedulerFactory from them and passes them to the static proxy, which calls the module's
 * provides method. Nothing is cached here, so whether repeated get() calls share one repository
 * depends on the module method and on any scoping applied around this factory.
 */
package com.galrotro.android.sdk.users;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.users.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkUsersModule_ProvideAccountRepository$sdk_users_releaseFactory implements Factory<AccountRepository> {
  private final SdkUsersModule module;

  private final Provider<CoreGalroTroApi> apiProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<RxSchedulerFactory> rxSchedProvider;

  public SdkUsersModule_ProvideAccountRepository$sdk_users_releaseFactory(SdkUsersModule module,
      Provider<CoreGalroTroApi> apiProvider, Provider<AuthController> authControllerProvider,
      Provider<RxSchedulerFactory> rxSchedProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.authControllerProvider = authControllerProvider;
    this.rxSchedProvider = rxSchedProvider;
  }

  @Override
  public AccountRepository get() {
    // Providers are resolved on each call rather than at construction, so dependencies are only
    // requested when a repository is actually asked for.
    return provideAccountRepository$sdk_users_release(module, apiProvider.get(), authControllerProvider.get(), rxSchedProvider.get());
  }

  public static SdkUsersModule_ProvideAccountRepository$sdk_users_releaseFactory create(SdkUsersModule module,
      Provider<CoreGalroTroApi> apiProvider, Provider<AuthController> authControllerProvider,
      Provider<RxSchedulerFactory> rxSchedProvider) {
    return new SdkUsersModule_ProvideAccountRepository$sdk_users_releaseFactory(module, apiProvider, authControllerProvider, rxSchedProvider);
  }

  /** Proxies {@link SdkUsersModule#provideAccountRepository$sdk_users_release(CoreGalroTroApi, AuthController, RxSchedulerFactory)}. */
  public static AccountRepository provideAccountRepository$sdk_users_release(SdkUsersModule instance, CoreGalroTroApi api, AuthController authController, RxSchedulerFactory rxSched) {
    // checkNotNullFromProvides throws if the module method returns null, so a null repository
    // never reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountRepository$sdk_users_release(api, authController, rxSched));
  }
}
