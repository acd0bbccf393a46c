package com.galrotro.android.epoxy

import android.content.Context

/**
 * Error handler typed as a plain function, so it can be passed wherever a matching callback is
 * expected.
 */
internal object NoDuplicateTyped2EpoxyControllerErrorHandler : (Context?, RuntimeException, Boolean) -> Unit {
  override fun invoke(context: Context?, exception: RuntimeException, isBoundsIssue: Boolean) {
    // Intentionally empty: the error is swallowed instead of being rethrown.
  }
}
