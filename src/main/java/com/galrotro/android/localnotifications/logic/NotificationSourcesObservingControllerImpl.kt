/*
 * Connects every injected NotificationSource to group ingestion. Each source's stream is observed
 * on the computation scheduler. Each emitted group is ingested one after another, so a group waits
 * until the previous one has finished.
 */
package com.galrotro.android.localnotifications.logic

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.localnotifications.core.logic.IngestNotificationGroupController
import com.galrotro.android.localnotifications.core.logic.NotificationSource
import com.galrotro.android.localnotifications.core.logic.NotificationSourcesObservingController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

import javax.inject.Inject

internal class NotificationSourcesObservingControllerImpl @Inject constructor(
    private val ingestNotificationGroupController: IngestNotificationGroupController,
    private val notificationSources: @JvmSuppressWildcards Set<NotificationSource>,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val crashReporter: CrashReporter
) : NotificationSourcesObservingController {

    /**
     * Every call adds one more subscription per source. The disposables are not kept, so nothing
     * here ever unsubscribes.
     */
    override fun beginObservingSources() {
        notificationSources.forEach { source ->
            source
                .notificationsObservable
                .observeOn(rxSchedulerFactory.computation())
                .concatMapCompletable {
                    // Ingestion errors are reported and then turned into completion, so one bad
                    // group does not end the source's stream. Only errors from the source itself
                    // reach the subscribe error handler, and they end that source's subscription.
                    ingestNotificationGroupController.ingestNotificationGroup(it)
                        .doOnError { error -> crashReporter.failsafe(error) }
                        .onErrorComplete()
                }
                .subscribe({}, { crashReporter.failsafe(it) })
        }
    }
}
