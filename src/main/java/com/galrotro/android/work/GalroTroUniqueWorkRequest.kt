package com.galrotro.android.work

import androidx.work.WorkRequest

/**
 * Work that runs under a unique name, so that enqueueing it again follows its policy.
 */
public interface GalroTroUniqueWorkRequest {
    /**
     * Work sharing this name is treated as one unit for enqueueing and cancelling.
     */
    public val uniqueName: String
    public val request: WorkRequest
}
