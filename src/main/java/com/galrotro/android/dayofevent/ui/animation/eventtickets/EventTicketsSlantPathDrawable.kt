/*
 * Draws a full-width background rectangle and, over it, a filled shape with a slanted bottom edge
 * and rounded corners. setValues turns from/to pairs and progress fractions into geometry and a
 * fill colour. setData builds both paths from those values, sets the drawable bounds and
 * invalidates. draw paints the background first and then the shape on top.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

import com.galrotro.android.ui.utilities.lerp
import com.galrotro.domain.view.extensions.setAlpha

import kotlin.math.ceil

class EventTicketsSlantPathDrawable() : Drawable() {

    /**
     * Path of the slanted shape, filled with paint.
     */
    private val path = Path()
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    /**
     * Rectangle behind the shape. It is drawn in white, and setData sets its alpha.
     */
    private val pathBackground = Path()
    private val paintBackground = Paint().apply {
        color = Color.WHITE
    }

    @Suppress("unused")
    fun setColor(@ColorInt color: Int) {
        paint.color = color
    }

    private fun setData(
        leftX: Float,
        leftY: Float,
        rightX: Float,
        leftBottomY: Float,
        rightBottomY: Float,
        radiusLeft: Float,
        radiusRight: Float,
        @ColorInt color: Int,
        backgroundAlpha: Float,
        backgroundTop: Float,
        backgroundBottom: Float,
        backgroundRight: Float,
    ) {
        // Bounds span from the left x and top y to the right x and the lower of the two bottom
        // edges. The far edges are rounded up with ceil, so the shape is not clipped.
        super.setBounds(
            leftX.toInt(),
            leftY.toInt(),
            ceil(rightX.toDouble()).toInt(),
            ceil(rightBottomY.coerceAtLeast(leftBottomY).toDouble()).toInt(),
        )
        paint.alpha = 255
        paint.color = color
        paintBackground.setAlpha(backgroundAlpha)

        // The rounded corners start and end one radius in from each side.
        val arcLeftX = leftX + radiusLeft
        val arcRightX = rightX - radiusRight

        // create slant path with rounded corners
        path.rewind()
        // Runs down the left side, curves into the bottom-left corner and crosses the slanted
        // bottom. It then curves up the bottom-right corner, rises along the right side and closes
        // with curves through the top corners.
        path.moveTo(leftX, leftY - radiusLeft)
        path.lineTo(leftX, leftBottomY - radiusLeft)
        path.quadTo(leftX, leftBottomY, arcLeftX, leftBottomY)
        path.lineTo(arcRightX, rightBottomY)
        path.quadTo(rightX, rightBottomY, rightX, rightBottomY - radiusRight)
        path.lineTo(rightX, leftY - radiusRight)
        path.quadTo(rightX, leftY, arcRightX, leftY)
        path.lineTo(arcLeftX, leftY)
        path.quadTo(leftX, leftY, leftX, leftY - radiusLeft)
        path.close()

        // create background path
        pathBackground.rewind()
        // The rectangle starts at x 0 and ends at the given right edge, which setValues takes from
        // the RecyclerView's width.
        pathBackground.addRect(0f, backgroundTop, backgroundRight, backgroundBottom, Path.Direction.CW)

        // redraw
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(pathBackground, paintBackground)
        canvas.drawPath(path, paint)
    }

    /**
     * Reports opaque whatever alpha the paints carry.
     */
    override fun getOpacity(): Int = PixelFormat.OPAQUE

    /**
     * Alpha and colour filters from outside are ignored. Transparency comes only from the colours
     * that setValues builds.
     */
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Suppress("ComplexMethod")
    internal fun setValues(
        leftFromX: Int,
        leftToX: Int,
        topFromY: Int,
        topToY: Int,
        rightFromX: Int,
        rightToX: Int,
        slantOffsetY: Float,
        leftSlantRadiusFrom: Float,
        leftSlantRadiusTo: Float,
        rightSlantRadiusFrom: Float,
        rightSlantRadiusTo: Float,
        backgroundColor: Int,
        backgroundColorAlphaFrom: Int,
        backgroundColorAlphaTo: Int,
        viewAlphaFrom: Int,
        viewAlphaTo: Int,
        diffHeight: Int,
        progressX: Float,
        progressY: Float,
        backgroundColorProgress: Float,
        backgroundColorProgressInverse: Float,
        backgroundAlpha: Float,
        recyclerView: View,
        backgroundTopFrom: Float = 0f,
        backgroundTopTo: Float = 0f,
        backgroundBottomFrom: Float = recyclerView.height.toFloat(),
        backgroundBottomTo: Float = recyclerView.height.toFloat(),
    ) {
        // The top edge sits one pixel above topFromY/topToY. The left edge, right edge and top all
        // move with progressX.
        val leftY = progressX.lerp(topFromY - 1f, topToY - 1f)
        val leftX = progressX.lerp(leftFromX.toFloat(), leftToX.toFloat())
        val rightX = progressX.lerp(rightFromX.toFloat(), rightToX.toFloat())

        // The bottom edges move with progressY. Example: diffHeight 200, slantOffsetY 20 and
        // progressY 0.5 put the left bottom at leftY + 90 and the right bottom at leftY + 110. At
        // progressY 0 both equal leftY, so the shape has no height.
        val leftBottomY = leftY + (diffHeight - slantOffsetY) * progressY
        val rightBottomY = leftY + (diffHeight + slantOffsetY) * progressY

        val leftSlantRadius = progressY.lerp(leftSlantRadiusFrom, leftSlantRadiusTo)
        val rightSlantRadius = progressY.lerp(rightSlantRadiusFrom, rightSlantRadiusTo)

        // Black's alpha follows backgroundColorProgress, while backgroundColor's alpha follows the
        // inverse progress.
        val slantViewAlpha = lerp(backgroundColorProgress, viewAlphaFrom, viewAlphaTo)
        val black = Color.BLACK
        val blendedColorViewAlpha = ColorUtils.setAlphaComponent(black, slantViewAlpha)

        val slantBackgroundAlpha = lerp(backgroundColorProgressInverse, backgroundColorAlphaFrom, backgroundColorAlphaTo)
        val blendedColorBackgroundAlpha = ColorUtils.setAlphaComponent(backgroundColor, slantBackgroundAlpha)

        // Black with the view alpha is laid over the background colour, so a higher view alpha
        // darkens the fill.
        val compositeColors = ColorUtils.compositeColors(blendedColorViewAlpha, blendedColorBackgroundAlpha)

        // Background top and bottom follow progressX. The defaults span 0 to the RecyclerView's
        // height at both ends.
        val backgroundTop = progressX.lerp(backgroundTopFrom, backgroundTopTo)
        val backgroundBottom = progressX.lerp(backgroundBottomFrom, backgroundBottomTo)

        setData(
            leftX,
            leftY,
            rightX,
            leftBottomY,
            rightBottomY,
            leftSlantRadius,
            rightSlantRadius,
            compositeColors,
            backgroundAlpha,
            backgroundTop,
            backgroundBottom,
            recyclerView.width.toFloat(),
        )

        // Also invalidates the RecyclerView that was passed in, whose width and height size the
        // background.
        recyclerView.invalidate()
    }
}
