/*
 * Clips everything the image view draws, image and foreground alike, by wrapping the parent's draw
 * in a canvas clip. The path is rebuilt from the current width and height on every draw, so a size
 * change needs no extra handling. A radius of zero or less skips clipping entirely.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.galrotro.android.ui.R

/**
 * A [ForegroundImageView] whose image and foreground are clipped to a rounded rectangle of corner
 * radius `sgCornerRadius` (0 by default), which [setRadius] changes.
 */
open class RoundedForegroundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ForegroundImageView(context, attrs, defStyleAttr) {

    private var radius: Float
    /**
     * Reused across draws and reset each time, rather than created for every frame.
     */
    private val clipPath = Path()
    private val bounds = RectF()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SgRoundedImageView, defStyleAttr, 0).apply {
            radius = getDimension(R.styleable.SgRoundedImageView_sgCornerRadius, 0f)
        }.recycle()
    }

    fun setRadius(radius: Float) {
        this.radius = radius
        // The path is only built in draw, so the new radius shows once the view redraws.
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        if (radius <= 0f) {
            super.draw(canvas)
            return
        }

        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW)

        // Restoring to this save count removes the clip, so it does not carry over to whatever the
        // canvas draws after this view.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        canvas.restoreToCount(save)
    }
}
