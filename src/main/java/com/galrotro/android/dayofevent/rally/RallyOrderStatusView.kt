/*
 * Shows one order's status on a carousel card and reports analytics for it. After construction the
 * caller assigns order, and usually eventId and itemsListener, then calls setData. setData tints a
 * status icon and the status text with the order's color, fills the heading, description and an
 * optional progress tracker, and turns the order's actions into button models for an Epoxy-driven
 * recycler. onVisibilityStateChanged and the button click handler read order and eventId when they
 * run, so order must be assigned before either is triggered.
 */
package com.galrotro.android.dayofevent.rally

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.view.updatePadding
import com.airbnb.epoxy.SimpleEpoxyController
import com.airbnb.epoxy.VisibilityState
import com.google.android.material.color.MaterialColors
import com.galrotro.android.cardview.widget.CarouselCardView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.rally.orderstatus.R
import com.galrotro.android.dayofevent.rally.orderstatus.databinding.SgRallyOrderStatusViewBinding
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.domain.common.model.content.GenericContent
import com.squareup.picasso.Picasso
import javax.inject.Inject

internal class RallyOrderStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CarouselCardView(context, attrs, defStyleAttr) {
    /**
     * Both calls receive the same event id, product type and status text, taken from the view's
     * current state.
     */
    interface RallyOrderStatusViewAnalytics {
        fun trackOrderStatusShow(
            eventId: Long,
            productType: EventTicketsResponse.VenueNextOrder.Order.ProductType?,
            statusText: String?,
        )

        fun trackOrderStatusAction(
            eventId: Long,
            productType: EventTicketsResponse.VenueNextOrder.Order.ProductType?,
            statusText: String?,
        )
    }

    interface Injector {
        fun inject(view: RallyOrderStatusView)
    }

    /**
     * Filled by inject during init, so it is ready before any caller can trigger tracking.
     */
    @Inject
    lateinit var actionTracker: RallyOrderStatusViewAnalytics

    /**
     * Inflating with this as parent attaches the layout directly into the card.
     */
    private val binding = SgRallyOrderStatusViewBinding.inflate(layoutInflater(), this)

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException; setData, show
     * tracking and action tracking all read it.
     */
    lateinit var order: EventTicketsResponse.VenueNextOrder.Order
    /**
     * Stays -1 in every analytics call if the caller never assigns it.
     */
    var eventId: Long = -1L
    /**
     * Receives action clicks after they are tracked; when null, clicks are only tracked.
     */
    var itemsListener: GenericContentEpoxyTransformer.Listener? = null

    /**
     * Its adapter is attached to the recycler in init, and setData replaces its models on each
     * call.
     */
    private val epoxyController = SimpleEpoxyController()

    /**
     * The view component obtained from context must implement Injector, otherwise the cast throws
     * ClassCastException and actionTracker is never set.
     */
    init {
        (GalroTroDaggerUtils.getViewComponent(context) as Injector).inject(this)

        setTransitionGroupCompat(true)
        useCompatPadding = true
        // With clipToPadding off, children may draw into the 10dp bottom padding added below.
        clipToPadding = false
        updatePadding(bottom = 10.dpToPx(context))
        binding.actionRecyclerView.adapter = epoxyController.adapter
    }

    /**
     * Plain stored flag defaulting to false; nothing in this class reads it.
     */
    override var isOnlyItem: Boolean = false

    fun onVisibilityStateChanged(state: Int) {
        // Only FOCUSED_VISIBLE records a show event. Every other visibility state is ignored.
        if (state == VisibilityState.FOCUSED_VISIBLE) {
            actionTracker.trackOrderStatusShow(eventId, order.productType, order.statusText)
        }
    }

    fun setData() {
        val statusColor = order.statusColor
        val colorStateList: ColorStateList?
        colorStateList = statusColor?.let {
            // Color.parseColor accepts strings such as "#FF0000" and throws
            // IllegalArgumentException for an unparseable one; a null statusColor leaves
            // colorStateList null.
            ColorStateList.valueOf(Color.parseColor(it))
        }
        // With an icon URL, the color tints the circular background and the remote image is drawn
        // untinted; without one, the color tints the placeholder image instead.
        if (order.statusIconUrl != null) {
            binding.statusImageView.backgroundTintList = colorStateList
            binding.statusImageView.imageTintList = null
            binding.statusImageView.setBackgroundResource(R.drawable.sg_bg_status_icon)
            Picasso.get().load(order.statusIconUrl).into(binding.statusImageView)
        } else {
            binding.statusImageView.backgroundTintList = null
            binding.statusImageView.imageTintList = colorStateList
            binding.statusImageView.background = null
            // Cancels any earlier pending load into this view so it cannot overwrite the
            // placeholder set next.
            Picasso.get().cancelRequest(binding.statusImageView)
            binding.statusImageView.setImageResource(R.drawable.sg_bg_status_icon_none)
        }

        // Without an order color, the text falls back to the theme's sgColorTextPrimary attribute.
        if (colorStateList != null) {
            binding.statusTextView.setTextColor(colorStateList)
        } else {
            binding.statusTextView.setTextColor(
                MaterialColors.getColor(
                    binding.statusTextView,
                    R.attr.sgColorTextPrimary
                )
            )
        }
        binding.statusTextView.text = order.statusText
        binding.headingTextView.text = order.heading
        binding.descriptionTextView.text = order.description
        // The tracker is shown only when the order has progress, and is hidden otherwise.
        order.progress?.let {
            binding.trackerView.bind(it)
            binding.trackerView.visibility = VISIBLE
        } ?: run {
            binding.trackerView.visibility = GONE
        }
        // Actions that map to null are dropped, so an order with only non-VENUE_NEXT actions
        // yields an empty model list.
        val models = order.actions?.mapNotNull {
            actionToGenericContentItem(it)
        }?.let {
            GenericContentEpoxyTransformer.convert(
                genericContentContext = GenericContentContext.OrderStatusHeader(),
                data = it,
                listener = object : GenericContentEpoxyTransformer.Listener {
                    override fun onClick(
                        contentContext: GenericContentContext,
                        action: GenericContent.Item.ItemAction.Action?,
                    ) {
                        // Analytics is recorded before the click is forwarded to itemsListener.
                        actionTracker.trackOrderStatusAction(eventId, order.productType, order.statusText)
                        itemsListener?.onClick(contentContext, action)
                    }
                },
                context = context,
            )
        }
        epoxyController.setModels(models)
    }

    /**
     * Only a VENUE_NEXT action whose meta carries a venueNextConfig becomes a button; for example,
     * a VENUE_NEXT action with null meta returns null.
     */
    private fun actionToGenericContentItem(action: EventTicketsResponse.Action): GenericContent.Item? {
        val actionType = action.type
        return when (actionType) {
            EventTicketsResponse.Action.Type.VENUE_NEXT -> {
                action
                    .meta
                    ?.venueNextConfig
                    ?.let {
                        GenericContent.Item.ItemAction(
                            type = GenericContent.Type.BUTTON,
                            dataType = GenericContent.Item.DataType.ACTION,
                            rawValue = null,
                            important = null,
                            label = null,
                            value = GenericContent.Item.ItemAction.Action.VenueNext(
                                text = action.text,
                                type = GenericContent.Item.ItemAction.Action.Type.VENUE_NEXT,
                                meta = GenericContent.Item.ItemAction.Action.Meta.VenueNextMeta(
                                    buttonType = null, color = null, url = action.meta?.url, venueNextConfig = it
                                )
                            )
                        )
                    }
            }
            else -> null
        }
    }
}
