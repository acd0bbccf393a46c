package com.galrotro.android.contract;

/**
 * Reads the device's advertising info; this may block, so it is called off the main thread.
 */
public interface AdvertisingInfoProvider {
    /**
     * Failures to fetch are declared as AdvertisingInfoFetchException.
     */
    AdvertisingInfoController.AdvertisingInfo getAdvertisingInfo() throws AdvertisingInfoFetchException;
}
