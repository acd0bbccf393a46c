package com.galrotro.android.task.rx

import com.google.android.gms.tasks.Task
import io.reactivex.Completable

/**
 * Converts a [Task] into a [Completable] that completes on success and errors on failure.
 */
fun Task<Void>.toCompletable(): Completable {
    return Completable.create { completableEmitter ->
        addOnSuccessListener {
            // The emitter may already be disposed when the task finishes, so completion is only
            // signalled to a live subscriber.
            if (!completableEmitter.isDisposed) {
                completableEmitter.onComplete()
            }
        }
        addOnFailureListener { exception ->
            completableEmitter.tryOnError(exception)
        }
    }
}
