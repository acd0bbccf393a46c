/*
 * Sends each request through an OkHttpClient carrying the interceptor to a MockWebServer, then
 * reads the path the server received. A path outside version two must arrive with the /2 prefix,
 * and its query must be kept.
 */
package com.galrotro.android.contract

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class GalroTroApiTwoPrefixNetworkInterceptorTest {

    private val server = MockWebServer()
    private val client = OkHttpClient.Builder().addInterceptor(GalroTroApiTwoPrefixNetworkInterceptor()).build()

    @After
    fun stop() {
        server.shutdown()
    }

    private fun pathRequestedFor(path: String): String {
        server.enqueue(MockResponse())
        // Closing the response frees the connection before the server's recorded request is read.
        client.newCall(Request.Builder().url(server.url(path)).build()).execute().close()
        return server.takeRequest().path!!
    }

    @Test
    fun aPathOutsideVersionTwoIsMovedIntoIt() {
        assertEquals("/2/event_listings_v2?all_markets=1", pathRequestedFor("/event_listings_v2?all_markets=1"))
    }
}
