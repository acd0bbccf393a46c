/*
 * Receives a bitmap from Picasso and saves it as a PNG file through AtomicFile, then reports the
 * outcome on a replaying stream. onBitmapLoaded compresses the image on the write scheduler and
 * switches to the foreground scheduler to emit the file Uri and complete, or to emit an error. A
 * load failure reported through onBitmapFailed emits an error directly.
 */
package com.galrotro.android.dayofevent.repository.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.util.AtomicFile
import com.sebchlan.picassocompat.PicassoCompat
import com.sebchlan.picassocompat.TargetCompat
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.ReplaySubject
import java.io.File
import java.io.FileOutputStream

class FilePicassoTargetRx2(
    outFile: File,
    private val fileWriteScheduler: Scheduler,
    private val foregroundScheduler: Scheduler
) : TargetCompat {

  private val imageFile: AtomicFile
  /**
   * Replays the single Uri and the terminal event, so a subscriber that arrives after the write
   * still gets the result.
   */
  private val results: ReplaySubject<Uri>

  init {
    this.imageFile = AtomicFile(outFile)
    this.results = ReplaySubject.create()
  }

  override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
    // no-op
  }

  override fun onBitmapLoaded(bitmap: Bitmap, from: PicassoCompat.LoadedFrom) {
    Observable.fromCallable {
      var compressed = false
      var out: FileOutputStream? = null

      // Commits only when compress returned true. An exception leaves compressed false, so the
      // partial write is discarded and the exception reaches the error handler below.
      try {
        out = imageFile.startWrite()
        compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return@fromCallable compressed
      } finally {
        if (compressed) {
          imageFile.finishWrite(out)
        } else {
          imageFile.failWrite(out)
        }
      }
    }
        .subscribeOn(fileWriteScheduler)
        .observeOn(foregroundScheduler)
        .subscribe({ success ->
          if (success) {
            results.onNext(Uri.fromFile(imageFile.baseFile))
            results.onComplete()
          } else {
            results.onError(RuntimeException("Error compressing bitmap to file: " + imageFile.baseFile.absolutePath))
          }
        },
            { error ->
              results.onError(
                  RuntimeException("Error writing barcode to file: " + imageFile.baseFile.absolutePath,
                      error))
            })
  }

  override fun onBitmapFailed(errorDrawable: Drawable?) {
    results.onError(RuntimeException("Error fetching bitmap for barcode to write to file: " + imageFile.baseFile.absolutePath))
  }

  /**
   * Returns the subject itself as the stream that the image store subscribes to.
   */
  fun fileWriteResult(): Observable<Uri> {
    return results
  }
}
