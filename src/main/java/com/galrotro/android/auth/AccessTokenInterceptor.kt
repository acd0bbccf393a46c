package com.galrotro.android.auth

import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.api.model.Headers
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs each request with the signed-in user's access token; requests go out unsigned while
 * nobody is signed in, and a request that carries its own authorization keeps it.
 */
class AccessTokenInterceptor(
    private val accessTokenProvider: AccessTokenProvider,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Read on every request, so a sign-in or sign-out applies to the next request.
        val token = accessTokenProvider.accessToken
        // A request that has no token to add is sent as it is.
        if (token == null || request.header(Headers.AUTHORIZATION) != null) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder()
                .header(Headers.AUTHORIZATION, Headers.buildGalroTroAuthorizationTokenHeader(token))
                .build()
        )
    }
}
