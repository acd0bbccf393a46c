/*
 * Holds a unique name, periodic policy and request, which enqueue passes to
 * enqueueUniquePeriodicWork; cancel uses just the name.
 */
package com.galrotro.android.work

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest

public data class UniquePeriodic(
    override val uniqueName: String,
    val policy: ExistingPeriodicWorkPolicy,
    override val request: PeriodicWorkRequest
) : GalroTroWorkRequest(), GalroTroUniqueWorkRequest
