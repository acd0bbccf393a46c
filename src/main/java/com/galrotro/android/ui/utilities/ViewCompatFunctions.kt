package com.galrotro.android.ui.utilities

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat

/*
 * Call forms of the compat properties in KotlinViewUtils and ViewGroupUtilsKt, for code that sets
 * and reads them as functions.
 */

fun TextView.setTextOrGoneIfEmpty(text: CharSequence?) {
    // Only assigns the textOrGoneIfEmpty property, which decides what happens on null or empty
    // text.
    textOrGoneIfEmpty = text
}

fun View.setElevationCompat(elevation: Float) {
    ViewCompat.setElevation(this, elevation)
}

fun View.getElevationCompat(): Float = ViewCompat.getElevation(this)

fun View.setTransitionNameCompat(transitionName: String?) {
    ViewCompat.setTransitionName(this, transitionName)
}

fun View.getTransitionNameCompat(): String? = ViewCompat.getTransitionName(this)

fun ViewGroup.setTransitionGroupCompat(isTransitionGroup: Boolean) {
    ViewGroupCompat.setTransitionGroup(this, isTransitionGroup)
}

fun ViewGroup.isTransitionGroupCompat(): Boolean = ViewGroupCompat.isTransitionGroup(this)

/**
 * Height in pixels of the part of this view that is visible on screen; 0 when none of it is.
 */
fun View.getGlobalVisibleHeight(): Int {
    val rect = Rect()
    // getGlobalVisibleRect returns false when no part of the view is visible; the rect is then
    // ignored and 0 returned.
    return if (getGlobalVisibleRect(rect)) rect.height() else 0
}

/**
 * [dp] density-independent pixels in pixels on [context]'s display.
 */
fun dpToPx(dp: Float, context: Context): Float = ViewUtils.dpToPx(context, dp)

/**
 * toInt truncates toward zero, so a result of 2.6 px gives 2.
 */
fun dpToPx(dp: Int, context: Context): Int = ViewUtils.dpToPx(context, dp.toFloat()).toInt()

/**
 * This fraction of the way from [start] to [end].
 */
fun Float.lerp(start: Float, end: Float): Float = com.galrotro.android.ui.animation.AnimationUtils.lerp(start, end, this)
