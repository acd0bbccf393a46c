/*
 * Maps every file the day-of-event repository reads or writes to a path inside the GalroTroSdk
 * folder of the app's internal files directory. Each directory getter creates its folder with
 * mkdirs before returning it, and each file getter goes through its directory getter. Callers
 * therefore get a path whose parent exists but whose file may not. Files can be handed to other
 * apps through a FileProvider URI.
 */
package com.galrotro.android.sdk.dagger.modules

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.pdf.PdfRequestData

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 * All files live under files/GalroTroSdk in internal storage, keeping SDK data apart from the host
 * app's own files.
 */
class SdkDayOfEventFileManager(context: Context) : DayOfEventRepositoryFileManager {
  /**
   * Keeps the application context rather than the caller's, so a long-lived manager does not keep
   * an Activity alive.
   */
  val context: Context = context.applicationContext

  /**
   * Unlike the output side, this creates no folder. If the tickets file has not been written yet,
   * the FileInputStream constructor throws FileNotFoundException.
   */
  override fun openMyTicketsInput(): FileInputStream {
    return FileInputStream(File(getScopedFilesDir(), DayOfEventRepositoryFileManager.DAY_OF_EVENT_MY_TICKETS_FILE_NAME))
  }

  @Throws(FileNotFoundException::class)
  override fun openMyTicketsOutput(): FileOutputStream {
    // Creates the GalroTroSdk folder if it does not yet exist; mkdirs' false result when the
    // folder already exists is ignored.
    val dir = getScopedFilesDir()
    dir.mkdirs()
    return FileOutputStream(File(dir, DayOfEventRepositoryFileManager.DAY_OF_EVENT_MY_TICKETS_FILE_NAME))
  }

  override fun getEventTicketsCacheDir(): File {
    val dir = File(getScopedFilesDir(), DayOfEventRepositoryFileManager.EVENT_TICKETS_CACHE)
    // mkdirs also creates the missing GalroTroSdk parent; its false result when the folder already
    // exists is ignored.
    dir.mkdirs()
    return dir
  }

  override fun getEventTicketsCacheFile(eventId: String): File {
    val dir = getEventTicketsCacheDir()
    return File(dir, eventId + DayOfEventRepositoryFileManager.JSON_EXT)
  }

  override fun getMembershipCardsCacheDir(): File {
    val dir = File(getScopedFilesDir(), DayOfEventRepositoryFileManager.MEMBERSHIP_CARDS_CACHE)
    dir.mkdirs()
    return dir
  }

  override fun getMembershipCardsCacheFile(cardId: String): File {
    return File(getMembershipCardsCacheDir(), cardId + DayOfEventRepositoryFileManager.JSON_EXT)
  }

  override fun getWidgetsCacheDir(): File {
    val dir = File(getScopedFilesDir(), DayOfEventRepositoryFileManager.WIDGETS_CACHE)
    dir.mkdirs()
    return dir
  }

  override fun getWidgetsCacheFile(eventId: String): File {
    return File(getWidgetsCacheDir(), eventId + DayOfEventRepositoryFileManager.JSON_EXT)
  }

  override fun getPdfCacheDir(): File {
    val dir = File(getScopedFilesDir(), DayOfEventRepositoryFileManager.PDF_DISK_CACHE)
    dir.mkdirs()
    return dir
  }

  override fun getPdfCacheFile(data: PdfRequestData): File {
    // The name comes from the id's hash code: an id hashing to -42 gives "-42" plus PDF_EXT, so
    // requests with equal ids reuse one cached file.
    return File(getPdfCacheDir(), data.id.hashCode().toString() + DayOfEventRepositoryFileManager.PDF_EXT)
  }

  override fun getFileProviderUri(file: File): Uri {
    // The authority is the package name plus the suffix, e.g.
    // "com.example.app.galrotro.fileprovider". A FileProvider with that authority must be declared
    // and the file must lie under one of its configured paths, or getUriForFile throws.
    return FileProvider.getUriForFile(context, context.packageName + SDK_FILE_PROVIDER_AUTHORITY_SUFFIX, file)
  }

  override fun getRootImagesDir(): File {
    val rootDir = File(getScopedFilesDir(), DayOfEventRepositoryFileManager.SCREENSHOTS_CACHE)
    rootDir.mkdirs()
    return rootDir
  }

  /**
   * getRootImagesDir creates the screenshots folder first, and then the key's subfolder is created
   * inside it.
   */
  override fun getImagesSubDir(dirKey: String): File {
    val imageDir = File(getRootImagesDir(), dirKey)
    imageDir.mkdirs()
    return imageDir
  }

  fun getScopedFilesDir(): File {
    return File(context.filesDir, SDK_SCOPED_FOLDER)
  }

  companion object {
    private const val SDK_FILE_PROVIDER_AUTHORITY_SUFFIX = ".galrotro.fileprovider"
    private const val SDK_SCOPED_FOLDER = "GalroTroSdk"
  }
}
