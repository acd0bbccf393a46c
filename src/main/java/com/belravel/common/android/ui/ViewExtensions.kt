/*
 * Hide takes a view out of layout entirely; show makes it visible.
 */
package com.belravel.common.android.ui

import android.view.View

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}
