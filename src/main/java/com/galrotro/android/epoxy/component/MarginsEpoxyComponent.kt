/*
 * Epoxy component that sets a view's margins when its model is bound. The margins extension builds
 * a Configuration from a lambda and attaches the component to the model. At bind time, apply
 * writes only the margins that were set into the view's MarginLayoutParams. If the view has
 * another kind of layout params, it passes an IllegalStateException to CrashReporter.failsafe
 * instead of throwing.
 */
package com.galrotro.android.epoxy.component

import android.view.View
import android.view.ViewGroup

import androidx.core.view.MarginLayoutParamsCompat

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.epoxy.GalroTroEpoxyComponent
import com.galrotro.android.epoxy.GalroTroEpoxyModel
import com.galrotro.android.ui.utilities.updateLayoutParams

class MarginsEpoxyComponent<V : View>(
  private val configuration: Configuration,
) : GalroTroEpoxyComponent<V> {

  data class Configuration(
    var marginTopPx: Int? = null,
    var marginBottomPx: Int? = null,
    var marginStartPx: Int? = null,
    var marginEndPx: Int? = null,
  ) {
    fun marginStartEnd(marginPx: Int) {
      this.marginStartPx = marginPx
      this.marginEndPx = marginPx
    }

    fun marginTopBottom(marginPx: Int) {
      this.marginTopPx = marginPx
      this.marginBottomPx = marginPx
    }
  }

  /**
   * Start and end margins go through MarginLayoutParamsCompat, so they follow the layout direction
   * rather than fixed left and right.
   */
  override fun apply(view: V) {
    if (view.layoutParams is ViewGroup.MarginLayoutParams) {
      view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        // Unset margins keep the view's current values.
        configuration.marginStartPx?.let { MarginLayoutParamsCompat.setMarginStart(this, it) }
        configuration.marginTopPx?.let { topMargin = it }
        configuration.marginEndPx?.let { MarginLayoutParamsCompat.setMarginEnd(this, it) }
        configuration.marginBottomPx?.let { bottomMargin = it }
      }
    } else {
      CrashReporter.crashReporter.failsafe(
        IllegalStateException(
          "Attempted to apply DynamicMarginsEpoxyModule to $view without MarginLayoutParams.",
        ),
      )
    }
  }

  /**
   * Equal margin values give equal hashes, so changing a margin changes the model's hashCode.
   */
  override fun configurationHash() = configuration.hashCode()

  companion object {
    fun <Model : GalroTroEpoxyModel<V>, V : View> Model.margins(
      configure: Configuration.() -> Unit,
    ) = apply {
      includeComponent(
        MarginsEpoxyComponent<V>(
          Configuration().also(configure),
        ),
      )
    }
  }
}
