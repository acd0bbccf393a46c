/*
 * Answers screen, device and resource questions from a single Android Context, mostly by reading
 * its Resources. The context is a public var, so reassigning it changes every later answer.
 */
package com.galrotro.android.utilities

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.core.content.ContextCompat

import com.galrotro.android.common.DeviceTypeClassification
import com.galrotro.android.common.R
import com.galrotro.android.common.ResourcesHelper

class ResourcesHelperImpl(var context: Context) : ResourcesHelper {

  override fun getDeviceTypeClassification(): DeviceTypeClassification {
    DeviceTypeClassification.bySimpleName(resources.getString(R.string.sg_device_type_classification)).let {
      return it
    }
  }

  /**
   * A square screen is not portrait, so isLandscape below reports it as landscape.
   */
  override fun isPortrait(): Boolean = screenSize.y > screenSize.x

  override fun isLandscape(): Boolean = isPortrait().not()

  override fun isTablet(): Boolean = resources.getBoolean(R.bool.sg_is_tablet)

  override fun getScreenSize(): Point = resources.displayMetrics.run { Point(widthPixels, heightPixels) }

  override fun getString(resource: Int): String = context.getString(resource)

  override fun getResources(): Resources = context.resources

  override fun getDimensionPixelSize(resource: Int): Int = resources.getDimensionPixelSize(resource)

  override fun getDrawable(resource: Int): Drawable? = ContextCompat.getDrawable(context, resource)

  override fun getStatusBarHeight(): Int {
    var result: Int = 0
    // Looks up the platform's own dimen by name; getIdentifier returns 0 when none exists, so the
    // height stays 0.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
      result = resources.getDimensionPixelSize(resourceId)
    }

    return result
  }

  override fun getActionBarSize(context: Context): Int {
    // Reads from the theme of the context passed in, not the stored one.
    val styledAttributes = context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
    // If the theme has no actionBarSize, this falls back to 48dp, converted with the stored
    // context's display metrics.
    val size = styledAttributes.getDimensionPixelSize(0, dpToPx(this.context, 48).toInt())
    // The styled attributes array has to be recycled after reading.
    styledAttributes.recycle()
    return size
  }

  private fun dpToPx(context: Context, px: Int): Float {
    val resources = context.resources
    val metrics = resources.displayMetrics

    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px.toFloat(), metrics)
  }

  override fun getColor(color: Int): Int = resources.getColor(color)

  /**
   * For getColors(a, b, c), this returns the resolved colors of a, b and c in that order.
   */
  override fun getColors(colorId1: Int, vararg colorIds: Int): IntArray {
    with(resources) {
      return IntArray(colorIds.size + 1).apply {
        this[0] = getColor(colorId1)
        (colorIds.size - 1).let {
          for (i in 0..it) {
            this[i + 1] = getColor(colorIds[i])
          }
        }
      }
    }
  }
}
