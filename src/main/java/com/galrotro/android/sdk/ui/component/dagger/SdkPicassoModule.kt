/*
 * Builds the SDK's single Picasso instance per SdkUiScope on an OkHttp client with a disk cache.
 * The cache directory is created under the app cache folder first, and its size is then chosen
 * from that directory's filesystem.
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.content.Context
import android.os.StatFs
import com.galrotro.android.sdk.ui.component.SdkUiScope
import com.sebchlan.picassocompat.PicassoBridge
import com.sebchlan.picassocompat.PicassoCompat
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Named
import kotlin.math.max
import kotlin.math.min
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * Module providing the SDK [PicassoCompat] instance.
 */
@Module
internal object SdkPicassoModule {

    val PICASSO_CACHE = "sdk-picasso-cache"
    val MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024 // 5MB
    val MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024 // 50MB

    @SdkUiScope
    @Provides
    @JvmName("providePicasso\$sdk_release")
    internal fun providePicasso(
        @Named("application_context") context: Context
    ): PicassoCompat {

        val builder = OkHttpClient.Builder()

        val cacheDir = defaultCacheDir(context)
        val size = calculateDiskCacheSize(cacheDir)

        // The cache goes on the OkHttp client, so images Picasso downloads through this client are
        // stored in and served from the cache directory.
        builder.cache(Cache(cacheDir, size))

        return PicassoBridge.builder(context)
            .client(builder.build())
            .build()
    }

    /**
     * The directory is created before StatFs reads it, because StatFs needs an existing path.
     */
    private fun defaultCacheDir(context: Context): File {
        val cacheDir = File(context.applicationContext.cacheDir, PICASSO_CACHE)

        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }

        return cacheDir
    }

    /**
     * Takes 2% of the filesystem's total size (block count times block size) and clamps it to the
     * 5MB to 50MB range. For example, 16GB gives about 327MB, which is clamped to 50MB, while
     * 100MB gives 2MB, which is raised to 5MB. If StatFs throws IllegalArgumentException, the size
     * stays at 5MB.
     */
    private fun calculateDiskCacheSize(dir: File): Long {
        var size = MIN_DISK_CACHE_SIZE.toLong()

        try {
            val statFs = StatFs(dir.absolutePath)
            val available: Long = statFs.blockCount.toLong() * statFs.blockSize
            // Target 2% of the total space.
            size = available / 50
        } catch (ignored: IllegalArgumentException) {
        }

        // Bound inside min/max size for disk cache.
        return max(min(size, MAX_DISK_CACHE_SIZE.toLong()), MIN_DISK_CACHE_SIZE.toLong())
    }
}
