/*
 * Pairs a one-time request with a unique name and ExistingWorkPolicy, which enqueue passes to
 * beginUniqueWork.
 */
package com.galrotro.android.work

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest

public data class UniqueOneTime(
    override val uniqueName: String,
    val policy: ExistingWorkPolicy,
    override val request: OneTimeWorkRequest
) : GalroTroWorkRequest(), GalroTroUniqueWorkRequest
