/*
 * Logs the current partner user out by deleting the stored user authorization, exposed as a
 * Completable that runs on the injected scheduler. The delete call reports its outcome as an
 * Option of an error. An empty Option means the delete succeeded and completes the stream, while a
 * present value is emitted as the error.
 */
package com.galrotro.venue.commerce.domain.behavior

import arrow.core.None
import arrow.core.Some
import com.galrotro.venue.commerce.domain.boundary.DeleteCurrentPartnerUserAuthQuery
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

internal interface LogoutPartnerUserWorkflow {
        operator fun invoke(): Completable

        class Composite @Inject constructor(
            @Named("VenueCommerceSingleThreadScheduler")
          private val scheduler: Scheduler,
          private val deleteCurrentPartnerUserAuthQuery: DeleteCurrentPartnerUserAuthQuery
        ) : LogoutPartnerUserWorkflow {
                override operator fun invoke(): Completable {
                        return Completable.create { subscriber: CompletableEmitter ->
                                val deleteCurrentUserAuthResult = deleteCurrentPartnerUserAuthQuery.deleteCurrentUserAuth()
                                when(deleteCurrentUserAuthResult) {
                                        is None -> {
                                                if (!subscriber.isDisposed) {
                                                        subscriber.onComplete()
                                                }
                                        }
                                        is Some -> {
                                                // Guards against signalling a subscriber that
                                                // disposed before the delete finished.
                                                if (!subscriber.isDisposed) {
                                                        subscriber.onError(deleteCurrentUserAuthResult.t)
                                                }
                                        }
                                }
                        }.subscribeOn(scheduler)
                }
        }
}
