/*
 * Gives an ImageView a foreground drawable through a ForegroundDrawableHelper, with the same
 * wiring as ForegroundConstraintLayout. The helper receives each size, state, hotspot and jump
 * event after the superclass, and draws last.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that draws a foreground drawable (such as a ripple or a frame) over its image, on
 * every API level.
 */
open class ForegroundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val foregroundHelper = ForegroundDrawableHelper(this)

    fun setForegroundCompat(drawable: Drawable?) {
        foregroundHelper.setDrawable(drawable)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        foregroundHelper.draw(canvas)
    }

    /**
     * Keeps the foreground's bounds equal to the view, so a 120x80 view gets a 0,0 to 120,80
     * foreground.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        foregroundHelper.onSizeChanged(w, h)
    }

    /**
     * Passes pressed and focused states on, so a stateful foreground such as a ripple reacts to
     * touches.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        foregroundHelper.onStateChanged(drawableState)
    }

    /**
     * Moves the ripple's origin to the touch point.
     */
    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        foregroundHelper.onHotspotChanged(x, y)
    }

    /**
     * Without this check, invalidateSelf and scheduled frames of the foreground drawable would be
     * ignored.
     */
    override fun verifyDrawable(dr: Drawable): Boolean = super.verifyDrawable(dr) || foregroundHelper.isDrawable(dr)

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        foregroundHelper.jumpToCurrentState()
    }
}
