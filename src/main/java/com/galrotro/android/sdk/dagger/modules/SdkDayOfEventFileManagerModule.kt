/*
 * Supplies the day-of-event repository's file manager from the context named
 * "application_context", as one instance per component.
 */
package com.galrotro.android.sdk.dagger.modules

import android.content.Context
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
internal class SdkDayOfEventFileManagerModule {
    @Provides
    @Singleton
    fun provideDayOfEventRepositoryFileManager(@Named("application_context") context: Context): DayOfEventRepositoryFileManager =
        SdkDayOfEventFileManager(context)
}
