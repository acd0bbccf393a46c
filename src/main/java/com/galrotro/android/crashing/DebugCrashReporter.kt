/*
 * Makes failsafe and crash throw a RuntimeException that wraps the given throwable; every other
 * call is inherited from NoopCrashReporter.
 */
package com.galrotro.android.crashing

class DebugCrashReporter : NoopCrashReporter() {
    override fun failsafe(throwable: Throwable) {
        throw RuntimeException("failsafe() called", throwable)
    }

    override fun crash(throwable: Throwable) {
        throw RuntimeException("crash() called", throwable)
    }
}
