/*
 * Paints a slanted shape in a RecyclerView's background layer, beneath the item views. When
 * drawable is set, it is drawn as it is. Otherwise a GridLayoutManagerExactVerticalOffset supplies
 * the view to slant under and the height of the children above it, and a filled path is built
 * whose bottom edge runs downward from left to right across that view's middle. The last measured
 * heights and an animation clock are kept across frames to time height changes.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View

import androidx.annotation.ColorInt
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.utilities.dpToPx

import kotlin.math.abs

class SlantItemDecoration : RecyclerView.ItemDecoration() {
    var drawable: Drawable? = null
    /**
     * -1 means no height has been recorded yet; the first calculateHeightOnSlantHeightChange call
     * only records a baseline.
     */
    private var lastHeightFromZeroTop = -1
    private var lastHeightOfSlant = 0
    private var lastAdditionalHeight = 0
    /**
     * This stays false while a height change is being timed, so a further change midway keeps the
     * original startAnimationTime.
     */
    private var finishedAnimation = true
    private var startAnimationTime: Long = 0
    private var halfSlantHeight = Int.MIN_VALUE // Half of the max height of the slant.
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.BLACK
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        // Resolved on the first draw because the dp conversion needs a context; 20dp at density 2
        // gives 40px.
        if (halfSlantHeight == Int.MIN_VALUE) {
            halfSlantHeight = 20.dpToPx(parent.context)
        }

        if (drawable != null) {
            drawable?.draw(canvas)
        } else {
            val layoutManager = parent.layoutManager
            // Only this layout manager exposes the slant anchor and the heights above it, so with
            // any other layout manager nothing is drawn.
            if (layoutManager !is GridLayoutManagerExactVerticalOffset) {
                return
            }

            val viewToSlantUnder = layoutManager.getViewToSlantUnder()
            if (viewToSlantUnder != null) {
                val yTopDefaultedToViewTop = (viewToSlantUnder.top + viewToSlantUnder.translationY)
                val heightOfChildrenAbove = layoutManager.getHeightOfChildrenAboveSlant()
                val heightOnSlantHeightChange = calculateHeightOnSlantHeightChange(
                    layoutManager,
                    viewToSlantUnder,
                    heightOfChildrenAbove
                )

                if (heightOnSlantHeightChange == null) {
                    // With an anchor top of 400, translation 0, 300 px of children above and a
                    // height of 200, the path spans y 100 to 500, and its bottom edge runs from
                    // 460 at the left to 540 at the right when halfSlantHeight is 40.
                    syncPath(
                        recyclerView = parent,
                        newYTop = yTopDefaultedToViewTop - heightOfChildrenAbove,
                        newYBottom = yTopDefaultedToViewTop + viewToSlantUnder.height / 2
                    )
                } else {
                    syncPath(
                        recyclerView = parent,
                        newYTop = heightOnSlantHeightChange.first,
                        newYBottom = heightOnSlantHeightChange.second
                    )
                    parent.invalidate()
                }

                canvas.drawPath(path, paint)
            }
        }
    }

    private fun calculateHeightOnSlantHeightChange(
        layoutManager: RecyclerView.LayoutManager,
        viewToSlantUnder: View,
        newAdditionalHeight: Int,
    ): Pair<Float, Float>? {
        val halfSlantViewHeight = viewToSlantUnder.height / 2
        val newHeightFromZeroTop = halfSlantViewHeight + newAdditionalHeight

        if (lastHeightFromZeroTop == -1) {
            lastHeightFromZeroTop = newHeightFromZeroTop
            lastAdditionalHeight = newAdditionalHeight
            lastHeightOfSlant = halfSlantViewHeight
            return null
        } else if (lastHeightFromZeroTop != newHeightFromZeroTop) {
            // A new target height starts the clock only when no timing is already in progress.
            if (finishedAnimation) {
                startAnimationTime = SystemClock.uptimeMillis()
                finishedAnimation = false
            }
        }

        val heightDiff = abs(lastHeightFromZeroTop - newHeightFromZeroTop)
        // MILLISECONDS_PER_INCH divided by densityDpi gives milliseconds per pixel. At 320 dpi a
        // 160px change lasts 160 × 1.5625 = 250ms, while a 40px change gives 62.5ms and is raised
        // to the 100ms minimum.
        val duration = (heightDiff * (MILLISECONDS_PER_INCH / viewToSlantUnder.resources.displayMetrics.densityDpi))
            .coerceIn(MIN_DURATION, MAX_DURATION)
        // AnimationUtils.shiftRange places the current uptime relative to the window that starts
        // at startAnimationTime and lasts duration, and INTERPOLATOR eases it; once the result
        // reaches 1, the new heights become the baseline.
        val interpolatedTime = INTERPOLATOR.getInterpolation(
            AnimationUtils.shiftRange(
                startAnimationTime.toFloat(),
                startAnimationTime + duration,
                SystemClock.uptimeMillis().toFloat()
            )
        )

        if (interpolatedTime >= 1f) {
            finishedAnimation = true
            lastHeightFromZeroTop = newHeightFromZeroTop
            lastAdditionalHeight = newAdditionalHeight
            lastHeightOfSlant = halfSlantViewHeight
        }

        return null
    }

    fun setColor(@ColorInt color: Int) {
        paint.color = color
    }

    fun getViewAndSlantHeightForAnimation(layoutManager: GridLayoutManagerExactVerticalOffset): Pair<View, Int>? {
        val viewToSlantUnder = layoutManager.getViewToSlantUnder() ?: return null
        // Same height as drawing uses, but counted from the second child.
        val height = viewToSlantUnder.height / 2 + layoutManager.getHeightOfChildrenAboveSlant(startIndex = 1)
        return viewToSlantUnder to height
    }

    private val path = Path()

    private fun syncPath(recyclerView: RecyclerView, newYTop: Float, newYBottom: Float) {
        val rightSide = recyclerView.width.toFloat()
        val slantHeight = halfSlantHeight

        // rewind clears the previous frame's outline so that one Path is reused for every draw.
        path.rewind()
        path.moveTo(0f, newYTop) // Move to top left corner
        path.lineTo(0f, newYBottom - slantHeight.toFloat()) // Slanted in at the left
        path.lineTo(rightSide, newYBottom + slantHeight.toFloat()) // Slant down to the right
        path.lineTo(rightSide, newYTop) // Right straight up
        path.close()
    }

    companion object {
        @JvmField
        val INTERPOLATOR = FastOutSlowInInterpolator()
        const val MIN_DURATION = 100f
        const val MAX_DURATION = 300f
        const val MILLISECONDS_PER_INCH = 500f
    }
}
