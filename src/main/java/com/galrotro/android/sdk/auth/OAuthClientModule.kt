/*
 * Feeds the graph from the delegate the host passes in and from OAuthClientImpl,
 * SdkAuthCredentialsStoreImpl and SdkAuthControllerImpl, each exposed under its interfaces. Client
 * and store providers are @Singleton; the controller providers are not.
 */
package com.galrotro.android.sdk.auth

import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Binds the SDK's sign-in: the OAuth client and the one auth controller, seen through each of its
 * interfaces. The host gives the delegate that builds the sign-in intent.
 */
@Module
class OAuthClientModule(private val oAuthFlowDelegate: OAuthFlowDelegate) {

    @Provides
    @JvmName("providesOAuthFlowDelegate\$sdk_auth_release")
    internal fun providesOAuthFlowDelegate(): OAuthFlowDelegate = oAuthFlowDelegate

    @Provides
    @Singleton
    @JvmName("providesOAuthClient\$sdk_auth_release")
    internal fun providesOAuthClient(oAuthClient: OAuthClientImpl): OAuthClient = oAuthClient

    @Provides
    @Singleton
    @JvmName("providesOAuthClientPrivate\$sdk_auth_release")
    internal fun providesOAuthClientPrivate(oAuthClient: OAuthClientImpl): OAuthClientPrivate = oAuthClient

    /**
     * There is one credential store per component, so every user of SdkAuthCredentialsStore in it
     * sees the same instance.
     */
    @Provides
    @Singleton
    @JvmName("provideSdkAuthCredentialsStore\$sdk_auth_release")
    internal fun provideSdkAuthCredentialsStore(sdkAuthCredentialsStore: SdkAuthCredentialsStoreImpl): SdkAuthCredentialsStore =
        sdkAuthCredentialsStore

    @Provides
    @JvmName("provideSdkAuthController\$sdk_auth_release")
    internal fun provideSdkAuthController(sdkAuthController: SdkAuthControllerImpl): SdkAuthController = sdkAuthController

    @Provides
    @JvmName("provideAuthController\$sdk_auth_release")
    internal fun provideAuthController(authController: SdkAuthControllerImpl): AuthController = authController

    @Provides
    @JvmName("provideAuthLogoutController\$sdk_auth_release")
    internal fun provideAuthLogoutController(authController: SdkAuthControllerImpl): AuthLogoutController = authController

    @Provides
    @JvmName("provideAccessTokenProvider\$sdk_auth_release")
    internal fun provideAccessTokenProvider(authController: SdkAuthControllerImpl): AccessTokenProvider = authController
}
