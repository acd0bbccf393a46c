/*
 * Helpers for views: look up resource ids from theme attributes and set backgrounds from them,
 * read styled attributes, choose an overscroll mode by platform level, and give a view's id name.
 * The background helpers all resolve a theme attribute through getThemeAttributeValue and pass the
 * result to setBackgroundResource.
 */
@file:JvmName("ViewUtils")

package com.galrotro.android.ui.view

import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

@StyleRes
fun View.getThemeAttributeValue(
    @AttrRes resource: Int
): Int {
    // The attribute is resolved into a new TypedValue. If it cannot be resolved, resourceId stays
    // 0.
    return TypedValue().also {
        context.theme.resolveAttribute(
            resource,
            it,
            true
        )
    }.resourceId
}

fun View.applyStandardBackground() {
    setBackgroundFromThemeAttribute(android.R.attr.background)
}

fun View.applySelectableBackground() {
    setBackgroundFromThemeAttribute(android.R.attr.selectableItemBackground)
}

fun View.applySelectableBackgroundBorderless() {
    setBackgroundFromThemeAttribute(android.R.attr.selectableItemBackgroundBorderless)
}

fun View.setBackgroundFromThemeAttribute(
    @AttrRes attr: Int
) {
    setBackgroundResource(getThemeAttributeValue(attr))
}

/**
 * The block runs once for each attribute, with its index in the sorted array, and that index
 * matches the TypedArray. For example, attrs [30, 10] gives block(typedArray, 10, 0) and then
 * block(typedArray, 30, 1).
 */
fun View.getStyledAttributes(
    set: AttributeSet? = null,
    attrs: IntArray,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    block: (TypedArray, attr: Int, index: Int) -> Unit
) {
    // we must sort the array for `obtainStyledAttributes` to work correctly
    attrs.sortedArray().also { sorted ->
        context.obtainStyledAttributes(set, sorted, defStyleAttr, defStyleRes).also { typedArray ->
            sorted.forEachIndexed { index, attr ->
                block(typedArray, attr, index)
            }

            // The array is recycled only after every block call, so the block must not keep the
            // TypedArray.
            typedArray.recycle()
        }
    }
}

/**
 * On S (API 31) or later the first argument is used; on older versions the second is used.
 */
fun View.setOverscrollMode(stretchOverscrollMode: Int, glowOverscrollMode: Int) {
    overScrollMode = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> stretchOverscrollMode
        else -> glowOverscrollMode
    }
}

fun View.getIdName(): String {
    // Throws Resources.NotFoundException if the id has no resource name, for example View.NO_ID.
    return resources.getResourceName(id)
}
