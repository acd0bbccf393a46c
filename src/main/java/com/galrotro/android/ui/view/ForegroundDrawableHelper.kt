/*
 * Owns one foreground drawable for a host view, which must forward size, drawable state, hotspot
 * and jump events and call draw after its own content. Replacing the drawable detaches the old one
 * before the new one is wired to the view.
 */
package com.galrotro.android.ui.view

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Keeps a foreground drawable of [view]: sized to the view, following its pressed/focused state and
 * touch hotspot, drawn after the view's content.
 */
internal class ForegroundDrawableHelper(private val view: View) {

    private var drawable: Drawable? = null

    fun setDrawable(newDrawable: Drawable?) {
        // Clears the old drawable's callback and pending runnables so it can no longer invalidate
        // or animate on this view.
        if (drawable === newDrawable) return
        drawable?.callback = null
        view.unscheduleDrawable(drawable)

        drawable = newDrawable
        newDrawable?.let {
            it.callback = view
            if (it.isStateful) it.state = view.drawableState
            // A view not yet laid out has width and height 0; onSizeChanged sets the real bounds
            // later.
            it.setBounds(0, 0, view.width, view.height)
        }
        // Layouts skip their own drawing by default, so without this the foreground would never be
        // drawn.
        view.setWillNotDraw(false)
        view.invalidate()
    }

    fun draw(canvas: Canvas) {
        drawable?.draw(canvas)
    }

    fun onSizeChanged(width: Int, height: Int) {
        drawable?.setBounds(0, 0, width, height)
    }

    fun onStateChanged(state: IntArray) {
        drawable?.takeIf { it.isStateful }?.state = state
    }

    fun onHotspotChanged(x: Float, y: Float) {
        drawable?.let { DrawableCompat.setHotspot(it, x, y) }
    }

    fun isDrawable(who: Drawable): Boolean = who === drawable

    fun jumpToCurrentState() {
        drawable?.jumpToCurrentState()
    }
}
