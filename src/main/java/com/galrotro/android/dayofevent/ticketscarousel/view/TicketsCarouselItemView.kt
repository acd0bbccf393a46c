/*
 * Renders one ticket as a rounded card in a tickets carousel: a banner header, text cells, a
 * barcode image with its display value, a secure-entry toggle and optional notes. Callers set the
 * lateinit fields and listeners, then call onChanged, which pushes that state into the inflated
 * views. The barcode view reports which toggle image to show through a callback. After the first
 * measure, the card narrows its own width once.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup.Banner.IconType.NONE
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup.DisplayMode
import com.galrotro.android.dayofevent.ticketscarousel.R
import com.galrotro.android.dayofevent.ticketscarousel.databinding.SgTicketsCarouselItemViewBinding
import com.galrotro.android.dayofevent.ticketscarousel.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.shared.SecureEntryFeatureProvider.ToggleImage
import com.galrotro.android.dayofevent.ui.view.toResource
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setImageResourceOrClear
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.galrotro.java.util.toColorIntOrNull
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

class TicketsCarouselItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Inflates the item layout into this card. Turning off corner-overlap prevention with an 8dp
     * radius keeps content from being padded away from the rounded corners.
     */
    init {
        initializeCustomView(R.layout.sg_tickets_carousel_item_view)?.inject(this)
        setPreventCornerOverlap(false)
        radius = 8f.dpToPx(context)
    }

    /**
     * Each lateinit field must be assigned before onChanged runs. Reading an unassigned one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ticket: EventTicket
    lateinit var ticketGroup: EventTicketGroup
    lateinit var textCellData: List<CarouselCellTextView.Model>
    lateinit var displayMode: DisplayMode
    lateinit var colors: Colors
    var brightnessModeEnabled = false

    private val binding: SgTicketsCarouselItemViewBinding = SgTicketsCarouselItemViewBinding.bind(this)

    /**
     * Both listeners default to no-ops, so a card without listeners ignores clicks.
     */
    var ticketClickListener: (EventTicket) -> Unit = { _ -> }
    var infoClickListener: (EventTicketGroup) -> Unit = { _ -> }

    /**
     * Guards the one-time width adjustment in onMeasure; it is never reset.
     */
    private var setWidth = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // After the first measure, narrow the card by 16dp once
        if (setWidth.not()) {
            setWidth = true

            // The layout-params change is posted so it happens after the current measure pass. For
            // example, a measured width of 360px at density 2 becomes 360 - 32 = 328px.
            post {
                updateLayoutParams { width = measuredWidth - 16.dpToPx(context) }
                requestLayout()
            }
        }
    }

    fun onChanged() {
        with(binding) {
            // Clears earlier cells first, so calling onChanged again does not duplicate them.
            barcodeTextContent.removeAllViews()
            textCellData.forEach {
                barcodeTextContent.addView(
                    CarouselCellTextView(context).apply {
                        setData(it)
                    }
                )
            }

            val banner = ticketGroup.banner
            // A null banner hides the whole header group, and the header views keep whatever they
            // last showed.
            groupHeader.isVisible = banner != null

            if (banner != null) {
                textHeader.setTextOrGoneIfEmpty(banner.text)
                // An icon of NONE clears the header image.
                imageHeader.setImageResourceOrClear(
                    banner.icon.toResource(),
                    secondaryClearCondition = banner.icon == NONE
                )
                // A background color that cannot be parsed falls back to transparent.
                viewHeaderBackground.setBackgroundColor(banner.backgroundColor.toColorIntOrNull() ?: Color.TRANSPARENT)
            }

            imageInfo.isVisible = ticketGroup.additionalNotes.isNotNullOrEmpty()
            // The lambda reads ticketGroup when clicked, so it reports the group current at that
            // moment.
            imageInfo.setOnClickListener {
                infoClickListener(ticketGroup)
            }

            imageBarcode.setData(
                ticket = ticket,
                displayMode = displayMode,
                colors = colors,
                brightnessModeEnabled = brightnessModeEnabled,
                fullScreen = true,
            )
            // The listener value is copied here, so a later reassignment only takes effect after
            // onChanged runs again.
            imageBarcode.clickListener = ticketClickListener

            // PDF_417 and QR show the matching toggle icon. HIDE hides the secure-entry group and
            // clears the toggle image.
            imageBarcode.onSecureEntryToggled = { toggleImage ->
                when (toggleImage) {
                    ToggleImage.PDF_417 -> {
                        findViewById<ImageView>(R.id.toggle).apply {
                            isVisible = true
                            setVectorDrawable(R.drawable.sg_ic_ticket_toggle_pdf)
                        }
                    }

                    ToggleImage.QR -> {
                        findViewById<ImageView>(R.id.toggle).apply {
                            isVisible = true
                            setVectorDrawable(R.drawable.sg_ic_ticket_toggle_qr)
                        }
                    }

                    ToggleImage.HIDE -> {
                        secureEntryGroup.isGone = true
                        findViewById<ImageView>(R.id.toggle).apply {
                            isGone = true
                            setImageDrawable(null)
                        }
                    }
                }
            }

            textBarcode.setTextOrGoneIfEmpty(ticket.barcode?.displayValue)

            run {
                // A null barcode gives a null type, which counts as not secure entry.
                val isSecureEntry = ticket.barcode?.type == BarcodeType.SECURE_ENTRY
                secureEntryGroup.isVisible = isSecureEntry

                if (isSecureEntry) {
                    findViewById<ImageView>(R.id.toggle).apply {
                        setOnClickListener { binding.imageBarcode.onToggleClicked() }
                    }
                }
            }

            // Null or empty notes hide the additional-info group.
            val showExtraInfo = ticket.notes.isNullOrEmpty().not()
            groupAdditionalInfo.isVisible = showExtraInfo
            textAdditionalInfo.setTextOrGoneIfEmpty(ticket.notes)
        }
    }
}
