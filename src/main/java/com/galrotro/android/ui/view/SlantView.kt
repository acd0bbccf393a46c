/*
 * Fills a four-sided shape that runs from the bottom edge up to a possibly slanted top edge across
 * the full view width. The y of each top corner comes from AnimationUtils.lerp, given
 * extentFromTopRight times the height, the full height and that side's progress. setProgress and
 * size changes both rebuild the path and invalidate the view, and draw fills the path with the
 * paint. Attributes supply the initial progress values, the extent and the color.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.galrotro.android.ui.R
import com.galrotro.android.ui.animation.AnimationUtils

class SlantView : View {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Only this constructor reads attributes; the other two delegate to it.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initFromAttributes(context, attrs)
    }

    companion
    object {
        private const val DEFAULT_PROGRESS_LEFT = 1f
        private const val DEFAULT_PROGRESS_RIGHT = 0f
        private const val DEFAULT_SLANT_EXTENT_FROM_TOP = 0f
    }

    // Internal state
    private val paint: Paint
    private val path = Path()
    /**
     * A fraction of the view height, multiplied by the height in syncPath, not a pixel value.
     */
    private var extentFromTopRight = DEFAULT_SLANT_EXTENT_FROM_TOP
    /**
     * Zero until onSizeChanged runs, so any path built before then uses zero width and height.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    private var bgColor = Color.WHITE

    /**
     * Property initializers and this block run before the secondary constructor body, so paint and
     * path already exist when initFromAttributes calls setProgress and sets color.
     */
    init {
        paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = bgColor
    }

    // Attributes
    private var progressLeft = DEFAULT_PROGRESS_LEFT
    private var progressRight = DEFAULT_PROGRESS_RIGHT
    /**
     * Reads and writes go straight to the paint; setting a value also redraws the view.
     */
    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
            invalidate()
        }

    /**
     * Values are stored as given, without clamping, and the path is rebuilt and invalidated at
     * once.
     */
    fun setProgress(left: Float, right: Float) {
        progressLeft = left
        progressRight = right
        syncPath()
    }

    private fun initFromAttributes(context: Context, attrs: AttributeSet?) {
        // Make sure draw() is not skipped, as the path is drawn there
        setWillNotDraw(false)

        // Theme attributes
        context.theme.obtainStyledAttributes(attrs, R.styleable.SgSlantView, 0, 0).apply {
            progressLeft = getFloat(R.styleable.SgSlantView_sgLeftProgress, DEFAULT_PROGRESS_LEFT)
            progressRight = getFloat(R.styleable.SgSlantView_sgRightProgress, DEFAULT_PROGRESS_RIGHT)
            extentFromTopRight = getFloat(R.styleable.SgSlantView_sgExtentFromTopRight, DEFAULT_SLANT_EXTENT_FROM_TOP)
            bgColor = getColor(R.styleable.SgSlantView_sgColor, Color.WHITE)
            recycle()

            // This runs before the view has a size, so the path is built again in onSizeChanged.
            setProgress(progressLeft, progressRight)
            color = bgColor
        }
    }

    /**
     * The path is in pixels, so syncPath needs the new size stored here.
     */
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        viewWidth = width
        viewHeight = height
        syncPath()
    }

    private fun syncPath() {
        // Define path
        val height = viewHeight.toFloat()
        val width = viewWidth.toFloat()

        // Resetting drops the previous shape, so each call builds it fresh from the current size,
        // extent and progress.
        path.reset()
        path.moveTo(0f, height) // Bottom Left
        path.lineTo(0f, AnimationUtils.lerp(extentFromTopRight * height, height, progressLeft)) // Top Left
        path.lineTo(width, AnimationUtils.lerp(extentFromTopRight * height, height, progressRight)) // Top Right
        path.lineTo(width, height) // Bottom Right
        path.close()

        invalidate()
    }

    override fun draw(canvas: Canvas) {
        // The background draws first, and the path is filled on top of it.
        super.draw(canvas)
        canvas.drawPath(path, paint)
    }
}
