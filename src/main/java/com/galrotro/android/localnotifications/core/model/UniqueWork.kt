package com.galrotro.android.localnotifications.core.model

import java.util.Date

/**
 * Work enqueued under [uniqueName] to run at [scheduledAt] with [payload] as its input.
 */
interface UniqueWork<T> {
    val uniqueName: String
    val sourceIdentifier: String
    /**
     * When the work should run, not when it was enqueued.
     */
    val scheduledAt: Date
    val payload: T
}
