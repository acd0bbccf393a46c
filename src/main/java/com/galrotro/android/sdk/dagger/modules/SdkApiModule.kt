/*
 * Builds two singleton SdkApi clients from the values BaseSdkModule provides and exposes them
 * under the API interfaces the rest of the code injects. The unqualified client is bound as both
 * CoreGalroTroApi and SupportInfoApi, so they share one instance, while the @LongTimeout client is
 * bound only as the @LongTimeout CoreGalroTroApi. The two clients differ only in their last
 * constructor argument, 10 versus 60, and in their cache directory.
 */
package com.galrotro.android.sdk.dagger.modules

import android.content.Context

import com.google.gson.Gson
import com.galrotro.android.auth.SessionId
import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.sdk.network.LongTimeout
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.android.sdk.network.SdkApiImpl
import com.galrotro.android.support.api.SupportInfoApi

import dagger.Binds
import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import java.io.File
import java.util.UUID

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.HttpUrl

/**
 * Binds and provides API implementations
 */
@Module
internal abstract class SdkApiModule {
  @Binds abstract fun bindCoreGalroTroApi(sdkApi: SdkApi): CoreGalroTroApi

  @LongTimeout @Binds abstract fun bindLongTimeoutGalroTroApi(
    @LongTimeout sdkApi: SdkApi
  ): CoreGalroTroApi

  /**
   * This is a singleton binding on top of an already singleton SdkApi, so it hands out the same
   * object that is injected as CoreGalroTroApi.
   */
  @Binds @Singleton abstract fun provideSupportInfoApi(sdkApi: SdkApi): SupportInfoApi

  companion object {
    /**
     * 5 × 1024 × 1024 = 5,242,880, passed to both clients as their cache size.
     */
    private const val SDK_CACHE_SIZE = (5 * 1024 * 1024).toLong()

    @Provides @Singleton
    fun provideSdkApi(
      @Named("application_context") context: Context,
      @Named("sge_client_id") clientId: String,
      @Named("sge_sdk_version") sdkVersion: String,
      @SessionId sessionId: UUID,
      baseUrl: HttpUrl,
      accessTokenProvider: AccessTokenProvider,
      @Named("api") apiScheduler: Scheduler,
      logger: Logger
    ): SdkApi {
      // Each SdkApi singleton gets its own cache directory path, as two disk caches must not share
      // one directory.
      val file = buildCacheFile(context)
      return SdkApiImpl(
        clientId,
        sdkVersion,
        sessionId,
        baseUrl,
        file,
        SDK_CACHE_SIZE,
        accessTokenProvider,
        apiScheduler,
        logger,
        10L
      )
    }

    @LongTimeout @Provides @Singleton
    fun provideLongTimeoutApi(
      @Named("application_context") context: Context,
      @Named("sge_client_id") clientId: String,
      @Named("sge_sdk_version") sdkVersion: String,
      @SessionId sessionId: UUID,
      baseUrl: HttpUrl,
      accessTokenProvider: AccessTokenProvider,
      @Named("api") apiScheduler: Scheduler,
      logger: Logger
    ): SdkApi {
      // Takes the sibling of the standard cache folder: <cacheDir>/SdkCache becomes
      // <cacheDir>/SdkCacheLongTimeout. When there is no cache dir, the null carries through and
      // SdkApiImpl receives null.
      val file = buildCacheFile(context)?.let { File(it.parentFile, "SdkCacheLongTimeout") }
      return SdkApiImpl(
        clientId,
        sdkVersion,
        sessionId,
        baseUrl,
        file,
        SDK_CACHE_SIZE,
        accessTokenProvider,
        apiScheduler,
        logger,
        60L
      )
    }

    /**
     * Returns <cacheDir>/SdkCache, or null when the context reports no cache directory. The folder
     * itself is not created here.
     */
    private fun buildCacheFile(context: Context): File? {
      val cacheDir = context.cacheDir
      return if (cacheDir != null) File(cacheDir.absolutePath, "SdkCache") else null
    }

    @Provides @Named("standard") @Singleton
    fun provideApiStandardGson(): Gson {
      return GalroTroGson.standardGson
    }
  }
}
