package com.galrotro.android.dayofevent.widgets.directions.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.facebook.shimmer.ShimmerFrameLayout
import com.mapbox.mapboxsdk.maps.MapView
import com.galrotro.android.dayofevent.widgets.directions.R
import com.galrotro.android.mapbox.MapboxInitializer
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.widgets.GalroTroButton

/**
 * This view has a loading shimmer that can be turned off, and its clicks can be delegated to other views.
 */
class MapWidgetHoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        MapboxInitializer.init(context)
        setTransitionGroupCompat(true)
        // Mapbox must be initialized before the layout holding the MapView is inflated.
        inflate(context, R.layout.sg_map_widget_hover_view, this)
    }

    fun getMapView(): MapView {
        return findViewById(R.id.map)
    }

    /**
     * Width and height passed in are always overridden: full width and a fixed 300dp height.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = 300.dpToPx(context)
        super.setLayoutParams(params)
    }

    /**
     * A null frame leaves the position untouched; each property is only written when it differs,
     * to avoid needless relayouts.
     */
    fun updateFramePosition(frameData: MapWidgetView.Frame.Data?) {
        if (frameData == null) {
            return
        }

        if (y != frameData.y) {
            y = frameData.y
        }

        if (x != frameData.x) {
            x = frameData.x
        }

        if (maxWidth != frameData.width) {
            maxWidth = frameData.width
        }

        if (maxHeight != frameData.height) {
            maxHeight = frameData.height
        }
    }

    /**
     * False for null data, so a missing frame never counts as a match.
     */
    fun frameDataMatches(data: MapWidgetView.Frame.Data?): Boolean {
        return data != null && y == data.y && x == data.x && maxWidth == data.width && maxHeight == data.height
    }

    fun onLoadingStart() {
        findViewById<ShimmerFrameLayout>(R.id.shimmer_frame).makeVisible()
    }

    fun onLoadingFinish() {
        findViewById<ShimmerFrameLayout>(R.id.shimmer_frame).makeGoneAndStop()
    }

    fun setDisabledState() {
        onLoadingFinish()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // intercept all touches so they can be delegated
        return true
    }

    private var previousViewTouched: View? = null

    private var previousEvent: MotionEvent? = null

    /**
     * # simulate and update click
     * we want to delegate click action from this view to the attraction view or the get directions button;
     * based on the motion event we update the pressed state of views
     */
    fun simulateClick(event: MotionEvent?, onActualClick: () -> Unit) {
        // Throws if the map view has no child tagged "attrView".
        val attrView: View = getMapView().children.first {
            it.tag == "attrView"
        }

        // The directions button is checked before the attraction view, so it wins where their
        // bounds overlap.
        val currentViewToTouch: View = when {
            // perform action on the get directions button
            event.touchWithinBounds(findViewById<GalroTroButton>(R.id.get_directions)) -> {
                findViewById<GalroTroButton>(R.id.get_directions)
            }

            // perform action on attraction view
            event.touchWithinBounds(attrView, extraPadding = 2.dpToPx(context)) -> {
                attrView
            }

            // fall back to the previously touched view or the card
            else -> previousViewTouched ?: findViewById<CardView>(R.id.card_view)
        }

        with(currentViewToTouch) {
            // reset the pressed state on the previous view
            if (this != previousViewTouched) {
                previousViewTouched?.isPressed = false
            }

            // The attraction view handles its own click; any other target runs the caller's
            // action.
            val clickAction: () -> Unit = if (currentViewToTouch.tag == "attrView") {
                { attrView.performClick() }
            } else {
                onActualClick
            }

            doSimulateClick(
                event,
                previousEvent,
                updatePrevious = { previousEvent = it },
                onActualClick = clickAction,
            )
        }

        // A null event ends the gesture, so the next call starts without a previous view.
        previousViewTouched = currentViewToTouch.takeIf { event != null }
    }
}
