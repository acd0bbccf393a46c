/*
 * Shows an order's status header as a view whose props are set by Epoxy. Once every prop is set,
 * onChanged reads all of them together: it tints the status icon and text, picks either the
 * title-as-message layout or the full title layout, shows or hides the divider, and fills a nested
 * vertical RecyclerView with the important items through a private controller. Clicks on the whole
 * view go to headerListener, and clicks on view_click_target go to detailsListener. Both pass the
 * current data. data, itemsToShow and itemsListener are lateinit, so all three must be set before
 * onChanged runs or a click happens.
 */
package com.galrotro.android.dayofevent.orderstatus.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.orderstatus.initializeCustomView
import com.galrotro.android.dayofevent.orderstatus.R
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.domain.common.model.content.GenericContent
import kotlinx.android.synthetic.main.sg_order_status_header.view.*

class OrderStatusHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Holds the nested list's models. Its adapter is attached once in init, and its models are
    // replaced only in onChanged.
    private val epoxyController: NoDuplicateSimpleEpoxyController = NoDuplicateSimpleEpoxyController()

    // DoNotHash keeps this prop out of the generated model's equals and hashCode, so a change here
    // alone does not count as a model change.
    @ModelProp(ModelProp.Option.DoNotHash)
    lateinit var data: OrderStatus

    @set:ModelProp(ModelProp.Option.DoNotHash)
    var showDetails: Boolean = true

    @set:ModelProp(ModelProp.Option.DoNotHash)
    var showTitleAsMessage: Boolean = false

    // Of the model props, this is the only one without DoNotHash, so it takes part in model
    // equality.
    @set:ModelProp
    var hideBottomKeyline: Boolean = false

    @ModelProp(ModelProp.Option.DoNotHash)
    lateinit var itemsToShow: List<GenericContent.Item>

    @set:CallbackProp
    var headerListener: OrderStatusHeaderView.HeaderListener? = null

    @set:CallbackProp
    var detailsListener: OrderStatusHeaderView.DetailsListener? = null

    @ModelProp(ModelProp.Option.DoNotHash)
    lateinit var itemsListener: GenericContentEpoxyTransformer.Listener

    init {
        initializeCustomView(R.layout.sg_order_status_header)

        setTransitionGroupCompat(true)
        // The lambda reads data when the click happens, so it sends whatever order was bound last.
        view_click_target.setOnClickListener {
            detailsListener?.onClickDetails(data)
        }

        recycler_important_items.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recycler_important_items.adapter = epoxyController.adapter
        // With nested scrolling off, scroll gestures go to the enclosing list rather than this
        // inner list.
        recycler_important_items.isNestedScrollingEnabled = false

        setOnClickListener {
            headerListener?.onClickHeader(data)
        }
    }

    @AfterPropsSet
    fun onChanged() {
        val status = data.status
        // Uses sg_brand_primary when the status is null or its color is null. The same color tints
        // both the icon (SRC_IN keeps the icon's shape and replaces its colors) and the status
        // text.
        val statusColor = context.getColorCompat(status?.getColor() ?: R.color.sg_brand_primary)
        image_status.setColorFilter(statusColor, PorterDuff.Mode.SRC_IN)
        text_status.setTextColor(statusColor)
        text_status.setTextOrGoneIfEmpty(data.status?.text)

        // In this mode the title's lines fill the message fields, and the title fields and details
        // image are hidden whatever showDetails says.
        if (showTitleAsMessage) {
            text_message_primary.setTextOrGoneIfEmpty(data.title?.primary)
            text_message_secondary.setTextOrGoneIfEmpty(data.title?.secondaryWithPrefix)

            text_title_primary.isVisible = false
            text_title_secondary.isVisible = false
            image_details.isVisible = false
        } else {
            text_message_primary.setTextOrGoneIfEmpty(data.message?.primary)
            text_message_secondary.setTextOrGoneIfEmpty(data.message?.secondaryWithPrefix)

            text_title_primary.setTextOrGoneIfEmpty(data.title?.primary)
            text_title_secondary.setTextOrGoneIfEmpty(data.title?.secondaryWithPrefix)

            // These assignments override the visibility that setTextOrGoneIfEmpty set just above.
            text_title_primary.isVisible = showDetails
            text_title_secondary.isVisible = showDetails
            image_details.isVisible = showDetails
        }

        // isInvisible keeps the divider's space in the layout, so hiding it does not shift other
        // views.
        view_divider_open.isInvisible = hideBottomKeyline

        // An empty list only hides the RecyclerView. The controller keeps its previous models.
        if (itemsToShow.isEmpty()) {
            recycler_important_items.isVisible = false
        } else {
            recycler_important_items.isVisible = true
            // The items are converted in the OrderStatusHeader context, and itemsListener is
            // passed along to the converter.
            epoxyController.setModels(
                GenericContentEpoxyTransformer.convert(
                    GenericContentContext.OrderStatusHeader(),
                    itemsToShow,
                    itemsListener
                )
            )
        }
    }

    interface HeaderListener {
        fun onClickHeader(data: OrderStatus)
    }

    interface DetailsListener {
        fun onClickDetails(data: OrderStatus)
    }
}
