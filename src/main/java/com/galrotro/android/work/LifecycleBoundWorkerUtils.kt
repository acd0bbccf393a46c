package com.galrotro.android.work

object LifecycleBoundWorkerUtils {

    /**
     * Generates a unique name using the simple name of [T] with an
     * optional suffix for further differentiation.
     */
    inline fun <reified T> scopedUniqueName(suffix: String? = ""): String {
        // An empty or null suffix adds nothing; "sync" gives a name ending in ".Foo.sync" for
        // class Foo.
        val normalizedSuffix = if (suffix.isNullOrEmpty()) "" else ".$suffix"
        return "com.galrotro.android.work.galrotro.work.${T::class.java.simpleName}$normalizedSuffix"
    }
}
