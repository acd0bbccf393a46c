/*
 * Lets an Epoxy model override any subset of a view's relative padding. The padding builder fills
 * a mutable Configuration, wraps it in a component and attaches it to the model. apply then writes
 * each side that was set and keeps the view's current value for sides left null.
 */
package com.galrotro.android.epoxy.component

import android.view.View

import com.galrotro.android.epoxy.GalroTroEpoxyComponent
import com.galrotro.android.epoxy.GalroTroEpoxyModel

public class PaddingEpoxyComponent<V : View>(
  private val configuration: Configuration,
) : GalroTroEpoxyComponent<V> {
  override fun apply(view: V) {
    // Start and end are relative, so they follow the layout direction; in right-to-left layouts,
    // start is the right edge.
    view.setPaddingRelative(
      configuration.paddingStartPx ?: view.paddingStart,
      configuration.paddingTopPx ?: view.paddingTop,
      configuration.paddingEndPx ?: view.paddingEnd,
      configuration.paddingBottomPx ?: view.paddingBottom,
    )
  }

  override fun configurationHash(): Int {
    // Configuration is a data class, so configurations with equal side values hash equally.
    return configuration.hashCode()
  }

  public data class Configuration(
    public var paddingTopPx: Int? = null,
    public var paddingBottomPx: Int? = null,
    public var paddingStartPx: Int? = null,
    public var paddingEndPx: Int? = null,
  ) {
    public fun paddingStartEnd(paddingPx: Int) {
      paddingStartPx = paddingPx
      paddingEndPx = paddingPx
    }

    public fun paddingTopBottom(paddingPx: Int) {
      paddingTopPx = paddingPx
      paddingBottomPx = paddingPx
    }
  }

  public companion object {
    public fun <Model : GalroTroEpoxyModel<V>, V : View> Model.padding(
      configure: Configuration.() -> Unit,
    ): Model {
      val configuration = Configuration().apply(configure)
      includeComponent(PaddingEpoxyComponent<V>(configuration))
      return this
    }
  }
}
