/*
 * A rounded, elevated card that wraps a single OrderStatusHeaderView. Epoxy sets the card's
 * properties, and after all of them are set, onChanged copies every value to the inner header and
 * asks it to rebind. The card draws no order content itself.
 */
package com.galrotro.android.dayofevent.orderstatus.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.ui.utilities.applyGalroTroShadowColors
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.domain.common.model.content.GenericContent

/**
 * A card [android.view] designed to show the status of an Order.
 */
@ModelView(saveViewState = true, autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class OrderStatusHeaderCardView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

  /** @see [OrderStatusHeaderView.data] */
  lateinit var data: OrderStatus

  /** @see [OrderStatusHeaderView.itemsListener] */
  lateinit var itemsListener: GenericContentEpoxyTransformer.Listener

  /**
   * @see [OrderStatusHeaderView.headerListener]
   */
  var headerListener: OrderStatusHeaderView.HeaderListener? = null

  /**
   * @see [OrderStatusHeaderView.detailsListener]
   */
  var detailsListener: OrderStatusHeaderView.DetailsListener? = null

  /** @see [OrderStatusHeaderView.itemsToShow] */
  lateinit var itemsToShow: List<GenericContent.Item>

  /** @see [OrderStatusHeaderView.showTitleAsMessage] */
  @ModelProp
  var showTitleAsMessage: Boolean = false

  /** @see [OrderStatusHeaderView.showDetails] */
  @ModelProp
  var showDetails: Boolean = true

  /**
   * Created once per card and added in init, then reused by every rebind.
   */
  private val headerView = OrderStatusHeaderView(context)

  init {
    radius = dpToPx(8f, context)
    setTransitionGroupCompat(true)
    // Turning this off keeps CardView from insetting the child to avoid the rounded corners, so
    // content may draw under the corner arc.
    preventCornerOverlap = false
    // Compat padding reserves shadow space inside the card's bounds on all API levels, keeping its
    // size the same across versions.
    useCompatPadding = true
    elevation = dpToPx(4f, context)
    applyGalroTroShadowColors()
    // The header fills the card's width and wraps its own height.
    addView(headerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
  }

  @SuppressLint("ResourceType")
  @AfterPropsSet
  fun onChanged() {
    // data, itemsToShow and itemsListener are lateinit, so they must be set before this runs or
    // reading them throws UninitializedPropertyAccessException.
    headerView.data = data
    headerView.itemsToShow = itemsToShow
    headerView.showDetails = showDetails
    headerView.showTitleAsMessage = showTitleAsMessage
    headerView.headerListener = headerListener
    headerView.detailsListener = detailsListener
    headerView.itemsListener = itemsListener
    // All values are copied first so that the header rebinds from the full set in one pass.
    headerView.onChanged()
  }
}
