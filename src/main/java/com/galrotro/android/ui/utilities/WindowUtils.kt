/*
 * Measures window decor: the status bar height from the decor's visible frame, with a platform
 * dimension as fallback, the title bar from the content view's offset, and the real display
 * height. It also runs a one-shot callback on window focus.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager

import kotlin.math.abs

object WindowUtils {

    @JvmStatic
    fun getStatusBarHeight(window: Window): Int {
        val contentRect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(contentRect)
        // The visible frame begins below the status bar, so its top coordinate is taken as the bar
        // height, and 0 switches to the fallback.
        val statusBarHeight = contentRect.top
        return if (statusBarHeight == 0) { // No inset reported, use a fallback value.
            getFallbackStatusBarHeight(window.context)
        } else {
            statusBarHeight
        }
    }

    /**
     * Reads the platform's status_bar_height dimension, or 0 if it is not defined.
     */
    fun getFallbackStatusBarHeight(context: Context): Int {
        var result = 0
        val resourceId: Int =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * abs keeps the result non-negative when the content top is less than the status bar height.
     */
    @JvmStatic
    fun getTitleBarHeight(window: Window): Int =
        abs(window.findViewById<View>(android.R.id.content).top - getStatusBarHeight(window))

    @JvmStatic
    fun getRealDisplayHeight(windowManager: WindowManager): Int {
        // getRealSize includes system decorations such as the navigation bar.
        return Point().apply {
            windowManager.defaultDisplay.getRealSize(this)
        }.y
    }

    /**
     * Calls [listener] right away if [view] has window focus, otherwise once it next gains it.
     */
    fun observeNextWindowFocus(view: View, listener: OnInitialWindowFocusListener) {
        if (view.hasWindowFocus()) {
            listener.onNextWindowFocus()
        } else {
            view.viewTreeObserver
                .addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
                    override fun onWindowFocusChanged(hasFocus: Boolean) {
                        if (hasFocus) {
                            // The listener is removed before the callback runs, so it fires only
                            // once, and focus-loss events are ignored.
                            view.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                            listener.onNextWindowFocus()
                        }
                    }
                })
        }
    }

    interface OnInitialWindowFocusListener {
        fun onNextWindowFocus()
    }
}
