/*
 * Reads the advertising info once, on the io scheduler, as soon as the controller is constructed.
 * The result is delivered on the main scheduler and cached in a ReplaySubject, so later
 * subscribers receive the same first value. A provider failure is turned into an empty Option
 * instead of an error.
 */
package com.galrotro.android.ui.advertising

import arrow.core.Option
import com.galrotro.android.contract.AdvertisingInfoController
import com.galrotro.android.contract.AdvertisingInfoProvider
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.ReplaySubject
import javax.inject.Inject

internal class AdvertisingInfoControllerImpl @Inject constructor(
    provider: AdvertisingInfoProvider,
    schedulerFactory: RxSchedulerFactory2
) : AdvertisingInfoController {

    /**
     * Store first emissions, and replay to any new onNext() subscribers
     */
    private val advertisingInfo = ReplaySubject.create<Option<AdvertisingInfoController.AdvertisingInfo>>()

    init {
        // fromCallable defers the provider call until subscription, and that subscription happens
        // right here in init.
        Observable.fromCallable { Option.just(provider.advertisingInfo) }
            .subscribeOn(schedulerFactory.io())
            .observeOn(schedulerFactory.main())
            .onErrorReturn { Option.empty() }
            .subscribe(advertisingInfo)
    }

    /**
     * An absent info value or id maps to an empty string, not an error.
     */
    override fun singleAdvertisingId(): Single<String> = singleAdvertisingInfo()
        .map { it.orNull()?.id.orEmpty() }

    /**
     * firstOrError waits if no value has arrived yet and otherwise replays the cached one at once.
     */
    override fun singleAdvertisingInfo(): Single<Option<AdvertisingInfoController.AdvertisingInfo>> = advertisingInfo
        .firstOrError()
}
