/*
 * Renders a ticket card from a MyTicketsCard. Construction inflates the view binding and, outside
 * the layout editor, injects the image loader and resources helper. onChanged then reads data and
 * applies colours, text, images, labelled values and the click handler. The data property is
 * lateinit, so it must be set before onChanged runs. Clicks reach the listener only when the card
 * has an action.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCardPointerData
import com.galrotro.android.dayofevent.mytickets.databinding.SgeTicketsCardBinding
import com.galrotro.android.dayofevent.repository.image.DayOfEventImage
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setDebounceAndDelayedWhileViewAttachedOnClickListener
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.dpToPx
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Inject

@Suppress("SameReturnValue")
class MyTicketsBuzzfeedCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), MyTicketsBuzzfeedView<MyTicketsCard> {
    /**
     * This is implemented by the view component that GalroTroDaggerUtils returns in init, and it
     * is the only thing that sets picasso and resourcesHelper.
     */
    interface Injector {
        fun inject(view: MyTicketsBuzzfeedCardView)
    }

    @Inject @DayOfEventImage lateinit var picasso: PicassoCompat
    @Inject lateinit var resourcesHelper: ResourcesHelper

    override lateinit var data: MyTicketsCard
    override var listener: MyTicketsEpoxyTransformer.Listener? = null

    private val binding = SgeTicketsCardBinding.inflate(layoutInflater(), this)

    init {
        // Layout editor previews skip injection, so picasso and resourcesHelper stay unset there.
        // onChanged uses picasso in every branch and must not run in that mode.
        if (isInEditMode.not()) {
            GalroTroDaggerUtils
                .getViewComponent<Injector>(context)
                .inject(this)
        }

        radius = 8f.dpToPx(context)
    }

    @Suppress("NestedBlockDepth")
    override fun onChanged() {
        val model = data.data

        setCardBackgroundColor(model.backgroundColor.toColorInt())

        contentDescription = model.description

        binding.heroTitle.setTextOrGoneIfEmpty(model.heroText)

        // Clearing the image on null keeps a reused view from showing the previous image.
        if (model.backgroundImageUrl == null) {
            picasso.cancelRequest(binding.backgroundImage)
            binding.backgroundImage.setImageDrawable(null)
        } else {
            // A target height of 0 with the screen width keeps the image's aspect ratio. For
            // example, a 540x300 image on a 1080px-wide screen is scaled to 1080x600 and then
            // cropped to the view.
            picasso
                .load(model.backgroundImageUrl)
                .resize(resourcesHelper.screenSize.x, 0)
                .centerCrop()
                .into(binding.backgroundImage)
        }

        if (model.logoUrl == null) {
            picasso.cancelRequest(binding.logoImage)
            binding.logoImage.setImageDrawable(null)
        } else {
            // fit() waits for the view to be laid out and scales to its size, and centerInside
            // keeps the whole logo visible within it.
            picasso
                .load(model.logoUrl)
                .centerInside()
                .fit()
                .into(binding.logoImage)
        }

        binding.labelUnderlay.setBackgroundColor(model.labelUnderlayColor.toColorInt())

        configureLabel(
            labeledValue = model.title,
            label = binding.titleLabel,
            value = binding.titleValue
        )

        configureLabel(
            labeledValue = model.subtitle,
            label = binding.subtitleLabel,
            value = binding.subtitleValue
        )

        // Clearing the listener removes a click handler left over from a previous binding, so a
        // reused view with no action stops forwarding clicks.
        if (model.action == null) {
            setOnClickListener(null)
        } else {
            setDebounceAndDelayedWhileViewAttachedOnClickListener {
                // The listener is read when the click happens, not when the card is bound, so a
                // listener assigned after onChanged still receives clicks.
                listener?.onClick(this)
            }
        }
    }

    @Suppress("ComplexMethod")
    private fun configureLabel(
        labeledValue: MyTicketsCardPointerData.LabeledValue?,
        label: TextView,
        value: TextView
    ) {
        // A null labeledValue passes null for both texts, and the colours below fall back as well.
        label.setTextOrGoneIfEmpty(labeledValue?.label)
        value.setTextOrGoneIfEmpty(labeledValue?.value)

        // A missing pair or a missing colour defaults to white. For example, a subtitle with a
        // label but no labelColor shows that label in white.
        label.setTextColor(labeledValue?.labelColor?.toColorInt() ?: Color.WHITE)
        value.setTextColor(labeledValue?.valueColor?.toColorInt() ?: Color.WHITE)
    }
}
