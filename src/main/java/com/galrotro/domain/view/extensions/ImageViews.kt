/*
 * Tints an ImageView's current drawable by delegating to Drawable.tintCompat.
 */
package com.galrotro.domain.view.extensions

import android.widget.ImageView
import androidx.annotation.ColorInt

fun ImageView.tintCompat(@ColorInt colorInt: Int) {
    drawable.tintCompat(colorInt)
}
