package com.galrotro.android.contract

/**
 * The advertising info last read, or null while none has been read.
 */
interface LatestAdvertisingInfoProvider {
    /**
     * Returns the value read last instead of reading, unlike AdvertisingInfoProvider.
     */
    fun provideLatestAdvertisingInfo(): AdvertisingInfoController.AdvertisingInfo?
}
