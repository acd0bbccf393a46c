/*
 * Supplies widget-specific parts to the shared event repository. The API's response method is the
 * remote source and the disk cache is the local store. The image prefetcher is the only
 * prefetcher. Each response's event id is the lookup key, which matches the key the disk cache
 * uses.
 */
package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImpl
import com.galrotro.android.dayofevent.widgets.api.WidgetsApi
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

class WidgetsRepositoryImpl(
    api: WidgetsApi,
    diskCache: WidgetsDiskCache,
    imageCache: WidgetsImagePrefetcher,
    updateNotifier: DayOfEventUpdateNotifier,
    crashReporter: CrashReporter,
    rxSchedulerFactory: RxSchedulerFactory2,
    authController: AuthController
) : DayOfEventRepositoryImpl<WidgetsResponse>(
    api = api::response,
    diskCache = diskCache,
    rxSchedulerFactory = rxSchedulerFactory,
    updateNotifier = updateNotifier,
    crashReporter = crashReporter,
    idLookup = { response: WidgetsResponse -> response.eventId },
    prefetchers = arrayOf(imageCache),
    authController = authController
), WidgetsRepository
