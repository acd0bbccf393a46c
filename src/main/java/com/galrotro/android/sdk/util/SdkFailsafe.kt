/*
 * In dev builds this rethrows the error, or a generic one when it is null; in other builds it
 * ignores the error.
 */
package com.galrotro.android.sdk.util

import com.galrotro.android.environment.SGEnvironment

object SdkFailsafe {

    @JvmStatic
    fun failsafe(t: Throwable?) {
        if (SGEnvironment.isDevBuild()) {
            throw t ?: RuntimeException("SdkFailsafe")
        }
    }
}
