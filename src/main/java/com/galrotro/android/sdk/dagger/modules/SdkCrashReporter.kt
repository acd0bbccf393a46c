package com.galrotro.android.sdk.dagger.modules

import android.util.Log
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.sdk.util.SdkFailsafe

/**
 * The SDK has no crash service of its own: reports go to the host's logger, with the keys set so
 * far; a failsafe throws in dev builds (see [SdkFailsafe]) and a crash always throws.
 */
internal class SdkCrashReporter(private val logger: Logger) : CrashReporter {

    private val keys = LinkedHashMap<String, Any?>()

    override fun setUserIdentifier(identifier: Int?) {
        keys[KEY_USER] = identifier
    }

    override fun setString(key: String, value: String) {
        keys[key] = value
    }

    override fun setInt(key: String, value: Int) {
        keys[key] = value
    }

    override fun setFloat(key: String, value: Float) {
        keys[key] = value
    }

    override fun setLong(key: String, value: Long) {
        keys[key] = value
    }

    override fun setDouble(key: String, value: Double) {
        keys[key] = value
    }

    override fun setBool(key: String, value: Boolean) {
        keys[key] = value
    }

    override fun setAnalyticsSessionId(sessionIdString: String) {
        keys[KEY_SESSION] = sessionIdString
    }

    override fun log(priority: Int, tag: String, msg: String) {
        when (priority) {
            Log.VERBOSE -> logger.v(tag, msg)
            Log.DEBUG -> logger.d(tag, msg)
            Log.INFO -> logger.i(tag, msg)
            Log.WARN -> logger.w(tag, msg)
            else -> logger.e(tag, msg)
        }
    }

    override fun log(msg: String) {
        logger.i(TAG, msg)
    }

    override fun logException(throwable: Throwable) {
        logger.e(TAG, "exception $keys", throwable)
    }

    @Deprecated("This is a nullable form of logException for backward compatibility. New uses of this should consider null to be undefined behavior")
    override fun logExceptionDeprecated(throwable: Throwable?) {
        logger.e(TAG, "exception $keys", throwable)
    }

    override fun failsafe(throwable: Throwable) {
        logger.e(TAG, "failsafe $keys", throwable)
        SdkFailsafe.failsafe(throwable)
    }

    override fun crash(throwable: Throwable) {
        logger.e(TAG, "crash $keys", throwable)
        throw throwable
    }

    private companion object {
        const val TAG = "SdkCrashReporter"
        const val KEY_USER = "user"
        const val KEY_SESSION = "analytics_session"
    }
}
