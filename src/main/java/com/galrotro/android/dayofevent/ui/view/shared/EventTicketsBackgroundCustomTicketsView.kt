/*
 * Draws a ticket background from a layered-image child and a card text child, with a white slanted
 * overlay painted on top of them. setData fills both children, but only for the layered-image
 * layout. drawSlant stores a slant centered on a given y and invalidates the view. dispatchDraw
 * then draws the children first and the overlay after, so the white fill covers them from the
 * slanted edge down to the bottom of the visible screen. Sensor slowdown and the status bar offset
 * are passed on to the image child.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.initializeCustomView
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import javax.inject.Inject

class EventTicketsBackgroundCustomTicketsView @JvmOverloads constructor(
    context: Context,
    statusBarHeight: Int = 0,
    private val screenHeight: Float = 0f,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set by the inject call in init; setData reads it only when the layout is not supported.
     */
    @Inject
    lateinit var crashReporter: CrashReporter

    private val slantOverlayPath = Path()
    private val slantOverlayPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        color = Color.WHITE
    }

    private val halfSlantHeight = 20.dpToPx(context)
    /**
     * Float.MIN_VALUE marks that drawSlant has not been called yet, and updatePath then leaves the
     * path empty so nothing is drawn.
     */
    private var slantTopLeftY: Float = Float.MIN_VALUE
    private var slantBottomRightY: Float = 0f

    override fun dispatchDraw(canvas: Canvas) {
        // The children are drawn first, so the overlay painted afterwards sits on top of them.
        super.dispatchDraw(canvas)

        updatePath()

        canvas.drawPath(this.slantOverlayPath, this.slantOverlayPaint)
    }

    /**
     * The path is rebuilt on every draw because the visible bottom depends on scrollY. It runs
     * down the left side, across the visible bottom and up the right side to slantBottomRightY,
     * and close() draws the slanted top edge back to slantTopLeftY.
     */
    private fun updatePath() {
        // Rewinding first means each early return leaves an empty path, which drawPath renders as
        // nothing.
        this.slantOverlayPath.rewind()

        if (this.slantTopLeftY == Float.MIN_VALUE) return

        // bottom edge of the currently visible screen area
        val endY = this.screenHeight + this@EventTicketsBackgroundCustomTicketsView.scrollY
        // If the slant starts below the visible bottom, there is no area to fill.
        if (this.slantTopLeftY > endY) return

        this.slantOverlayPath.moveTo(
            left.toFloat(),
            this.slantTopLeftY
        )

        // fill from the slanted edge down to the bottom of the visible area
        this.slantOverlayPath.lineTo(left.toFloat(), endY)
        this.slantOverlayPath.lineTo(width.toFloat(), endY)
        this.slantOverlayPath.lineTo(width.toFloat(), this.slantBottomRightY)

        this.slantOverlayPath.close()
    }

    init {
        // Injection runs here so crashReporter is set before setData can reach its else branch.
        initializeCustomView(R.layout.sge_tickets_event_tickets_background_custom_tickets_view)
            ?.inject(this)

        setTransitionGroupCompat(false)
        clipToPadding = false
        clipChildren = false

        // The status bar height is given to the image child as its translation correction.
        findViewById<EventTicketsImageBackgroundCustomTicketsParallaxView>(R.id.custom_tickets_image_view)
            .layeredImageTranslationYCorrection = statusBarHeight
    }

    fun setData(
        data: EventTicketContent,
        imageLoadFinishedListener: () -> Unit = {}
    ) {
        when (data.displayInfo?.layout) {
            null -> Unit
            EventTicketDisplayInfoLayout.LAYERED_IMAGE -> {
                findViewById<EventTicketsLargeCardTextView>(R.id.large_card_text_view)
                    .setData(data)

                findViewById<EventTicketsImageBackgroundCustomTicketsParallaxView>(R.id.custom_tickets_image_view)
                    .setData(data, imageLoadFinishedListener, this::setBackgroundColor)
            }
            else -> crashReporter.failsafe(
                IllegalStateException(
                    "this view must only be used for custom tickets"
                )
            )
        }
    }

    /**
     * With slantCenterY 500 and halfSlantHeight 60 px, the edge runs from y 440 at the left to 560
     * at the right. invalidate makes the next dispatchDraw rebuild the path.
     */
    fun drawSlant(slantCenterY: Int) {
        slantTopLeftY = (slantCenterY - halfSlantHeight).toFloat()
        slantBottomRightY = (slantCenterY + halfSlantHeight).toFloat()

        invalidate()
    }

    fun slowDownSensorUpdates(ignoreUpdates: Boolean) {
        // This only forwards the flag to the parallax image child.
        findViewById<EventTicketsImageBackgroundCustomTicketsParallaxView>(R.id.custom_tickets_image_view)
            .slowDownSensorUpdates(ignoreUpdates)
    }

    companion object {
        const val VIEW_TAG = "EventTicketsBackgroundCustomTicketsView"
    }
}
