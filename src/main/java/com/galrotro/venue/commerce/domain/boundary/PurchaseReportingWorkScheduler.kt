package com.galrotro.venue.commerce.domain.boundary

import io.reactivex.Completable

/**
 * Background work that reports a completed partner order.
 */
interface PurchaseReportingWorkScheduler {
    /**
     * Called as scheduler(sessionId, orderId); the Completable covers scheduling the work.
     */
    operator fun invoke(sessionId: String, orderId: String): Completable
}
