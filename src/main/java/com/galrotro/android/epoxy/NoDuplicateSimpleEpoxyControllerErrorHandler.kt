package com.galrotro.android.epoxy

import android.content.Context

/**
 * Error handler whose three parameters match a Kotlin function type, so it can be passed wherever
 * such a callback is expected.
 */
internal object NoDuplicateSimpleEpoxyControllerErrorHandler : (Context?, RuntimeException, Boolean) -> Unit {
  override fun invoke(context: Context?, exception: RuntimeException, isBoundsIssue: Boolean) {
    // Intentionally empty: the error is swallowed instead of being rethrown.
  }
}
