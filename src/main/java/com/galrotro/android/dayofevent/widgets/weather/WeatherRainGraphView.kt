/*
 * Draws an animated area chart of rain data above a strip of x labels, with dashed reference lines
 * and y labels at the left. Assigning graph or resizing the view runs updateValues, which caches
 * label positions, text sizes and heightForGraph in fields that onDraw later reads. A looping
 * Animation starts on attach. On every frame it calls buildGraph, which advances the Wave objects
 * by the elapsed real time and rebuilds graphPath in data units before mapping it into view
 * pixels. Each point's y is nudged by the summed waves scaled by that point's error, so the shape
 * wobbles more where error is larger.
 */
package com.galrotro.android.dayofevent.widgets.weather

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.Weather.Data.Graph.GraphPoint
import com.galrotro.android.ui.utilities.TextAppearanceParser
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.spToPx
import com.galrotro.java.util.toColorIntOrNull

import kotlin.math.PI
import kotlin.math.sin
import kotlin.properties.Delegates

internal class WeatherRainGraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Every assignment, even of the same value, recomputes the cached label layout through
     * updateValues.
     */
    var graph: Widget.Weather.Data.Graph? by Delegates.observable<Widget.Weather.Data.Graph?>(null) { _, _, _ ->
        updateValues()
    }

    // animation considerations
    private val animation = object : Animation() {

        // The animation transforms nothing itself and only serves as a per-frame callback, so it
        // reports no matrix change.
        override fun willChangeTransformationMatrix(): Boolean = false

        // interpolatedTime is ignored because movement comes from System.nanoTime deltas in
        // buildGraph, so the frame rate does not change wave speed.
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            super.applyTransformation(interpolatedTime, t)
            buildGraph()

            invalidate()
        }
    }.apply {
        interpolator = LinearInterpolator()
        // Repeats forever, so the graph keeps moving while attached.
        repeatCount = Animation.INFINITE
        // With infinite repeats, the one-second duration only sets the length of each cycle, not
        // how long the graph keeps moving.
        duration = 1_000
    }
    /**
     * One dp in pixels, used as the stroke width for the axis and dashed lines, as the tick width,
     * and as the margin that keeps x labels off the view edges.
     */
    private val lineWidth = 1f.dpToPx(context)
    private val labelBounds = Rect()

    // Graph paint and path
    private val graphPath = Path()
    /**
     * Maps data coordinates to pixels and is set up again from scratch on every buildGraph call.
     */
    private val graphMatrix = Matrix()
    private val graphPaint = Paint().apply {
        color = graph?.colors?.fill?.toColorIntOrNull()
            ?: ContextCompat.getColor(context, R.color.sg_brand_primary)
    }

    // Error influencers
    private val waves = listOf(
        Wave(0f, -2f, 10, 0.3f),
        Wave(-0.1f, 1.9f, 7, 0.3f),
        Wave(1.22f, -1f / 3f, 5, 0.2f),
        Wave(-2.1f, 1f / 2.7f, 3, 0.2f),
    )
    /**
     * Set at construction, so the first frame's delta covers the time from construction until that
     * frame.
     */
    private var lastTime = System.nanoTime()

    // X-axis paint
    private var heightForGraph: Float = 0f
    /**
     * Shared baseline for every x label; each label with text overwrites it, so the last one
     * decides it.
     */
    private var xLabelTop: Float = 0f
    private val xAxisPaint = Paint().apply {
        color = ColorUtils.setAlphaComponent(Color.BLACK, 40)
        strokeWidth = lineWidth
    }
    /**
     * Keyed by x label index, filled by updateValues and read in onDraw, with 0 used for a missing
     * index.
     */
    private val xLabelLefts = SparseArray<Float>()
    private val xLabelPaint = TextAppearanceParser(
        context = context,
        textAppearance = R.style.SgBrandTextAppearance_Selected3
    ).toTextPaint()
    /**
     * Largest x among the data points, or 1 when there are none; the path is scaled so this x
     * reaches the right edge.
     */
    private var xMax: Float = 1f

    // Y-axis paint
    private val yLinePaint = Paint().apply {
        color = ColorUtils.setAlphaComponent(Color.BLACK, 40)
        strokeWidth = lineWidth
        val dash = DASH_LENGTH_DP.dpToPx(context)
        val phase = DASH_PHASE_DP.dpToPx(context)

        // Dashes and gaps are both 6dp long, and the pattern starts 3dp in.
        pathEffect = DashPathEffect(floatArrayOf(dash, dash), phase)
    }
    private val yLabelPaint = TextAppearanceParser(
        context = context,
        textAppearance = R.style.SgBrandTextAppearance_Selected3
    ).toTextPaint()
    /**
     * Per-index text size and baseline for y labels, kept per label because each one may be shrunk
     * separately to fit.
     */
    private val yLabelSizes = SparseArray<Float>()
    private val yLabelTops = SparseArray<Float>()
    /**
     * Upper bound for the shrink loop, captured before any label changes yLabelPaint.textSize.
     */
    private val startingYLabelTextSize = yLabelPaint.textSize

    init {
        setWillNotDraw(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateValues()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (getAnimation() == null) {
            startAnimation(animation)
        }
    }

    /**
     * Returns without touching the caches when graph or its data is null, so earlier values stay
     * in place.
     */
    private fun updateValues() {
        val graph = graph ?: return
        val data = graph.data ?: return

        xMax = data.maxByOrNull { it.x }
            ?.x
            ?: 1f

        graph.xLabels
            .orEmpty()
            .forEachIndexed { index, xLabel ->
                val leftValue = xLabel.label?.let { label ->
                    xLabelPaint.getTextBounds(label, 0, label.length, labelBounds)
                    xLabelTop = (height - labelBounds.height()).toFloat()

                    // Example: width 300, xMax 10, value 10 and label width 40 give 280. The right
                    // edge at 320 then overflows, and the first branch pulls the left edge to 260
                    // minus lineWidth.
                    val labelCenteredOnPosition = (
                        (xLabel.value / xMax) * width
                        ) - (labelBounds.width() / 2)

                    val lastLabelPosition = labelCenteredOnPosition + labelBounds.width()
                    when {
                        lastLabelPosition > width.toFloat() - lineWidth -> {
                            width - labelBounds.width() - lineWidth
                        }

                        labelCenteredOnPosition < lineWidth -> {
                            lineWidth
                        }

                        else -> labelCenteredOnPosition
                    }
                } ?: 0f

                xLabelLefts.put(index, leftValue)
            }

        // Leaves 18dp between the graph's baseline and the x labels, and the x-axis line is drawn
        // at this height.
        heightForGraph = xLabelTop - 18f.dpToPx(context)

        val yLabels = graph.yLabels
        yLabels
            .orEmpty()
            .forEachIndexed { index, yLabel ->
                var curTextSize = startingYLabelTextSize

                // A label with null text gets a top of 0 but still stores the starting text size.
                val labelTop = yLabel.label?.let { label ->
                    val nextLabelY = yLabels?.getOrNull(index + 1)
                        ?.value
                        ?: graph.maxY

                    val heightScale = (nextLabelY / graph.maxY)
                    val valueYScale = 1 - (yLabel.value / graph.maxY)

                    // Pixel y of the next label's line, or the top of the view for the last label,
                    // measured from the top like topPadding, which is this label's own line.
                    val bottomPadding = (1 - heightScale) * heightForGraph
                    val topPadding = (valueYScale * heightForGraph)

                    val usableHeight = (topPadding - bottomPadding)

                    var labelTopValue = 0f
                    // shrink the text until it fits between this label and the next one
                    do {
                        yLabelPaint.textSize = curTextSize
                        yLabelPaint.getTextBounds(label, 0, label.length, labelBounds)

                        // Centres the text between the two lines by placing the baseline half the
                        // gap plus half the text height below the upper line. Example:
                        // heightForGraph 200, maxY 10, value 0, next 5 and text height 12 give
                        // lines at 100 and 200 and a baseline of 156.
                        val labelOffsetToCenter = (usableHeight + labelBounds.height()) / 2

                        labelTopValue = bottomPadding + labelOffsetToCenter
                        // Shrinks by 1sp per step. If the text never fits, the loop ends once the
                        // size reaches 0 or less, and that size is the one stored.
                        if (labelBounds.height() < usableHeight) {
                            break
                        }
                        curTextSize -= 1f.spToPx(context)
                    } while (curTextSize > 0)
                    labelTopValue
                } ?: 0f

                yLabelSizes.put(index, curTextSize)
                yLabelTops.put(index, labelTop)
            }

        invalidate()
    }

    private fun buildGraph() {
        graphPath.reset()

        // Dividing nanoseconds by 1E9 gives the elapsed seconds as a Float.
        val lastTimeDelta = (System.nanoTime() - lastTime) / NANO_TO_ATTO_DIVISOR
        lastTime = System.nanoTime()

        // Waves advance even when there is nothing to draw, so their phase keeps running between
        // data updates.
        for (wave in waves) {
            wave.cycle(lastTimeDelta)
        }

        val graph = graph ?: return
        val points = graph.data ?: return
        val maxY = graph.maxY

        if (points.isNotEmpty()) {
            var previousPoint: GraphPoint = points.first()

            var currentPoint: GraphPoint = points.first()
            // After reset the current point is the origin, so this first segment rises from (0, 0)
            // and forms the left edge of the filled area.
            graphPath.lineTo(currentPoint.x, getAdjustedY(currentPoint))

            val lastIndex = points.size
            if (1 < lastIndex) { // minimum number of points.size for the path
                for (j in 1 until lastIndex) {
                    val nextIndex = j + 1

                    // For the final segment there is no point after nexP, so nexP stands in for
                    // itself.
                    val nextPointIndex = nextIndex.takeIf { lastIndex > nextIndex } ?: j

                    val preP = previousPoint
                    val curP = currentPoint
                    val nexP = points[j]
                    val afterP = points[nextPointIndex]

                    val preY = getAdjustedY(preP)
                    val curY = getAdjustedY(curP)
                    val nexY = getAdjustedY(nexP)
                    val afterY = getAdjustedY(afterP)

                    val smoothValue = 0.2f
                    // Control points follow the slope between neighbouring points, scaled by 0.2.
                    // Example with x values 0, 1, 2 on the first segment: preP and curP are both
                    // the first point, so cp1x is 0.2 and cp2x is 1 - 2 * 0.2 = 0.6.
                    val cp1x = curP.x + ((nexP.x - preP.x) * smoothValue)
                    val cp1y = curY + ((nexY - preY) * smoothValue)

                    val cp2x = nexP.x - ((afterP.x - curP.x) * smoothValue)
                    val cp2y = nexY - ((afterY - curY) * smoothValue)

                    graphPath.cubicTo(
                        cp1x,
                        cp1y,
                        cp2x,
                        cp2y,
                        nexP.x,
                        nexY
                    )

                    previousPoint = curP
                    currentPoint = nexP
                }
            }

            // bottom border
            graphPath.lineTo(xMax, 0f)

            // left border
            graphPath.lineTo(0f, 0f)

            // flip the Y-axis graph to align with UI
            graphMatrix.setScale(1f, -1f)
            // scale to fit the view
            graphMatrix.postScale(
                this@WeatherRainGraphView.width / xMax,
                heightForGraph / maxY
            )

            // translate to the bottom of the graph area
            graphMatrix.postTranslate(0f, heightForGraph)
            // Together with the scales above, a data y maps to heightForGraph - y * heightForGraph
            // / maxY. So y 0 lands on the x-axis line and maxY at the top of the view, and the
            // closing lines to (xMax, 0) and (0, 0) bound the fill along that axis.
            graphPath.transform(graphMatrix)
        }
    }

    private fun getAdjustedY(point: GraphPoint): Float {
        // The four amplitudes sum to 1, so the wave offset never exceeds the magnitude of
        // point.error.
        val y = point.y + waves
            .fold(0f) { sum, wave -> sum + wave.amplitude(point.x) * point.error }

        // Clamping keeps the wobble from pushing the curve below minY or above maxY, with 0 and 1
        // used when graph is null.
        return y.coerceIn(
            graph?.minY ?: 0f,
            graph?.maxY ?: 1f
        )
    }

    /**
     * Draws the axis line first, then the filled path, then the dashed lines and labels, so the
     * text sits on top of the fill.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val graph = graph ?: return

        canvas.drawLine(
            0f,
            heightForGraph,
            width.toFloat(),
            heightForGraph,
            xAxisPaint
        )

        canvas.drawPath(graphPath, graphPaint)

        graph.yLabels
            .orEmpty()
            .forEachIndexed { index, yLabel ->
                yLabel.label?.let { label ->
                    if (yLabel.value > 0f) {
                        // draw a dashed line for every positive y value, at the height the
                        // graph path gives that value
                        val lineHeight = (1 - yLabel.value / graph.maxY) * heightForGraph
                        canvas.drawLine(
                            0f,
                            lineHeight,
                            width.toFloat(),
                            lineHeight,
                            yLinePaint
                        )
                    }
                    // Each y label has its own size, so textSize is set again before every
                    // drawText.
                    yLabelPaint.textSize = yLabelSizes.get(index) ?: 0f
                    canvas.drawText(label, 0f, yLabelTops.get(index) ?: 0f, yLabelPaint)
                }
            }

        graph.xLabels
            .orEmpty()
            .forEachIndexed { index, xLabel ->
                xLabel.label?.let { label ->
                    // Draw short line above label
                    val center = ((xLabel.value / xMax) * width)
                        .coerceIn(lineWidth / 2, width - lineWidth / 2)

                    // The tick's centre is clamped to within half a line width of each edge, so
                    // the whole 5dp tick stays visible below the axis line.
                    canvas.drawRect(
                        center - lineWidth / 2,
                        heightForGraph,
                        center + lineWidth / 2,
                        heightForGraph + 5f.dpToPx(context),
                        xAxisPaint
                    )

                    val labelLeft = xLabelLefts.get(index) ?: 0f

                    canvas.drawText(
                        label,
                        labelLeft,
                        xLabelTop,
                        xLabelPaint
                    )
                }
            }
    }

    companion object {
        private const val DASH_LENGTH_DP = 6f
        private const val DASH_PHASE_DP = 3f
        /**
         * Nanoseconds per second.
         */
        private const val NANO_TO_ATTO_DIVISOR = 1E9f
    }

    /**
     * One sine component of the noise. Its phase advances with time and the sine is also sampled
     * across x, so the wobble travels along the curve.
     */
    private class Wave(
        startOffset: Float,
        private val frequency: Float,
        private val waveLengthInDataPoints: Int,
        private val maxNormalizedAmplitude: Float
    ) {
        private var phase: Float = startOffset

        fun cycle(timeDelta: Float) {
            if (timeDelta == 0f) return

            // Phase grows by PI * seconds / frequency. For example, frequency -2 moves it back by
            // PI/2 each second, and 1/3 moves it forward by 3 * PI.
            phase += (1.0 / frequency * PI * timeDelta).toFloat()
        }

        // wave value at the given x position, scaled by maxNormalizedAmplitude
        fun amplitude(atXOffset: Float): Float {
            // One unit of x advances the sine by PI / waveLengthInDataPoints, so a full period
            // spans twice waveLengthInDataPoints data units.
            val xOffset = atXOffset / waveLengthInDataPoints * PI
            return (sin(phase + xOffset) * maxNormalizedAmplitude).toFloat()
        }
    }
}
