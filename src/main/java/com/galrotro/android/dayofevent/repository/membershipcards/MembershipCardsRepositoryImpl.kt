/*
 * Builds the membership cards repository by wiring the API call, disk cache, schedulers, update
 * notifier, crash reporter and auth into the shared day-of-event repository base.
 */
package com.galrotro.android.dayofevent.repository.membershipcards

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.work.GalroTroWorkManager
import javax.inject.Inject

/**
 * cancelWork rebuilds the request with forPrefetch so its unique work name matches the scheduled
 * one, and errors from the cancellation go to crashReporter.failsafe. idLookup uses meta.cacheKey,
 * the same value the disk cache uses as its key.
 */
class MembershipCardsRepositoryImpl @Inject constructor(
    apiService: MembershipCardsApiService,
    diskCache: MembershipCardsDiskCache,
    rxSchedulerFactory: RxSchedulerFactory2,
    updateNotifier: DayOfEventUpdateNotifier,
    crashReporter: CrashReporter,
    private val workManager: GalroTroWorkManager,
    authController: AuthController
) : DayOfEventRepositoryImpl<MembershipCardsResponse>(
    api = apiService::response,
    diskCache = diskCache,
    rxSchedulerFactory = rxSchedulerFactory,
    updateNotifier = updateNotifier,
    crashReporter = crashReporter,
    cancelWork = {
        workManager.cancel(MembershipCardsFetchWorker.forPrefetch(it)).subscribe({}, crashReporter::failsafe)
    },
    idLookup = {
        it.meta.cacheKey
    },
    authController = authController,
), MembershipCardsRepository
