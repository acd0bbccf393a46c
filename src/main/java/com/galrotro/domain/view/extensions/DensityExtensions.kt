/*
 * Converts between sp, px and dp using the context's display metrics.
 */
package com.galrotro.domain.view.extensions

import android.content.Context
import android.util.TypedValue

/**
 * toInt truncates toward zero, so 10.6px becomes 10.
 */
fun Int.spToPx(context: Context): Int = toFloat().spToPx(context).toInt()
fun Float.spToPx(context: Context): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        context.resources.displayMetrics
    )
}

fun Int.pxToDp(context: Context): Float = toFloat().pxToDp(context)
fun Float.pxToDp(context: Context): Float {
    // A dp value is px divided by density, so at density 2.0, 48px gives 24dp.
    return this / context.resources.displayMetrics.density
}
