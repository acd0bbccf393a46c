/*
 * Carries one vault request over OkHttp: it copies the method, url and headers, sends the body as
 * JSON, and runs the call synchronously on the calling thread.
 */
package com.galrotro.spreedly.http

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * [HttpClient] over OkHttp.
 */
class OkHttpSpreedlyClient(private val client: OkHttpClient = OkHttpClient()) : HttpClient {

    override fun execute(method: String, url: String, headers: Map<String, String>, body: String): HttpClient.Response {
        val request = Request.Builder()
            .url(url)
            .apply { headers.forEach { (name, value) -> header(name, value) } }
            .method(method, body.toRequestBody(JSON))
            .build()
        // The use block closes the response, so the body is read into a string before the block
        // ends.
        client.newCall(request).execute().use { response ->
            return HttpClient.Response(response.code, response.body?.string())
        }
    }

    private companion object {
        val JSON = "application/json".toMediaType()
    }
}
