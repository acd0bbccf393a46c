/*
 * A horizontal Epoxy list that stores its models, item spacing and padding as model props, and
 * applies them all together when onChanged runs.
 */
package com.galrotro.android.ui.view.epoxy

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.ModelProp

class HorizontalCarouselView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : EpoxyRecyclerView(context, attrs, defStyleAttr) {

  /**
   * This must be set before onChanged, because reading a lateinit property too early throws.
   */
  @set:ModelProp
  lateinit var epoxyModels: List<EpoxyModel<*>>

  @set:ModelProp
  var spacingBetweenItems: Int = 0

  @set:ModelProp
  var padding = Rect()

  init {
    isNestedScrollingEnabled = false
  }

  /**
   * Applies the padding, then the spacing, then the models.
   */
  fun onChanged() {
    setPadding(padding.left, padding.top, padding.right, padding.bottom)
    setItemSpacingPx(spacingBetweenItems)
    setModels(epoxyModels)
  }
}
