/*
 * Declares Rx Single sources for the device advertising info, either as an optional id with its
 * tracking-limit flag or as the bare id.
 */
package com.galrotro.android.contract

import arrow.core.Option

import io.reactivex.Single

interface AdvertisingInfoController {

    fun singleAdvertisingInfo(): Single<Option<AdvertisingInfo>>

    fun singleAdvertisingId(): Single<String>

    data class AdvertisingInfo(
        val id: String,
        val isLimitedAdTrackingEnabled: Boolean,
    )

    companion object {
        const val ADVERTISING_ID_UNAVAILABLE = ""
    }
}
