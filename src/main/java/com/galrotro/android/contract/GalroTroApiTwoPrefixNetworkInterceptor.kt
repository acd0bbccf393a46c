package com.galrotro.android.contract

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Keeps every request on version 2 of the API: a path that does not start with the "2" segment
 * (an absolute path in a Retrofit annotation drops the base URL's path) gets it put in front.
 */
class GalroTroApiTwoPrefixNetworkInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        // A path already under 2 passes unchanged, so the prefix is never doubled.
        if (url.pathSegments.firstOrNull() == PREFIX) {
            return chain.proceed(request)
        }
        // The encoded path keeps its leading slash, so /users/me becomes /2/users/me.
        val prefixed = url.newBuilder()
            .encodedPath("/$PREFIX${url.encodedPath}")
            .build()
        return chain.proceed(request.newBuilder().url(prefixed).build())
    }

    companion object {
        const val PREFIX = "2"
    }
}
