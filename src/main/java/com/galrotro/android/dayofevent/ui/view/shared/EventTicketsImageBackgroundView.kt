package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView

import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoProvider
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.dayofevent.ui.view.loadHeaderImage
import com.galrotro.android.ui.animation.AnimationUtils.shiftRange
import com.galrotro.android.ui.utilities.lerp
import com.galrotro.android.ui.utilities.setTransitionNameCompat
import com.galrotro.domain.view.extensions.setAlpha
import com.galrotro.java.util.toColorIntOrNull
import com.sebchlan.picassocompat.PicassoCompat

import javax.inject.Inject

import kotlin.properties.Delegates

/**
 * Draws the event header in a unit square scaled to the view: either a loaded image or, for
 * TWO_LOGO, coloured slanted paths that morph as progress goes from 0 to 1.
 */
class EventTicketsImageBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var data: EventTicketContent? = null

    /**
     * Filled by the injector in init, so it is ready before setData can cancel requests.
     */
    @Inject
    lateinit var picasso: PicassoCompat

    /**
     * Animation progress [0, 1] to advance the slanting in the top of the view
     */
    var progress: Float by Delegates.observable(1f) { _, _, _ ->
        invalidatePaths()
    }

    /**
     * If false, the right slant is not drawn and the overlay drawable's alpha is left untouched
     */
    var handleOverlayAndSlant: Boolean = true

    private val pathPrimary = Path()
    private val pathSecondary = Path()
    private val pathDivider = Path()
    private val pathRightSlant = Path()

    internal val paintBackground = Paint().apply {
        // NA for EventTicketDisplayInfoLayout.PERFORMER_IMAGE
        isAntiAlias = true
    }
    private val paintPrimary = Paint().apply {
        // primary
        isAntiAlias = true
    }
    private val paintSecondary = Paint().apply {
        // secondary
        isAntiAlias = true
    }
    private val paintDivider = Paint().apply {
        // optional NA
        isAntiAlias = true
    }
    private val paintRightSlant = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
    }
    private val drawMatrix = Matrix()

    /**
     * Has no callback and is not the image drawable, so onDraw must draw it by hand using bounds
     * set in onSizeChanged.
     */
    private val overlayDrawable: Drawable

    init {
        // Injection must run before anything touches picasso.
        context.getViewInjector().inject(this)
        scaleType = ImageView.ScaleType.CENTER_CROP
        // The !! makes construction throw if the drawable cannot be resolved.
        overlayDrawable = AppCompatResources.getDrawable(
            context,
            R.drawable.sge_event_tickets_pointer_featured
        )!!
    }

    fun setData(data: EventTicketContent?, onImageLoadFinished: () -> Unit = {}) {
        // Both image sets are read before this.data is replaced, so the comparison sees old
        // against new.
        val oldImages = this.data?.displayInfo?.images
        val newImages = data?.displayInfo?.images
        val imagesHaveChanged = oldImages != newImages

        this.data = data

        data?.eventId?.let {
            setTransitionNameCompat(MyTicketsToEventTicketsTransition.imageBackgroundView(eventId = it))
        }

        val displayInfo: EventTicketDisplayInfoProvider? = data?.displayInfo
        val colors = displayInfo?.colors
        // Null or unparsable colours fall back to fixed defaults, so every paint always gets a
        // colour.
        paintBackground.color = colors?.headerBackground.toColorIntOrNull() ?: Color.BLACK
        paintPrimary.color = colors?.headerTopLeft.toColorIntOrNull() ?: Color.WHITE
        paintSecondary.color = colors?.headerTopRight.toColorIntOrNull() ?: Color.WHITE
        paintDivider.color = colors?.headerDivider.toColorIntOrNull() ?: Color.WHITE

        // clears the painted background and uses the header color or the empty background instead
        val defaultBackgroundFunction: () -> Unit = {
            val headerColor = colors?.headerWithoutFallback?.toColorIntOrNull()
            paintBackground.color = Color.TRANSPARENT
            if (headerColor == null) {
                setBackgroundResource(R.drawable.sg_empty_background)
            } else {
                setBackgroundColor(headerColor)
            }
        }

        when (displayInfo?.layout) {
            EventTicketDisplayInfoLayout.LAYERED_IMAGE -> {
                // The image is cleared only when the image set differs, so rebinding the same
                // content keeps the current image and avoids a blank flash while it reloads.
                if (imagesHaveChanged) {
                    picasso.cancelRequest(this)
                    setImageDrawable(null)
                }
                loadHeaderImage(
                    images = displayInfo.images,
                    type = HeaderImageType.Compact,
                    onImageLoadFinished = onImageLoadFinished
                )
                // The painted background is made transparent so the image or the view background
                // shows through.
                defaultBackgroundFunction()
            }
            EventTicketDisplayInfoLayout.PERFORMER_IMAGE -> {
                if (imagesHaveChanged) {
                    picasso.cancelRequest(this)
                    setImageDrawable(null)
                }
                loadHeaderImage(
                    images = displayInfo.images,
                    type = HeaderImageType.Performer(),
                    onImageLoadFinished = onImageLoadFinished
                )
                defaultBackgroundFunction()
            }
            EventTicketDisplayInfoLayout.TWO_LOGO -> {
                // clear the image and the view background, the paths are drawn instead
                picasso.cancelRequest(this)
                // The view background is removed so that paintBackground and the three paths are
                // all that show.
                background = null
                setImageDrawable(null)
                // No image is loaded here, so the callback runs at once; otherwise callers waiting
                // for it would never hear back.
                onImageLoadFinished.invoke()
            }
            EventTicketDisplayInfoLayout.NO_IMAGE,
            EventTicketDisplayInfoLayout.UNKNOWN,
            null -> {
                picasso.cancelRequest(this)
                setImageDrawable(null)
                defaultBackgroundFunction()
                // Same as TWO_LOGO: nothing is loaded, so report completion right away.
                onImageLoadFinished.invoke()
            }
        }

        // Paths depend on the new layout and colours, so they are rebuilt after every bind.
        invalidatePaths()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        drawMatrix.reset()

        // Paths are built in 0..1 units; this scale maps them to pixels, for example x 0.5 in a
        // 200 px wide view becomes 100.
        drawMatrix.postScale(w.toFloat(), h.toFloat())

        // manually draw the overlay with 5 extra pixels below the view
        overlayDrawable.setBounds(0, 0, w, h + 5)

        // The matrix changed, so the paths must be rebuilt from unit coordinates and scaled again.
        invalidatePaths()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Drawn over any image; its colour is TRANSPARENT in the image layouts, so only TWO_LOGO
        // shows it.
        canvas.drawRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            paintBackground
        )

        // Order matters: secondary goes under primary, the divider goes over both, and the overlay
        // is drawn last on top.
        canvas.drawPath(pathSecondary, paintSecondary)
        canvas.drawPath(pathPrimary, paintPrimary)
        canvas.drawPath(pathDivider, paintDivider)
        canvas.drawPath(pathRightSlant, paintRightSlant)

        overlayDrawable.draw(canvas)
    }

    /**
     * Every branch resets or rebuilds each path from unit coordinates before the shared transform
     * below. Without that, repeated calls would scale already-scaled paths.
     */
    internal fun invalidatePaths() {
        when (data?.displayInfo?.layout) {
            EventTicketDisplayInfoLayout.LAYERED_IMAGE,
            EventTicketDisplayInfoLayout.PERFORMER_IMAGE -> {
                pathPrimary.reset()
                pathSecondary.reset()
                pathDivider.reset()

                if (handleOverlayAndSlant) {
                    animateRightSlantToNothing(pathRightSlant, progress)
                } else {
                    pathRightSlant.reset()
                }

                // The overlay stays hidden for the first half of progress and fades in over the
                // second half.
                setAlphaIfEnabled(overlayDrawable, shiftRange(0.5f, 1f, progress))
            }
            EventTicketDisplayInfoLayout.TWO_LOGO -> {
                // With slant handling off, the paths are shown in their final state and progress
                // is ignored.
                val p = if (handleOverlayAndSlant) progress else 1f

                // draw the 3 paths onto compact -> featured animation
                animateLeftHalfToTopLeft(pathPrimary, p)
                animateMiddleSlantToTopRight(pathSecondary, p)
                animateMiddleSlantToDivider(pathDivider, p)
                pathRightSlant.reset()

                // The background fades in together with the path animation.
                paintBackground.setAlpha(p)

                setAlphaIfEnabled(overlayDrawable, 0f)
            }
            else -> {
                // EventTicketDisplayInfoLayout.NO_IMAGE, UNKNOWN and null go here
                pathPrimary.reset()
                pathSecondary.reset()
                pathDivider.reset()
                pathRightSlant.reset()

                setAlphaIfEnabled(overlayDrawable, 1f)
            }
        }

        pathPrimary.transform(drawMatrix)
        pathSecondary.transform(drawMatrix)
        pathDivider.transform(drawMatrix)
        pathRightSlant.transform(drawMatrix)

        invalidate()
    }

    /**
     * When handleOverlayAndSlant is false, the overlay keeps whatever alpha it already has.
     */
    private fun setAlphaIfEnabled(drawable: Drawable, alpha: Float) {
        if (handleOverlayAndSlant) {
            drawable.setAlpha(alpha)
        }
    }

    /**
     * Morphs the compact left area, which is a quad whose right edge is the diagonal, into the
     * top-left triangle. The path has four corners while fraction < 0.5 and three after that.
     */
    private fun animateLeftHalfToTopLeft(path: Path, progress: Float) {
        val fraction = TopLeft.interpolator.getInterpolation(
            shiftRange(0f, 0.8f, progress)
        )

        path.reset()

        // TL corner shifts
        path.moveTo(
            lerp(fraction, CompactLeftHalf.topLeft.x, TopLeft.topLeft.x),
            lerp(fraction, CompactLeftHalf.topLeft.y, TopLeft.topLeft.y),
        )

        // the (TR corner shifts) or (TOP of diagonal shifts)
        path.lineTo(
            lerp(fraction, CompactLeftHalf.topRight.x, TopLeft.topRight.x),
            lerp(fraction, CompactLeftHalf.topRight.y, TopLeft.topRight.y),
        )

        // In the first half the bottom-right corner slides to the bottom-left corner (0, 1). In
        // the second half that merged corner rises to TopLeft.bottomLeft, about y = 176/344 ≈
        // 0.512.
        if (fraction < 0.5f) {
            // first we move the bottom-right of the path
            val p = shiftRange(0f, 0.5f, fraction)

            // (BR corner shifts horizontally quickly) or (BOTTOM of diagonal shifts horizontally)
            path.lineTo(
                lerp(p, CompactLeftHalf.bottomRight.x, 0f),
                lerp(p, CompactLeftHalf.bottomRight.y, 1f),
            )

            // BL corner snaps
            path.lineTo(0f, 1f)
        } else {
            // we move the bottom-right of the path and the bottom-left of the path

            val p = shiftRange(0.5f, 1f, fraction)

            // (BR corner and BL corner shift vertically at the same time) or
            // (BOTTOM of diagonal and BL corner shift vertically at the same time)
            path.lineTo(
                lerp(p, 0f, TopLeft.bottomLeft.x),
                lerp(p, 1f, TopLeft.bottomLeft.y)
            )
        }

        // auto-close, will just connect to the starting point
        path.close()
    }

    /**
     * Grows the triangle between the compact diagonal and the top-right corner into the top-right
     * triangle. At fraction 0 both right corners sit at (1, 0), so the path runs from the top of
     * the diagonal to (1, 0) and back along the diagonal to its bottom.
     */
    private fun animateMiddleSlantToTopRight(path: Path, progress: Float) {
        // we stop animating in the last 20% of progress
        val fraction = shiftRange(0f, 0.8f, progress)

        path.reset()

        // top left shifts
        path.moveTo(
            lerp(fraction, CompactMiddleLine.top.x, TopRight.topLeft.x),
            lerp(fraction, CompactMiddleLine.top.y, TopRight.topLeft.y),
        )

        // top right expands
        path.lineTo(
            lerp(fraction, 1f, TopRight.topRight.x),
            lerp(fraction, 0f, TopRight.topRight.y),
        )

        // bottom right expands
        path.lineTo(
            lerp(fraction, 1f, TopRight.bottomRight.x),
            lerp(fraction, 0f, TopRight.bottomRight.y),
        )

        // bottom of the diagonal shifts to the top left point
        path.lineTo(
            lerp(fraction, CompactMiddleLine.bottom.x, TopRight.topLeft.x),
            lerp(fraction, CompactMiddleLine.bottom.y, TopRight.topLeft.y)
        )

        path.close()
    }

    /**
     * For progress up to 0.8 the path stays empty. The divider only appears during the last 20% of
     * the animation.
     */
    private fun animateMiddleSlantToDivider(path: Path, progress: Float) {
        path.reset()

        if (progress > 0.8f) {
            // only animate the divider at the end
            val fraction = shiftRange(0.8f, 1f, progress)

            // top left shifts
            path.moveTo(
                lerp(fraction, Divider.topRight.x, Divider.topLeft.x),
                lerp(fraction, Divider.topRight.y, Divider.topLeft.y),
            )

            // top right stays the same
            path.lineTo(
                Divider.topRight.x,
                Divider.topRight.y,
            )

            // bottom right stays the same
            path.lineTo(
                Divider.bottomRight.x,
                Divider.bottomRight.y,
            )

            // bottom left expands
            path.lineTo(
                lerp(fraction, Divider.bottomRight.x, Divider.bottomLeft.x),
                lerp(fraction, Divider.bottomRight.y, Divider.bottomLeft.y)
            )

            // At fraction 1 this is the strip between x = 212/328 and 216/328 on top, down to y =
            // 160/344 and 176/344 on the left.
            path.close()
        }
    }

    /**
     * A right-edge triangle that shrinks to nothing within the first 15% of progress.
     */
    private fun animateRightSlantToNothing(path: Path, progress: Float) {
        // At p = 0 the bottom point is at x ≈ 0.885; at p = 1 it is at x = 1, so the triangle has
        // zero width.
        val p = shiftRange(0f, 0.15f, progress)

        path.reset()

        // BOTTOM of diagonal slides right towards the right edge
        path.moveTo((1f - ((1f - p) * 0.115384615384615f)), 1f)

        // TR corner stays the same
        path.lineTo(1f, 0f)

        // BR corner stays the same
        path.lineTo(1f, 1f)

        // auto-close, will just connect to the starting point
        path.close()
    }

    /**
     * All points below are fractions of the view's width and height and are scaled by drawMatrix.
     */
    object CompactLeftHalf {
        val topLeft = PointF(0f, 0f)
        val topRight = PointF(0.71153843f, 0f)
        val bottomRight = PointF(0.5f, 1f)
        val bottomLeft = PointF(0f, 1f)
    }

    object CompactMiddleLine {
        /**
         * The same points as CompactLeftHalf.topRight and bottomRight, so the right area starts
         * exactly on the left area's diagonal.
         */
        val top = PointF(0.71153843f, 0f)
        val bottom = PointF(0.5f, 1f)
    }

    object TopLeft {
        val topLeft = PointF(0f, 0f)
        /**
         * 216/328 ≈ 0.659, the right edge of the divider, so the divider borders this triangle.
         */
        val topRight = PointF(216f / TOTAL_WIDTH, 0f)
        val bottomLeft = PointF(0f, TRIANGLE_RIGHT_HEIGHT / TOTAL_HEIGHT)

        val interpolator = DecelerateInterpolator()
    }

    object TopRight {
        /**
         * 116/328 ≈ 0.354.
         */
        val topLeft = PointF(116f / TOTAL_WIDTH, 0f)
        val topRight = PointF(1f, 0f)
        val bottomRight = PointF(1f, TRIANGLE_RIGHT_HEIGHT / TOTAL_HEIGHT)
    }

    object Divider {
        val topLeft = PointF(212f / TOTAL_WIDTH, 0f)
        val topRight = PointF(TRIANGLE_LEFT_WIDTH_PLUS_DIVIDER / TOTAL_WIDTH, 0f)
        val bottomRight = PointF(0f, TRIANGLE_RIGHT_HEIGHT / TOTAL_HEIGHT)
        val bottomLeft = PointF(0f, TRIANGLE_LEFT_HEIGHT / TOTAL_HEIGHT)
    }

    companion object {
        /**
         * Reference design size; the point objects divide by these values to get unit fractions.
         */
        private const val TOTAL_WIDTH = 328f
        private const val TOTAL_HEIGHT = 344f
        private const val TRIANGLE_LEFT_WIDTH = 212f
        private const val TRIANGLE_LEFT_WIDTH_PLUS_DIVIDER = 216f
        private const val COMPACT_WIDTH = 104f
        private const val TRIANGLE_LEFT_HEIGHT = 160f
        private const val TRIANGLE_RIGHT_HEIGHT = 176f
    }
}
