/*
 * Logs each terminal event of a Single under a fixed tag, successes at verbose level with their
 * value and errors at error level.
 */
package com.galrotro.android.rx

import com.galrotro.android.contract.Logger

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

@Deprecated("Prefer using the GalroTroSubscriber modular infrastructure")
class Rx2SingleLoggerTransformer<T>(private val tag: String, private val logger: Logger) : SingleTransformer<T, T> {
    override fun apply(single: Single<T>): SingleSource<T> {
        // doOnEvent runs once per subscriber before the event passes on, and leaves the value
        // unchanged.
        return single.doOnEvent { success, error ->
            when {
                success == null && error == null -> logger.v(tag, "Complete")
                success != null -> logger.v(tag, "Success $success")
                error != null -> logger.e(tag, "Error $error")
            }
        }
    }
}
