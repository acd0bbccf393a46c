/*
 * Creates one SdkPreferences singleton from the application context and exposes it as both
 * DayOfEventRepositoryPreferences and PreferencesLocation. Day-of-event and location code
 * therefore read and write through the same instance.
 */
package com.galrotro.android.sdk.dagger.modules

import android.content.Context

import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences
import com.galrotro.android.location.controller.PreferencesLocation
import com.galrotro.android.sdk.SdkPreferences

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
internal abstract class SdkPreferencesModule {
  @Binds
  abstract fun bindAsDayOfEventRepositoryPreferences(sdkPreferences: SdkPreferences): DayOfEventRepositoryPreferences

  @Binds
  abstract fun bindAsPreferencesLocation(sdkPreferences: SdkPreferences): PreferencesLocation

  companion object {
    @Singleton
    @Provides
    fun provideSdkPreferences(@Named("application_context") context: Context): SdkPreferences {
      // @Singleton makes this run once per component.
      return SdkPreferences(context)
    }
  }
}
