/*
 * Copies the controller's advertising info into a field once the app is initialized, so callers
 * can read it synchronously. Until the Single emits, or when the info is empty,
 * provideLatestAdvertisingInfo returns null.
 */
package com.galrotro.android.ui.advertising

import android.app.Application
import com.galrotro.android.contract.AdvertisingInfoController
import com.galrotro.android.contract.AdvertisingInfoController.AdvertisingInfo
import com.galrotro.android.contract.AppInitializable
import com.galrotro.android.contract.LatestAdvertisingInfoProvider

internal class LatestAdvertisingInfoProviderImpl(
    private val advertisingInfoController: AdvertisingInfoController
) : LatestAdvertisingInfoProvider, AppInitializable {

    private var latestAdvertisingInfo: AdvertisingInfo? = null

    override fun provideLatestAdvertisingInfo(): AdvertisingInfo? = latestAdvertisingInfo

    override fun initialize(application: Application) {
        // Only the first emitted value is stored, and no error handler is given to subscribe.
        advertisingInfoController.singleAdvertisingInfo()
            .subscribe { latestInfo -> latestAdvertisingInfo = latestInfo.orNull() }
    }
}
