package com.galrotro.android.work

import androidx.work.WorkRequest

/**
 * A request for background work: plain one-off work ([OneTime]) or unique work
 * ([UniqueOneTime], [UniquePeriodic]).
 */
public sealed class GalroTroWorkRequest {
    /**
     * The class is sealed, so a when over its kinds needs no else branch.
     */
    public abstract val request: WorkRequest
}
