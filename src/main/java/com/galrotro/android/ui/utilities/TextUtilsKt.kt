/*
 * Gives Paint letter spacing on every API level: below Lollipop, reads return 0f and writes are
 * ignored.
 */
package com.galrotro.android.ui.utilities

import android.graphics.Paint
import android.os.Build

inline var Paint.letterSpacingCompat: Float
    get() {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            letterSpacing
        } else {
            0f
        }
    }
    set(value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            letterSpacing = value
        }
    }
