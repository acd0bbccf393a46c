/*
 * Parses this string as a color and hands the value to onSuccess; returns true only on success.
 */
package com.galrotro.android.utilities

import android.graphics.Color

internal fun String.tryParseColor(
    onSuccess: (Int) -> Unit = {},
): Boolean {
    return runCatching { Color.parseColor(this) }
        .getOrNull()
        ?.also { onSuccess(it) } != null
}
