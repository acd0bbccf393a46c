/*
 * Provides helpers for tinting drawables, setting compound drawables on TextViews through
 * TextViewCompat, and setting alpha from a fraction. The tint helpers go through
 * DrawableCompat.wrap, and withTint also mutates the drawable so its tint does not spread to
 * drawables that share its state.
 */
package com.galrotro.domain.view.extensions

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat

/**
 * Returns null for null input. Otherwise it returns the wrapped drawable with SRC_IN mode, so a
 * later tint fills only the drawable's own shape.
 */
fun <T : Drawable> T?.wrapAndSetTintMode(): T? {
    return this?.let { drawable ->
        DrawableCompat.wrap(drawable).apply {
            DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
        } as T
    }
}

fun TextView.setCompoundDrawablesRelativeCompat(
    start: Drawable? = null,
    top: Drawable? = null,
    end: Drawable? = null,
    bottom: Drawable? = null
) {
    TextViewCompat.setCompoundDrawablesRelative(this, start, top, end, bottom)
}

fun TextView.setCompoundDrawablesRelativeWithIntrinsicBoundsCompat(
    start: Drawable? = null,
    top: Drawable? = null,
    end: Drawable? = null,
    bottom: Drawable? = null
) {
    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, start, top, end, bottom)
}

/**
 * Sets the alpha from a 0..1 fraction, capped at 255.
 */
fun Drawable.setAlpha(alpha: Float) = setAlpha((alpha * 255).toInt().coerceAtMost(255))
/**
 * A fraction of 0.5 gives 127, because toInt truncates 127.5. Any fraction above 1 is capped at
 * 255.
 */
fun Paint.setAlpha(alpha: Float) = setAlpha((alpha * 255).toInt().coerceAtMost(255))

/** Wraps and mutates a Drawable for tinting, tints it and returns the result. */
fun Drawable.withTint(@ColorInt colorInt: Int): Drawable {
    val wrapped = DrawableCompat.wrap(this).mutate()
    DrawableCompat.setTint(wrapped, colorInt)
    return wrapped
}

/** Calls [withTint], and discards the result. */
fun Drawable.tintCompat(@ColorInt colorInt: Int) {
    withTint(colorInt)
}
