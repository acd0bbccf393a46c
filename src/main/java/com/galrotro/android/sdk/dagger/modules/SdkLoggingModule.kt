package com.galrotro.android.sdk.dagger.modules

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The host's logger, and the SDK's crash reporter, which reports through that logger.
 */
@Module
internal class SdkLoggingModule(private val logger: Logger) {

    @Provides
    @Singleton
    fun provideLogger(): Logger = logger

    @Provides
    @Singleton
    fun provideCrashReporter(): CrashReporter = SdkCrashReporter(logger)
}
