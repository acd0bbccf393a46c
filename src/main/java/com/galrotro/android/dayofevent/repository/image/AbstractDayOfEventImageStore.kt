/*
 * Downloads each item's image through Picasso into a file and hands out one cached stream per
 * item, keyed by the path of the item's image URL. imageForItem looks the key up in
 * observableCache and otherwise builds a pipeline. That pipeline reuses an intact file under the
 * directory picked by dirKey, or loads the image into a FilePicassoTargetRx2, which writes it to
 * disk and emits the file Uri. If the pipeline fails, its cache entry is dropped and the remote
 * URL is emitted instead. eventIdsOnDisk, deleteAll and clear all work on the entries of the root
 * images directory, and the last two also empty observableCache.
 */
package com.galrotro.android.dayofevent.repository.image

import android.net.Uri
import android.text.TextUtils
import androidx.core.util.AtomicFile
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.util.NoTicketImageAvailableException
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.sebchlan.picassocompat.PicassoCompat
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

abstract class AbstractDayOfEventImageStore<Item, ImageMeta>(
    private val picasso: PicassoCompat,
    private val schedulerFactory: RxSchedulerFactory2,
    private val fileManager: DayOfEventRepositoryFileManager
) : DayOfEventImageStore<Item, ImageMeta> {

  /**
   * Maps a cache key to a shared, replaying stream, so repeat requests for the same item reuse one
   * download until the entry is removed.
   */
  private val observableCache: ConcurrentHashMap<String, Observable<ImageMeta>> = ConcurrentHashMap()

  // keeps a hard reference to the target to prevent weak reference failures
  private val targetCache: ConcurrentHashMap<String, FilePicassoTargetRx2> = ConcurrentHashMap()

  abstract fun getImageUrl(item: Item): String?

  override fun imageForItem(dirKey: String?, item: Item): Observable<ImageMeta> {
    if (getImageUrl(item) == null) {
      return Observable.error(NoTicketImageAvailableException())
    }

    val cacheKey = getCacheKey(item)
    if (TextUtils.isEmpty(cacheKey)) {
      return Observable.error(NoTicketImageAvailableException())
    }

    // The key was checked to be non-empty above, so the assertion holds here.
    var observable = observableCache[cacheKey!!]
    if (observable == null) {
      // cache() runs the pipeline once and replays its result to later subscribers.
      observable = fetchTicketImage(dirKey, item).cache()
      observableCache[cacheKey] = observable
    }

    return observable!!
  }

  /**
   * Each subscription builds a fresh target inside defer, and Picasso's load is started on the
   * main scheduler; the target's result stream becomes this method's output.
   */
  private fun fetchTicketImage(image: File, item: Item): Observable<Uri> {

    val observable: Observable<Uri> = Observable.defer {
      val target = FilePicassoTargetRx2(
          image,
          schedulerFactory.io(),
          schedulerFactory.main()
      )

      // keeps a hard reference to the target to prevent weak reference failures
      targetCache[getCacheKey(item)!!] = target

      val imageUri = getImageUri(item)
      picasso.load(imageUri)
          .into(target)

      target.fileWriteResult()
          .doOnDispose {
            // ensure we remove the target from the hard cache
            targetCache.remove(getCacheKey(item)!!)
          }
    }

    return observable.subscribeOn(schedulerFactory.main())
  }

  private fun fetchTicketImage(dirKey: String?, item: Item): Observable<ImageMeta> {
    val imageFile = getImageFile(dirKey, item)
    val file = AtomicFile(imageFile)

    // An existing, readable file is served directly as a file Uri, which skips the network.
    val observable: Observable<Uri> = if (file.existsAtomicFile()) {
      Observable.just(Uri.fromFile(imageFile))
          .onErrorResumeNext(Function { throwable ->
            file.delete() // delete bad file
            fetchTicketImage(imageFile, item) // try new file
          })
    } else {
      fetchTicketImage(imageFile, item)
    }

    // On error the entry is dropped so the next imageForItem retries. The remote Uri is emitted in
    // its place, so a failed download still yields the network URL with the subclass query params
    // rather than an error.
    val cachedUri: Observable<Uri> = observable
        .doOnError {
          observableCache.remove(getCacheKey(item)!!)
        }
        .onErrorResumeNext(Observable.just(getImageUri(item)))
        .cache()

    // ImageMeta is built at once, and the disk or network work runs only when cachedUri is
    // subscribed.
    return Observable.just(createImageMeta(item, cachedUri))
  }

  abstract fun appendImageUriQueryParams(builder: Uri.Builder): Uri.Builder
  abstract fun createImageMeta(item: Item, cachedUri: Observable<Uri>): ImageMeta

  /**
   * Builds the Uri that Picasso loads and that serves as the fallback on failure.
   */
  private fun getImageUri(item: Item): Uri {
    val builder = Uri.parse(getImageUrl(item)).buildUpon()
    return appendImageUriQueryParams(builder).build()
  }

  /**
   * A null dirKey selects the root images directory, and the URL path becomes the child name under
   * the chosen directory.
   */
  private fun getImageFile(dirKey: String?, item: Item): File {
    val dir = when (dirKey) {
      null -> fileManager.getRootImagesDir()
      else -> fileManager.getImagesSubDir(dirKey)
    }

    val cacheKey = getCacheKey(item)!!
    return File(dir, cacheKey)
  }

  /**
   * Only top-level entries of the root directory are listed, so each dirKey subdirectory shows up
   * by its own name.
   */
  override fun eventIdsOnDisk(): Single<Set<String>> {
    return Single.fromCallable {
      allFiles().map { it.name }.toSet()
    }.subscribeOn(Schedulers.io())
  }

  private fun allFiles(): Array<File> {
    return fileManager.getRootImagesDir().listFiles() ?: arrayOf()
  }

  /**
   * Clears the in-memory cache before deleting, then recursively removes root entries whose names
   * are in eventIds; any exception yields false, possibly after some entries were already removed.
   */
  override fun deleteAll(eventIds: Set<String>): Single<Boolean> {
    return Single.fromCallable {
      observableCache.clear()

      try {
        allFiles()
            .asSequence()
            .filter { eventIds.contains(it.name) }
            .forEach { it.deleteRecursively() }

        true
      } catch (e: Exception) {
        // error deleting files
        false
      }
    }.subscribeOn(schedulerFactory.io())
  }

  override fun clear(): Observable<Int> {
    return Observable.fromCallable {
      observableCache.clear()

      // Counts the entries File.delete reported as removed; non-empty directories are not removed
      // this way.
      allFiles().map { file -> file.delete() }.count { it }
    }
  }

  /**
   * Uses only the URL's path, so URLs that differ only in host or query share a key; returns null
   * when there is no URL.
   */
  private fun getCacheKey(item: Item): String? {
    return getImageUrl(item)?.let { Uri.parse(it).path }
  }

  /**
   * openRead first restores any leftover backup file, so a file with an unfinished write is rolled
   * back before existence is tested; FileNotFoundException means no file exists.
   */
  private fun AtomicFile.existsAtomicFile(): Boolean {
    val stream: FileInputStream
    try {
      stream = this.openRead()
    } catch (e: FileNotFoundException) {
      return false
    }

    try {
      stream.close()
    } catch (e: IOException) {
      // a failed close does not affect the existence check
    }

    return this.baseFile.exists()
  }
}
