/*
 * Binds one featured card in a horizontal carousel. Epoxy assigns the card data, content context
 * and click listener, then calls onChanged, which goes through the card fields in turn. Each child
 * view is filled in and shown only when its field holds text, and is hidden otherwise. Optional
 * hex colour strings are parsed and applied only when parsing succeeds. When the card carries an
 * action, the whole card becomes clickable with a ripple foreground; with no action, the
 * foreground is removed.
 */
package com.galrotro.android.dayofevent.generic.content.view.carousel

import androidx.core.view.isVisible

import com.airbnb.epoxy.EpoxyAttribute
import com.galrotro.android.cardview.widget.CarouselCardView
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.dayofevent.generic.content.loadWidgetImage
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.kotlin.extensions.isNotNullOrBlank

/**
 * The generated model gives the view wrap_content width and match_parent height, and saves and
 * restores its view state when the view is recycled.
 */
@com.airbnb.epoxy.ModelView(
    autoLayout = com.airbnb.epoxy.ModelView.Size.WRAP_WIDTH_MATCH_HEIGHT,
    saveViewState = true, fullSpan = false
)
class CarouselItemFeaturedCardView @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CarouselCardView(context, attrs, defStyleAttr) {

    init {
        // Inflates the card layout into this view; every findViewById in onChanged depends on
        // these children existing.
        inflate(context, R.layout.sg_carousel_item_featured_card, this)
    }

    @delegate:EpoxyAttribute
    override var isOnlyItem: Boolean by RequestLayoutOnSetDelegate()

    override var alternateWidthMultiple: Float = 0.73333335f

    /**
     * Epoxy sets this before onChanged runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var data: GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard

    @EpoxyAttribute
    lateinit var genericContentContext: GenericContentContext

    @EpoxyAttribute
    lateinit var listener: GenericContentActionView.Listener

    /**
     * Epoxy calls this after all attributes of a bind are assigned, so data, genericContentContext
     * and listener are all set here. Each branch both shows and hides its views, because a
     * recycled view may still carry the state of a previous card.
     */
    @com.airbnb.epoxy.AfterPropsSet
    fun onChanged() {
        // A banner that is not an image, or no banner at all, leaves the banner view hidden.
        findViewById<android.widget.ImageView>(R.id.banner_image).isVisible = false
        data.banner?.let { banner ->
            when (banner.dataType) {
                GenericContent.Item.DataType.IMAGE -> banner.let { bannerImage ->
                    findViewById<android.widget.ImageView>(R.id.banner_image).apply {
                        loadWidgetImage(bannerImage)
                        isVisible = true
                        // Only null titles are dropped: a primary title of "Show" with a null
                        // secondary title gives the description "Show".
                        contentDescription =
                            listOf(data.primaryTitle, data.secondaryTitle).filterNotNull()
                                .joinToString(" ")
                    }
                }
                else -> Unit
            }
        }

        if (data.promotionalTitle.isNotNullOrBlank()) {
            findViewById<com.galrotro.android.ui.widgets.GalroTroTextView>(R.id.featured_card_promotional_title).apply {
                isVisible = true
                text = data.promotionalTitle
                // Color.parseColor throws on a malformed string; runCatching turns that into null,
                // so a bad or missing colour leaves the current text colour in place.
                data.promotionalTitleColor?.let { colorAsHex ->
                    runCatching { android.graphics.Color.parseColor(colorAsHex) }.getOrNull()
                        ?.let { color ->
                            setTextColor(color)
                        }
                }
            }
        } else {
            findViewById<com.galrotro.android.ui.widgets.GalroTroTextView>(R.id.featured_card_promotional_title).apply {
                isVisible = false
            }
        }

        if (data.primaryTitle.isNotNullOrBlank()) {
            findViewById<com.galrotro.android.ui.widgets.GalroTroTextView>(R.id.featured_card_primary_title).apply {
                isVisible = true
                text = data.primaryTitle
            }
        } else {
            findViewById<com.galrotro.android.ui.widgets.GalroTroTextView>(R.id.featured_card_primary_title).apply {
                isVisible = false
            }
        }

        if (data.secondaryTitle.isNotNullOrBlank()) {
            findViewById<com.galrotro.android.ui.widgets.GalroTroTextView>(R.id.featured_card_secondary_title).apply {
                isVisible = true
                text = data.secondaryTitle
            }
        } else {
            findViewById<com.galrotro.android.ui.widgets.GalroTroTextView>(R.id.featured_card_secondary_title).apply {
                isVisible = false
            }
        }

        // The price container and its title are shown or hidden together, so the rounded frame is
        // never visible without its label.
        if (data.priceLabel.isNotNullOrBlank()) {
            findViewById<com.galrotro.android.ui.view.RoundedFrameLayout>(R.id.featured_card_price_container).apply {
                isVisible = true
            }
            findViewById<com.galrotro.android.ui.widgets.GalroTroTextView>(R.id.featured_card_price_title).apply {
                isVisible = true
                text = data.priceLabel
                data.priceLabelColor?.let { colorAsHex ->
                    runCatching { android.graphics.Color.parseColor(colorAsHex) }.getOrNull()
                        ?.let { color ->
                            setTextColor(color)
                        }
                }
                // The background colour is set on the price text view itself, not on the
                // surrounding container.
                data.priceBackgroundColor?.let { colorAsHex ->
                    runCatching { android.graphics.Color.parseColor(colorAsHex) }.getOrNull()
                        ?.let { color ->
                            setBackgroundColor(color)
                        }
                }
            }
        } else {
            findViewById<com.galrotro.android.ui.view.RoundedFrameLayout>(R.id.featured_card_price_container).apply {
                isVisible = false
            }
            findViewById<com.galrotro.android.ui.widgets.GalroTroTextView>(R.id.featured_card_price_title).apply {
                isVisible = false
            }
        }

        if (data.priceDescription.isNotNullOrBlank()) {
            findViewById<com.galrotro.android.ui.widgets.GalroTroTextView>(R.id.featured_card_price_description).apply {
                isVisible = true
                text = data.priceDescription
            }
        } else {
            findViewById<com.galrotro.android.ui.widgets.GalroTroTextView>(R.id.featured_card_price_description).apply {
                isVisible = false
            }
        }

        // A ripple foreground marks the card as clickable only when there is an action; with no
        // action the foreground is cleared.
        data.action?.let { action ->
            setOnClickListener {
                // Reads data.action at click time rather than the captured action, and passes the
                // bound content context along with it.
                listener.onClick(
                    contentContext = genericContentContext,
                    action = data.action
                )
            }
            foreground = com.galrotro.android.ui.utilities.DrawableUtil.getDefaultRipple(
                context,
                false
            )
        } ?: run {
            foreground = null
        }
    }
}
