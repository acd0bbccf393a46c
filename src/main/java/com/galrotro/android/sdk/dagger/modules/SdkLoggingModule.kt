package com.galrotro.android.sdk.dagger.modules

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.crashing.DebugCrashReporter
import com.galrotro.android.crashing.NoopCrashReporter
import com.galrotro.android.environment.SGEnvironment
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The host's logger, and the SDK's crash reporter: the SDK reports to no crash service, and a dev
 * build throws what would be a failsafe or a crash.
 */
@Module
internal class SdkLoggingModule(private val logger: Logger) {

    /**
     * The logger passed to this module's constructor, so whoever builds the graph supplies it.
     */
    @Provides
    @Singleton
    fun provideLogger(): Logger = logger

    /**
     * A singleton, so the dev-build check runs once, on first injection, and the choice holds for
     * the graph's life.
     */
    @Provides
    @Singleton
    fun provideCrashReporter(): CrashReporter =
        if (SGEnvironment.isDevBuild()) DebugCrashReporter() else NoopCrashReporter()
}
