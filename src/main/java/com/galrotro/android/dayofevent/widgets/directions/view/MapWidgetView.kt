/*
 * Renders a directions card with a map frame, a header, travel times or a permissions button, a
 * shimmer placeholder and an optional Lyft row. Callers set the public fields, such as data,
 * currentSelection, colors, the three time slots, and the permission, network and Lyft values, and
 * then call onChanged, which reads them all and updates the child views. data and currentSelection
 * must be set before onChanged or the lateinit access throws. Taps on the map frame, the mode
 * buttons and the permissions button go to mapClickListener together with widgetData, and
 * getFrameData reports where the map frame sits.
 */
package com.galrotro.android.dayofevent.widgets.directions.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import arrow.core.toOption

import com.facebook.shimmer.ShimmerFrameLayout
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.directions.R
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes
import com.galrotro.android.dayofevent.widgets.directions.TransitType
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView.Companion.WidgetData
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getElevationCompat
import com.galrotro.android.ui.utilities.getGlobalVisibleHeight
import com.galrotro.android.ui.view.RoundedBackgroundFrameLayout
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.domain.common.model.LatLonLocation

class MapWidgetView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : WidgetView(context, attrs, defStyleAttr) {
  override lateinit var widgetData: WidgetData

  var carTransitTime: TransitTimes.Data? = null
  var transitTransitTime: TransitTimes.Data? = null
  var walkingTransitTime: TransitTimes.Data? = null

  var hasPermission: Boolean = true
  var colors: Colors? = null

  lateinit var data: WidgetsResponse.Widget.Directions.Data
  lateinit var currentSelection: TransitType

  var mapClickListener: Listener? = null

  override val shouldSetPadding: Boolean = false
  override var shouldSetBottomMargin: Boolean = false

  // Lyft
  var lyftWidget: WidgetsResponse.Widget.Directions.Data.Lyft? = null

  var loadedLyftData: Boolean = false
  var lyftCostEstimate: LyftCostEstimate? = null
  var lyftEta: LyftEta? = null

  var lyftClickListener: MapWidgetLyftView.Listener? = null

  var location: LatLonLocation? = null
  var hasNetwork: Boolean = false

  private var previousTransitTimes: TransitTimes? = null

  private var mapWidgetDestinationTimesView: MapWidgetDestinationTimesView? = null

  /**
   * Rebuilt on every read from the three nullable slots, so a null slot becomes an empty Option
   * and later assignments are picked up on the next onChanged.
   */
  private val transitTimes: TransitTimes
    get() = TransitTimes(
      car = carTransitTime.toOption(),
      publicTrans = transitTransitTime.toOption(),
      walking = walkingTransitTime.toOption()
    )

  interface Listener {
    fun onTransitButtonClicked(widgetData: WidgetData, transitType: TransitType)
    fun onPermissionsButtonClicked(widgetData: WidgetData)
    fun onMapFrameClicked(
      widgetData: WidgetData,
      directionsData: WidgetsResponse.Widget.Directions.Data,
      event: MotionEvent? = null
    )
  }

  init {
    inflate(context, R.layout.sg_map_widget_view, this)

    // The destination_times container gets a times view only if it is still empty after inflation;
    // taps on its mode buttons are passed on as transit clicks with the current widgetData.
    if (mapWidgetDestinationTimesView == null && findViewById<FrameLayout>(R.id.destination_times).childCount == 0) {
      mapWidgetDestinationTimesView = MapWidgetDestinationTimesView(context).apply {
        visibility = View.VISIBLE
        listener = object : MapWidgetDestinationTimesView.Listener {
          override fun onClick(transitType: TransitType) {
            this@MapWidgetView.mapClickListener?.onTransitButtonClicked(this@MapWidgetView.widgetData, transitType)
          }
        }
      }
      findViewById<FrameLayout>(R.id.destination_times).addView(mapWidgetDestinationTimesView)
      findViewById<FrameLayout>(R.id.destination_times).visibility = View.VISIBLE
    }

    // This lambda and the touch lambda below both read data, so a tap before data is assigned
    // throws.
    findViewById<RoundedBackgroundFrameLayout>(R.id.map_frame).setOnClickListener {
      mapClickListener?.onMapFrameClicked(widgetData, data)
    }

    // Every touch event is reported, and returning false leaves the event unconsumed so the click
    // listener above still fires on a tap.
    findViewById<RoundedBackgroundFrameLayout>(R.id.map_frame).setOnTouchListener { v, event ->
      mapClickListener?.onMapFrameClicked(widgetData, data, event)
      false
    }
  }

  var isSettling: Boolean = false

  fun onChanged() {
    findViewById<TextView>(R.id.header_primary).text = data.title.primary
    findViewById<TextView>(R.id.header_secondary).text = data.title.secondary

    // Show either the destination times or the permissions button
    if (isSettling) {
      // Only while isSettling does permission switch the container between VISIBLE and GONE and
      // bind the permissions button's tap; the showIf call further down can only toggle it between
      // VISIBLE and INVISIBLE.
      findViewById<FrameLayout>(R.id.destination_times).visibility = if (hasPermission) View.VISIBLE else View.GONE
      findViewById<GalroTroButton>(R.id.permissions_button).showIf(!hasPermission) {
        mapClickListener?.onPermissionsButtonClicked(widgetData)
      }
    }

    mapWidgetDestinationTimesView?.apply {
      this.colors = this@MapWidgetView.colors
      onChanged(this@MapWidgetView.currentSelection, this@MapWidgetView.transitTimes)
      visibility = View.VISIBLE
    }

    findViewById<FrameLayout>(R.id.destination_times)?.apply {
      showIf(hasPermission)
    }

    // Times count as present only when both car and walking are set, and the public transit slot
    // is not checked. Example: car set and walking null give hasTimes false, so with permission
    // the shimmer shows and the times view is hidden.
    val hasTimes = transitTimes.car.isDefined() && transitTimes.walking.isDefined()

    mapWidgetDestinationTimesView?.showIf(hasTimes)

    findViewById<ShimmerFrameLayout>(R.id.shimmer_frame)?.apply {
      // The shimmer stands in while permission is granted but times are missing, and its animation
      // starts only when there is a network.
      when (hasPermission && !hasTimes) {
        true -> {
          visibility = View.VISIBLE
          if (hasNetwork) {
            startShimmer()
          }
        }

        else -> {
          visibility = View.GONE
        }
      }
    }

    setupLyft()

    previousTransitTimes = transitTimes
  }

  private fun setupLyft() {
    findViewById<MapWidgetLyftView>(R.id.lyft_view).apply {
      // The Lyft row is hidden whenever lyftWidget is null and receives data only when it is set.
      visibility = if (lyftWidget != null) View.VISIBLE else View.GONE
    }
    lyftWidget?.let {
      findViewById<MapWidgetLyftView>(R.id.lyft_view).setData(
        loadedLyftData,
        lyftCostEstimate,
        lyftEta,
        it,
        location,
        lyftClickListener
      )
    }
  }

  /**
   * Visibility changes only when it differs from the requested state, and hiding uses INVISIBLE so
   * the view keeps its layout space. Because of the early return, onClick is attached only on a
   * switch to VISIBLE, and a view that is already visible keeps its earlier listener.
   */
  private fun View.showIf(makeVisible: Boolean, onClick: (View.() -> Unit)? = null) {
    if (makeVisible) {
      if (visibility == View.VISIBLE) return
    } else {
      if (visibility != View.VISIBLE) return
    }

    this.visibility = if (makeVisible) View.VISIBLE else View.INVISIBLE

    if (this.visibility == View.VISIBLE && onClick != null)
      this.setOnClickListener { onClick() }
  }

  /**
   * Returns null when none of the map frame is visible on screen. Otherwise the frame's offset
   * inside this view is added to this view's position plus its elevation, and y gets one more dp
   * converted to pixels.
   */
  fun getFrameData(): Frame.Data? {
    return if (findViewById<RoundedBackgroundFrameLayout>(R.id.map_frame).getGlobalVisibleHeight() > 0) {
      val y = this.y + findViewById<RoundedBackgroundFrameLayout>(R.id.map_frame).y + this.getElevationCompat() + 1.dpToPx(context)
      val x = this.x + findViewById<RoundedBackgroundFrameLayout>(R.id.map_frame).x + this.getElevationCompat()

      Frame.Data(
        y = y,
        x = x,
        width = findViewById<RoundedBackgroundFrameLayout>(R.id.map_frame).width,
        height = findViewById<RoundedBackgroundFrameLayout>(R.id.map_frame).height
      )
    } else {
      null
    }
  }

  /**
   * Named Frame, so callers refer to the position type as Frame.Data.
   */
  companion object Frame {
    data class Data(
      val y: Float,
      val x: Float,
      val width: Int,
      val height: Int
    )
  }

}
