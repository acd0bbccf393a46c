/*
 * Implements each CrashReporter method as a no-op that returns Unit, so code can report without
 * checking whether crash reporting is enabled. The class is open, so a subclass can override only
 * the calls it wants to act on and inherit silence for the rest.
 */
package com.galrotro.android.crashing

import com.galrotro.android.contract.CrashReporter

/**
 * A [CrashReporter] that reports nothing: every call is ignored.
 */
open class NoopCrashReporter : CrashReporter {
    override fun setUserIdentifier(identifier: Int?) = Unit

    override fun setString(key: String, value: String) = Unit

    override fun setInt(key: String, value: Int) = Unit

    override fun setFloat(key: String, value: Float) = Unit

    override fun setLong(key: String, value: Long) = Unit

    override fun setDouble(key: String, value: Double) = Unit

    override fun setBool(key: String, value: Boolean) = Unit

    override fun log(priority: Int, tag: String, msg: String) = Unit

    override fun log(msg: String) = Unit

    override fun logException(throwable: Throwable) = Unit

    @Deprecated("This is a nullable form of logException for backward compatibility", replaceWith = ReplaceWith("logException(throwable)"))
    override fun logExceptionDeprecated(throwable: Throwable?) = Unit

    override fun failsafe(throwable: Throwable) = Unit

    /**
     * This does not throw or stop the process; the throwable is dropped like every other call.
     */
    override fun crash(throwable: Throwable) = Unit

    override fun setAnalyticsSessionId(sessionIdString: String) = Unit
}
