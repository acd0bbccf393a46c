/*
 * Provides the Dagger bindings for the ticket SDK: two singleton Picasso instances, one for
 * screenshots and one for day-of-event images, plus the recommended barcode rect, a ticket client
 * and an update notifier. Both Picasso providers go through cachedPicasso. It adds any
 * interceptors to a fresh OkHttp builder, has getCacheDir create a directory named for that
 * instance, and has calculateDiskCacheSize size the cache before the client is handed to a Picasso
 * builder. The screenshot instance takes its interceptors from the named list binding, which is
 * empty here, and the day-of-event instance gets none.
 */
package com.galrotro.android.sdk.ticket

import android.content.Context
import android.graphics.Rect
import android.os.StatFs
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifierImpl
import com.galrotro.android.dayofevent.repository.image.DayOfEventImage
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.barcode.BarcodeUtil
import com.galrotro.barcode.dagger.BarcodeModule
import com.galrotro.barcode.dagger.Screenshot
import com.sebchlan.picassocompat.PicassoBridge
import com.sebchlan.picassocompat.PicassoCompat
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Module(includes = [BarcodeModule::class])
public object SdkTicketsModule {

    /**
     * Disk cache bounds in bytes, 5 MiB and 50 MiB, applied last in calculateDiskCacheSize.
     */
    private const val MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024
    private const val MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024

    private const val PICASSO_DAY_OF_EVENT_CACHE = "picasso-day-of-event-cache"
    const val PICASSO_SCREENSHOT_CACHE = "picasso-screenshot-cache"
    private const val TICKETS_INTERCEPTORS = "sdk_tickets_picasso_interceptors"

    @Screenshot
    @Provides
    @Singleton
    fun provideScreenshotPicasso(
        @Named("application_context") context: Context,
        @Named(TICKETS_INTERCEPTORS) interceptors: List<@JvmSuppressWildcards Interceptor>
    ): PicassoCompat {
        return cachedPicasso(
            context = context,
            interceptors = interceptors, // Empty by default, but allow for integrators to provide their own.
            cacheName = PICASSO_SCREENSHOT_CACHE
        ).build()
    }

    @DayOfEventImage
    @Provides
    @Singleton
    fun provideDayOfEventPicasso(
        @Named("application_context") context: Context
    ): PicassoCompat {
        return cachedPicasso(
            context = context,
            interceptors = emptyList(),
            cacheName = PICASSO_DAY_OF_EVENT_CACHE
        ).build()
    }

    /**
     * Returns an unbuilt builder so each provider calls build itself. Every call creates its own
     * OkHttp client and Cache, so the two Picasso instances share no cache.
     */
    private fun cachedPicasso(
        context: Context,
        @Named(TICKETS_INTERCEPTORS) interceptors: List<Interceptor>,
        cacheName: String
    ): PicassoCompat.Builder {
        val okHttpClientBuilder = OkHttpClient.Builder()

        interceptors.forEach {
            okHttpClientBuilder.addInterceptor(it)
        }

        // Each cache name maps to its own directory under the app cache dir, so the two clients
        // never write into the same cache directory.
        val cacheDir = getCacheDir(context = context, cacheName = cacheName)
        okHttpClientBuilder.cache(
            Cache(
                cacheDir,
                calculateDiskCacheSize(cacheDir)
            )
        )

        return PicassoBridge.builder(context).client(
            okHttpClientBuilder.build()
        )
    }

    /**
     * Interceptors for the screenshot Picasso client, none by default.
     */
    @Provides
    @Named(TICKETS_INTERCEPTORS)
    public fun provideTicketPicassoInterceptors(): List<Interceptor> = emptyList()

    /**
     * Singleton, so the recommended barcode rect is computed only once from the application
     * context.
     */
    @Singleton
    @Provides
    @Named("BarcodeSizeRect")
    public fun provideBarcodeSizes(@Named("application_context") context: Context): Rect {
        return BarcodeUtil.getRecommendedBarcodeRect(context)
    }

    private fun getCacheDir(context: Context, cacheName: String): File {
        val applicationContext = context.applicationContext
        val cacheDir = File(applicationContext.cacheDir, cacheName)
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }

        return cacheDir
    }

    /**
     * Calculate the disk cache size based on the total size of the device's storage.
     *
     * Max 2% of total disk size or [MAX_DISK_CACHE_SIZE] (50 mb), whichever is smallest.
     *
     * Min 5 mb.
     */
    private fun calculateDiskCacheSize(dir: File): Long {
        // Starts at the 5 MiB minimum, which is what is returned if StatFs throws
        // IllegalArgumentException for the path.
        var size = MIN_DISK_CACHE_SIZE.toLong()

        try {
            val statFs = StatFs(dir.absolutePath)
            // blockCount times blockSize is the total size of the volume, not its free space. For
            // 64 GB, 64 GB / 50 is about 1.28 GB, clamped to 50 MiB. For 200 MiB, 200 MiB / 50
            // gives 4 MiB, raised to 5 MiB.
            val available = statFs.blockCountLong * statFs.blockSizeLong
            // Target 2% of the total space.
            size = available / 50
        } catch (_: IllegalArgumentException) {
        }
        // Bound inside min/max size for disk cache.
        return size
            .coerceAtMost(MAX_DISK_CACHE_SIZE.toLong())
            .coerceAtLeast(MIN_DISK_CACHE_SIZE.toLong())
    }

    /**
     * Unscoped, so each injection gets a new TicketClientImpl wrapping the injected SdkApi.
     */
    @Provides
    public fun provideTicketClient(
        sdkApi: SdkApi
    ): TicketClient {
        return TicketClientImpl(sdkApi = sdkApi)
    }

    @Provides
    @Singleton
    public fun provideDayOfEventUpdateNotifier(): DayOfEventUpdateNotifier {
        return DayOfEventUpdateNotifierImpl()
    }
}
