package com.galrotro.android.work

import androidx.work.OneTimeWorkRequest

/**
 * Wraps a single one-off request so it can be handled as a GalroTroWorkRequest.
 */
internal data class OneTime(override val request: OneTimeWorkRequest) : GalroTroWorkRequest()
