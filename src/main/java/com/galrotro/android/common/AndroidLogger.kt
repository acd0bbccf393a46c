/*
 * Writes log text to Android's Log in fixed-size slices. Each level method passes its Log priority
 * to logChunks, which slices the text and hands each slice to logChunk, the one place that prints.
 * The throwable form of e logs the message slices first and then a stack-trace line.
 */
package com.galrotro.android.common

import android.util.Log

import com.galrotro.android.contract.Logger
import com.galrotro.android.environment.SGEnvironment

internal open class AndroidLogger(private val isDebug: Boolean = SGEnvironment.isDevBuild()) : Logger {

    /**
     * Ignores logLevel: the answer is isDebug alone.
     */
    override fun isLoggable(logLevel: Int): Boolean = isDebug

    override fun v(tag: String, message: String?) {
        logChunks(Log.VERBOSE, tag, message)
    }

    override fun w(tag: String, message: String?) {
        logChunks(Log.WARN, tag, message)
    }

    override fun d(tag: String, message: String?) {
        logChunks(Log.DEBUG, tag, message)
    }

    override fun i(tag: String, message: String?) {
        logChunks(Log.INFO, tag, message)
    }

    override fun e(tag: String, message: String?) {
        logChunks(Log.ERROR, tag, message)
    }

    override fun e(tag: String, message: String?, t: Throwable?) {
        logException(tag, message, t)
    }

    open fun logException(tag: String, message: String?, t: Throwable?) {
        logChunks(Log.ERROR, tag, message)
        Log.e(tag, " ^-------[ Error ]", t)
    }

    open fun logChunks(priority: Int, tag: String, message: String?) {
        // Writes the message in pieces of at most LOG_CHUNK_SIZE characters
        val text = message.toString()
        // A null message becomes the text "null" through Kotlin's nullable toString, so it is
        // still logged.
        val length = text.length

        // For 9000 characters the slices are 0..4000, 4000..8000 and 8000..9000; an empty message
        // logs nothing.
        var i = 0
        while (i < length) {
            val start = i
            i = start + LOG_CHUNK_SIZE
            logChunk(priority, tag, text.substring(start, length.coerceAtMost(i)))
        }
    }

    open fun logChunk(priority: Int, tag: String, message: String) {
        Log.println(priority, tag, message)
    }

    companion object {
        private const val LOG_CHUNK_SIZE = 4000
    }
}
