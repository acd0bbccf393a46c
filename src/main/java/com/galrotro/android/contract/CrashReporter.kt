/*
 * Declares the crash-reporting contract: a user id, typed key-value attributes, log lines,
 * exceptions at three levels (logged, failsafe, crash) and an analytics session id. The companion
 * holds one shared instance, which must be assigned before it is first read.
 */
package com.galrotro.android.contract

/**
 * Handles reporting exceptions
 */
@Suppress("TooManyFunctions")
interface CrashReporter {

    /**
     * User id, can be null in certain cases
     */
    fun setUserIdentifier(identifier: Int?)

    fun setString(key: String, value: String)

    fun setInt(key: String, value: Int)

    fun setFloat(key: String, value: Float)

    fun setLong(key: String, value: Long)

    fun setDouble(key: String, value: Double)

    fun setBool(key: String, value: Boolean)

    fun log(priority: Int, tag: String, msg: String)

    fun log(msg: String)

    fun logException(throwable: Throwable)

    @Deprecated(message = "This is a nullable form of logException for backward compatibility. New uses of this should consider null to be undefined behavior", replaceWith = ReplaceWith("logException(throwable)"))
    fun logExceptionDeprecated(throwable: Throwable?)

    /**
     * Non-fatal exceptions that probably should never happen
     */
    fun failsafe(throwable: Throwable)

    /**
     * Fatal exceptions
     */
    fun crash(throwable: Throwable)

    fun setAnalyticsSessionId(sessionIdString: String)

    companion object {
        // Reading this before it is assigned throws UninitializedPropertyAccessException, and
        // every caller sees whichever instance was assigned last.
        lateinit var crashReporter: CrashReporter
    }
}
