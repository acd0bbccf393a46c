/*
 * Holds the values the SDK is built with and hands them to the dependency graph. Each value sits
 * under a @Named key that consumers such as SdkApiModule must spell exactly the same way, and the
 * base URL is provided with no qualifier.
 */
package com.galrotro.android.sdk.dagger.modules

import android.app.Application
import android.content.Context
import android.net.Uri

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.HttpUrl

@Module
internal class BaseSdkModule(
  private val context: Context,
  private val clientId: String,
  private val sdkVersion: String,
  private val redirectUri: Uri?,
  private val scopes: List<String>,
  private val baseUrl: HttpUrl
) {
  @Provides @Named("application_context") fun provideContext(): Context {
    return context
  }

  // The modules shared with the app (contacts, Markdown) ask for the context with no name.
  @Provides fun provideUnnamedContext(): Context {
    return context
  }

  @Provides fun provideApplication(): Application {
    // The cast throws ClassCastException if the application context is not an Application
    // instance.
    return context.applicationContext as Application
  }

  @Provides @Named("sge_client_id") fun provideClientId(): String {
    return clientId
  }

  @Provides @Named("sge_sdk_version") fun provideSdkVersion(): String {
    return sdkVersion
  }

  /**
   * The type is nullable, so consumers receive null when no redirect URI was configured.
   */
  @Provides @Named("sge_oauth_redirect_uri") fun provideRedirectUri(): Uri? {
    return redirectUri
  }

  @Provides @Named("sge_oauth_scopes") fun provideOauthScope(): List<String> {
    return scopes
  }

  @Provides fun provideBaseUrl(): HttpUrl {
    return baseUrl
  }
}
