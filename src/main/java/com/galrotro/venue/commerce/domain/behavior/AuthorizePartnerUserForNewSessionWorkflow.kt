/*
 * Switches the partner user's authorization for a new session when needed and exposes that suspend
 * logic as an RxJava Completable. The coroutine call is bridged with runBlocking inside
 * Completable.create, and subscribeOn moves this blocking work onto the injected scheduler instead
 * of the subscriber's thread. A successful result completes the Completable, and a failure becomes
 * its error.
 */
package com.galrotro.venue.commerce.domain.behavior

import com.galrotro.api.model.packaging.foldResult
import com.galrotro.domain.common.model.venue.commerce.UserAuthorization
import com.galrotro.venue.commerce.domain.logic.SwitchUserAuthorizationIfNecessaryLogic
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.runBlocking

internal interface AuthorizePartnerUserForNewSessionWorkflow {
        operator fun invoke(userAuthorization: UserAuthorization, initializationSlug: String): Completable

        class Composite @Inject constructor(
          @Named("VenueCommerceSingleThreadScheduler")
          private val scheduler: Scheduler,
          private val switchUserAuthorizationIfNecessary: SwitchUserAuthorizationIfNecessaryLogic
        ) : AuthorizePartnerUserForNewSessionWorkflow {
                override operator fun invoke(userAuthorization: UserAuthorization, initializationSlug: String): Completable {
                        // The body runs once per subscription, so nothing is switched until
                        // something subscribes.
                        return Completable.create { subscriber: CompletableEmitter ->
                                runBlocking {
                                        // runBlocking holds a scheduler thread until this suspend
                                        // call returns.
                                        val authResult = switchUserAuthorizationIfNecessary(userAuthorization, initializationSlug)
                                        authResult.foldResult(
                                          onSuccess = {
                                                  if (!subscriber.isDisposed) {
                                                          subscriber.onComplete()
                                                  }
                                          },
                                          onFailure = { failure ->
                                                  if (!subscriber.isDisposed) {
                                                          subscriber.onError(failure)
                                                  }
                                          },
                                        )
                                }
                        }.subscribeOn(scheduler)
                }
        }
}
