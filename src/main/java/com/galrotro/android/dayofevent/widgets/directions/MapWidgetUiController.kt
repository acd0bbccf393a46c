package com.galrotro.android.dayofevent.widgets.directions

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetHoverView
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetView

/**
 * A null controller leaves the list untouched.
 */
fun RecyclerView.setMapWidgetUiController(mapWidgetUiController: MapWidgetUiController?) {
    mapWidgetUiController?.bindTo(this)
}

/**
 * Keeps the hover view that holds the live map over the map frame of the directions widget in the
 * list. The map is placed once the list stops moving with the frame on screen; it is hidden while
 * the frame is off screen or the screen is in a transition. The first placement marks the map as
 * settled for the controller and runs [onSettled].
 */
class MapWidgetUiController(
    private val host: MapWidgetControllerHost,
    private val hoverView: MapWidgetHoverView,
    private val controller: MapWidgetController,
    private val onSettled: () -> Unit,
) {
    private var recyclerView: RecyclerView? = null
    private var transitioning = false
    private var settled = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            updateHoverView(recyclerView)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            updateHoverView(recyclerView)
        }
    }

    private val layoutListener = View.OnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        updateHoverView(view as RecyclerView)
    }

    fun bindTo(recyclerView: RecyclerView) {
        unbind()
        this.recyclerView = recyclerView
        controller.setMapView(hoverView.getMapView())
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addOnLayoutChangeListener(layoutListener)
        updateHoverView(recyclerView)
    }

    fun bindIfNotAlready(recyclerView: RecyclerView) {
        if (this.recyclerView !== recyclerView) {
            bindTo(recyclerView)
        }
    }

    fun unbind() {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.removeOnLayoutChangeListener(layoutListener)
        recyclerView = null
    }

    fun isTransitioning(transitioning: Boolean) {
        this.transitioning = transitioning
        recyclerView?.let(::updateHoverView)
    }

    fun hasSettled(): Boolean = settled

    private fun updateHoverView(recyclerView: RecyclerView) {
        val frame = recyclerView.children
            .filterIsInstance<MapWidgetView>()
            .firstOrNull()
            ?.getFrameData()

        if (frame == null || transitioning || host.maybeContext == null) {
            hoverView.visibility = View.GONE
            return
        }

        hoverView.updateFramePosition(frame)
        hoverView.visibility = View.VISIBLE

        if (!settled && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE && hoverView.frameDataMatches(frame)) {
            settled = true
            controller.mapSettled(true)
            onSettled()
        }
    }
}
