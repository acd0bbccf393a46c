/*
 * Lets a ConstraintLayout show a foreground drawable by forwarding its view callbacks to a
 * ForegroundDrawableHelper. Size, drawable state, hotspot and jump calls each reach the helper
 * right after the superclass handles them.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout that draws a foreground drawable (such as a ripple) over its children, on
 * every API level.
 */
open class ForegroundConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val foregroundHelper = ForegroundDrawableHelper(this)

    fun setForegroundCompat(drawable: Drawable?) {
        foregroundHelper.setDrawable(drawable)
    }

    /**
     * The helper draws after super, so the foreground lies over every child.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        foregroundHelper.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        foregroundHelper.onSizeChanged(w, h)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        foregroundHelper.onStateChanged(drawableState)
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        foregroundHelper.onHotspotChanged(x, y)
    }

    /**
     * The view accepts invalidation and animation scheduling only from drawables this check
     * approves; without the helper's drawable in it, a ripple would not animate.
     */
    override fun verifyDrawable(who: Drawable): Boolean = super.verifyDrawable(who) || foregroundHelper.isDrawable(who)

    /**
     * Ends running state animations at once, for example when the view is reattached.
     */
    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        foregroundHelper.jumpToCurrentState()
    }
}
