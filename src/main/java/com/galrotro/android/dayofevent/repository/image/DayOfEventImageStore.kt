package com.galrotro.android.dayofevent.repository.image

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Keeps a downloaded image for each item on disk, in sub folders named by [imageForItem]'s dir key.
 */
interface DayOfEventImageStore<Item, ImageMeta> {
    /**
     * The dir key may be null; the image's meta is emitted once it is stored.
     */
    fun imageForItem(dirKey: String?, item: Item): Observable<ImageMeta>

    fun eventIdsOnDisk(): Single<Set<String>>

    /**
     * Takes ids as eventIdsOnDisk reports them.
     */
    fun deleteAll(eventIds: Set<String>): Single<Boolean>

    /** Deletes the stored images and emits how many were deleted */
    fun clear(): Observable<Int>
}
