package com.galrotro.android.environment

/**
 * Facts about the build that the SDK runs in.
 */
object SGEnvironment {

    /**
     * Whether this is a development build, which logs more and checks more. A build has no
     * build types here, so the system property `galrotro.devBuild=true` marks one; without it
     * the SDK behaves as in a release build.
     */
    @JvmStatic
    fun isDevBuild(): Boolean = java.lang.Boolean.getBoolean("galrotro.devBuild")
}
