/*
 * Activity shortcuts that pass the activity's window to the WindowUtils bar height measurements.
 */
package com.galrotro.android.ui.utilities

import android.app.Activity

fun Activity.getStatusBarHeight(): Int {
    return WindowUtils.getStatusBarHeight(window)
}

fun Activity.getTitleBarHeight(): Int {
    return WindowUtils.getTitleBarHeight(window)
}
