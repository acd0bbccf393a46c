/*
 * Dagger bindings for the SDK's user layer: a UserClient built from the application context,
 * SdkAuthController and SdkApi, and an AccountRepository built from the core API, AuthController
 * and scheduler factory. Neither provider carries a scope, so each injection builds a new
 * instance.
 */
package com.galrotro.android.sdk.users

import android.content.Context
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.auth.SdkAuthController
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.android.sdk.user.UserClient
import com.galrotro.android.users.AccountRepository
import com.galrotro.android.users.AccountRepositoryImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
internal class SdkUsersModule {

    /**
     * The Named qualifier must match the one on the bound application Context, or Dagger finds no
     * binding; JvmName fixes the JVM-visible method name.
     */
    @Provides
    @JvmName("provideUserClient\$sdk_users_release")
    internal fun provideUserClient(
        @Named("application_context") context: Context,
        sdkAuthController: SdkAuthController,
        sdkApi: SdkApi,
    ): UserClient = UserClientImpl(context, sdkAuthController, sdkApi)

    /**
     * Uses the core API and generic AuthController, not the SDK-specific ones that
     * provideUserClient takes.
     */
    @Provides
    @JvmName("provideAccountRepository\$sdk_users_release")
    internal fun provideAccountRepository(
        api: CoreGalroTroApi,
        authController: AuthController,
        rxSched: RxSchedulerFactory,
    ): AccountRepository = AccountRepositoryImpl(api, authController, rxSched)
}
