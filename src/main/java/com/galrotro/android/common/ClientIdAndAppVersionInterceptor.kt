package com.galrotro.android.common

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the API who calls it: the client id as the `client_id` query parameter (as in the OAuth
 * requests), and the SDK's version and session as headers.
 */
class ClientIdAndAppVersionInterceptor(
    private val clientId: String,
    private val appVersion: String,
    private val sessionId: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // setQueryParameter replaces any client_id already in the url, so a request never carries
        // two.
        val url = request.url.newBuilder()
            .setQueryParameter(PARAM_CLIENT_ID, clientId)
            .build()
        return chain.proceed(
            request.newBuilder()
                .url(url)
                .header(HEADER_APP_VERSION, appVersion)
                .header(HEADER_SESSION_ID, sessionId)
                .build()
        )
    }

    companion object {
        const val PARAM_CLIENT_ID = "client_id"
        const val HEADER_APP_VERSION = "X-App-Version"
        const val HEADER_SESSION_ID = "X-Session-Id"
    }
}
