package com.galrotro.android.sdk.support

import com.galrotro.android.contract.AdvertisingInfoController
import com.galrotro.android.contract.LatestAdvertisingInfoProvider

/**
 * The SDK reads no advertising info, so none is ever known.
 */
internal object NullAdvertisingInfoProvider : LatestAdvertisingInfoProvider {
    /**
     * Always null, on every call, so callers must handle a missing value.
     */
    override fun provideLatestAdvertisingInfo(): AdvertisingInfoController.AdvertisingInfo? = null
}
