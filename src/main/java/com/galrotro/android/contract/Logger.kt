package com.galrotro.android.contract

/**
 * The SDK's logger: one method per log level, each taking a tag and a message.
 */
interface Logger {

    /**
     * Whether messages of the given [android.util.Log] level are written.
     */
    fun isLoggable(logLevel: Int): Boolean

    /**
     * Messages may be null, and the Throwable in e may be null as well.
     */
    fun v(tag: String, message: String?)

    fun d(tag: String, message: String?)

    fun i(tag: String, message: String?)

    fun w(tag: String, message: String?)

    fun e(tag: String, message: String?)

    fun e(tag: String, message: String?, t: Throwable?)
}
