/*
 * Epoxy base model that holds a set of components and applies them to the view on every bind,
 * before the superclass bind runs. includeComponent returns the model, so calls can be chained.
 * The components also feed hashCode and equals, so Epoxy treats a model with different components
 * as a changed model.
 */
package com.galrotro.android.epoxy

import android.view.View

import com.airbnb.epoxy.EpoxyModel

abstract class GalroTroEpoxyModel<V : View> : EpoxyModel<V>() {

  /**
   * A linked set applies components in the order they were added and skips one equal to a
   * component already held.
   */
  private val components = linkedSetOf<GalroTroEpoxyComponent<V>>()

  private fun add(component: GalroTroEpoxyComponent<V>) {
    components += component
  }

  fun <Component : GalroTroEpoxyComponent<V>> includeComponent(component: Component): GalroTroEpoxyModel<V> = also {
    add(component)
  }

  override fun bind(view: V) {
    consumeComponents(view)
    super.bind(view)
  }

  private fun consumeComponents(view: V) {
    components.forEach { component ->
      component.apply(view)
    }
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    components.forEach { component ->
      result = 31 * result + component.configurationHash()
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    if (!super.equals(other)) return false

    other as GalroTroEpoxyModel<*>

    if (components != other.components) return false

    return true
  }
}
