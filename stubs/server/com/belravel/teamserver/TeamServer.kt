// Stand-in for the team's server (the app's config_base_url), on loopback: it serves the home feed from its data
// file and credits the loyalty actions that the app sends, keeping the count of each in memory.
package com.belravel.teamserver

import java.io.File
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class TeamServer(private val homeFeed: File = File("stubs/server/data/home-feed.json")) {

    private val server = MockWebServer()
    private val loyaltyCredits = mutableMapOf<String, Int>()

    /** Starts the server; returns its base URL, which ends in "/". */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start(InetAddress.getLoopbackAddress(), 0)
        return server.url("/").toString()
    }

    fun shutdown() = server.shutdown()

    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath
        return when {
            request.method == "GET" && path == "/cards/home" ->
                MockResponse().setHeader("Content-Type", "application/json").setBody(homeFeed.readText())
            request.method == "POST" && (path == "/loyalty/actions" || path == "/loyalty/beacons") -> {
                val credits = synchronized(loyaltyCredits) {
                    loyaltyCredits.merge(path, 1, Int::plus)
                }
                MockResponse().setResponseCode(201).setHeader("Content-Type", "application/json")
                    .setBody("{\"credited\":$credits}")
            }
            else -> MockResponse().setResponseCode(404)
        }
    }
}
