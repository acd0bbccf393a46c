package com.galrotro.spreedly.http

import java.io.IOException

/**
 * Carries one request of the vault client and hands back the status and body of the answer.
 */
interface HttpClient {
    @Throws(IOException::class)
    fun execute(method: String, url: String, headers: Map<String, String>, body: String): Response

    /**
     * body is null when the answer carries none.
     */
    class Response(val code: Int, val body: String?)
}
