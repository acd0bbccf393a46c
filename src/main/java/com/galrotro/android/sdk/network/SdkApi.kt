package com.galrotro.android.sdk.network

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.support.api.SupportInfoApi
import com.galrotro.api.model.response.AuthResponse
import retrofit2.Retrofit
import rx.Single

/**
 * The SDK's REST client: the calls every feature makes, the support info, and the sign-in's code
 * exchange. Its [retrofit] builds the services of features that bring their own.
 */
interface SdkApi : CoreGalroTroApi, SupportInfoApi {
    /**
     * Retrofit.create on this gives a service sharing this client's base URL, converters, call
     * adapters and HTTP client.
     */
    val retrofit: Retrofit

    /**
     * Exchanges the authorization code of a sign-in for an access token, proving the sign-in
     * with the PKCE code verifier.
     */
    fun authenticate(codeVerifier: String, code: String): Single<AuthResponse>
}
