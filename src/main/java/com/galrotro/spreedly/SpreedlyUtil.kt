package com.galrotro.spreedly

import com.galrotro.android.contract.Logger
import com.galrotro.spreedly.http.HttpClient
import com.galrotro.domain.common.constraint.ProtectedString
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.io.IOException

/**
 * Sends the vault's requests: the body as JSON, the credentials (Basic authorization with the
 * secret, else the environment key as a query parameter), and reads the answer into a model. A
 * success or a rejected payment method (422) is read; any other answer throws [SpreedlyException].
 * The system property [PROPERTY_BASE_URL], when set, sends the requests to another vault server.
 */
internal class SpreedlyUtil(
    private val environmentKey: String,
    private val apiSecret: String?,
    private val client: HttpClient,
    private val base64Converter: Base64Converter,
    private val logger: Logger,
) {
    /** Protected values (account numbers) go to the vault as the plain text they protect. */
    private val gson = GsonBuilder()
        .registerTypeAdapter(ProtectedString::class.java, JsonSerializer<ProtectedString> { value, _, _ -> JsonPrimitive(value.value) })
        .create()

    @Throws(IOException::class, SpreedlyException::class)
    fun <T> post(url: String, body: Any, responseClass: Class<T>): T? = send("POST", url, body, responseClass)

    @Throws(IOException::class, SpreedlyException::class)
    fun <T> put(url: String, body: Any, responseClass: Class<T>): T? = send("PUT", url, body, responseClass)

    private fun <T> send(method: String, url: String, body: Any, responseClass: Class<T>): T? {
        // resolve runs first, so the base url property also applies to the credentials below;
        // toHttpUrl throws IllegalArgumentException for a malformed url.
        var target = resolve(url).toHttpUrl()
        val headers = mutableMapOf("Content-Type" to "application/json", "Accept" to "application/json")
        // Without a secret the environment key goes in the query; with one, both travel only in
        // the Basic header.
        if (apiSecret == null) {
            target = target.newBuilder().addQueryParameter("environment_key", environmentKey).build()
        } else {
            // Encodes "key:secret" as Basic authorization expects, e.g. "abc:xyz" becomes "Basic
            // YWJjOnh5eg==".
            headers["Authorization"] = "Basic " + base64Converter.encode("$environmentKey:$apiSecret".toByteArray())
        }

        // encodedPath leaves out the query, so the environment key never reaches the log.
        logger.d(TAG, "$method ${target.encodedPath}")
        val response = client.execute(method, target.toString(), headers, gson.toJson(body))
        logger.d(TAG, "$method ${target.encodedPath} -> ${response.code}")

        // 422 passes through so the rejected payment method's body is read into the model like a
        // success.
        if (response.code !in 200..299 && response.code != 422) {
            throw SpreedlyException(response.code, response.body)
        }
        try {
            // Returns null when the answer has no body or an empty one.
            return gson.fromJson(response.body, responseClass)
        } catch (e: JsonParseException) {
            // Turned into an IOException so callers handle an unreadable answer like a network
            // failure.
            throw IOException("Unreadable vault answer", e)
        }
    }

    private fun resolve(url: String): String {
        // Without the property, url is used as given.
        val base = System.getProperty(PROPERTY_BASE_URL) ?: return url
        return base.trimEnd('/') + "/" + url.substringAfter("://").substringAfter('/')
    }

    companion object {
        const val PROPERTY_BASE_URL = "spreedly_base_url"
        private const val TAG = "Spreedly"
    }
}
