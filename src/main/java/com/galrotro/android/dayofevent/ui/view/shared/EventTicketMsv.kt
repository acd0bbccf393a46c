/*
 * A multi-state view that shows one event ticket either as a rendered barcode image, as a secure
 * entry layout supplied by a feature provider, or as an icon tile with a label, depending on the
 * display mode. setData stores the ticket, mode, colors and flags in fields, picks a layout, then
 * transitions to and rebinds it. The listeners registered in init read those fields when their
 * layout is about to be shown, and the secure entry provider reads them through a lambda. The view
 * starts in the loading state until setData is called. While the view is attached, toggle image
 * changes from the provider are forwarded to onSecureEntryToggled.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.barcode.BarcodeImageLoader
import com.galrotro.barcode.BarcodeUtil
import com.galrotro.barcode.generateBarcodeUri
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.galrotro.java.util.toColorIntOrNull
import com.galrotro.msv2.MultiStateViewV2
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.ViewScopeProvider
import java.io.IOException
import javax.inject.Inject

/**
 * A [MultiStateViewV2] for displaying event tickets, and optionally a [Colors] object to change the look and feel.
 */
class EventTicketMsv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MultiStateViewV2(context, attrs, defStyleAttr) {

    /**
     * These are filled by the injector call at the top of init, so nothing may read them before
     * that line runs.
     */
    @Inject lateinit var barcodeRequestHandler: BarcodeImageLoader
    @Inject lateinit var crashReporter: CrashReporter
    @Inject lateinit var secureEntryFeature: SecureEntryFeatureProvider

    /**
     * These are read lazily by the layout listeners and the secure entry lambda, so they must hold
     * the new values before any layout is shown.
     */
    private var ticket: EventTicket? = null
    private var displayMode: EventTicketGroup.DisplayMode? = null
    /**
     * Defaults to an empty Colors until setData. A color that toColorIntOrNull cannot parse
     * becomes null, and the matching view keeps its own color.
     */
    private var colors: Colors = Colors()
    private var fullScreen = false
    private var brightnessModeEnabled = false

    /**
     * Loads a bitmap for the current ticket's barcode URI into the layout's barcode image. With no
     * ticket the result is null and the image is cleared. On IOException setImageBitmap is
     * skipped, so the old image stays, and the error is reported instead of thrown.
     */
    private fun renderBarcode(view: View) {
        try {
            val imageView = view.findViewById<ImageView>(R.id.barcode)
            val render = ticket?.generateBarcodeUri()?.let { barcodeRequestHandler.load(it) }

            imageView.setImageBitmap(render)
        } catch (e: IOException) {
            crashReporter.failsafe(e)
        }
    }

    init {
        // Must run first: the warm-up listeners and secureEntryFeature.prep below use the injected
        // fields.
        context.getViewInjector().inject(this)

        transitionTo(R.layout.msv2_state_loading)

        warmUp(R.layout.sge_tickets_event_tickets_msv_qrcode, object : ViewListener<View>() {
            override fun onBeforeShown(view: View) {
                renderBarcode(view)
            }
        })

        warmUp(R.layout.sge_tickets_event_tickets_msv_rectangle, object : ViewListener<View>() {
            override fun onBeforeShown(view: View) {
                // Fixes the rectangle layout's height to the PDF417 maximum before the barcode is
                // drawn into it.
                view.layoutParams = view.layoutParams.apply {
                    height = BarcodeUtil.getPdf417MaxHeight(context)
                }
                renderBarcode(view)
            }
        })

        // The lambda builds the data each time it is called, so the provider sees the values from
        // the latest setData call.
        secureEntryFeature.prep(this) {
            SecureEntryFeatureProvider.Data(ticket, fullScreen, brightnessModeEnabled)
        }

        warmUp(R.layout.sge_tickets_event_tickets_msv_icon, object : ViewListener<View>() {
            override fun onBeforeShown(view: View) {
                // Before setData there is no mode, so the tile is left untouched.
                if (displayMode == null) return
                // clickListener is read at click time, so a listener assigned after this runs
                // still receives the ticket.
                view.setOnClickListener { ticket?.let(clickListener) }

                // PDF and SCREENSHOT each get their own label text; every other mode, including
                // PASSES and PLACEHOLDER, gets the ticket icon with an empty label.
                val (iconResId, label) = when (displayMode) {
                    EventTicketGroup.DisplayMode.PDF -> Pair(
                        R.drawable.sge_ic_pdf,
                        resources.getString(R.string.sge_ticket_pdf_text)
                    )
                    EventTicketGroup.DisplayMode.SCREENSHOT -> Pair(
                        R.drawable.sge_ic_ticket,
                        resources.getString(R.string.sge_ticket_screenshot_text)
                    )
                    else -> Pair(R.drawable.sge_ic_ticket, "")
                }

                // set MSV background ripple drawable
                (view as? FrameLayout)?.foreground = DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(
                    context,
                    R.attr.sgColorRippleHighlight,
                    R.drawable.sg_rounded_mask_all_corners
                )

                // The icon foreground color tints both the icon and the bottom strip; the
                // background color fills the background view.
                val textColor = colors.iconForeground.toColorIntOrNull()
                val backgroundColor = colors.iconBackground.toColorIntOrNull()

                // set icon
                view.findViewById<ImageView>(R.id.icon)?.setVectorDrawable(
                    iconResId,
                    textColor
                )

                // set bottom strip
                view.findViewById<View>(R.id.bottom_strip)?.let { background ->
                    textColor?.let(background::setBackgroundColor)
                }

                val container = view.findViewById<ConstraintLayout>(R.id.container)
                // A placeholder moves the guideline to 100% so the icon area fills the whole
                // container, and hides the strip and label.
                if (displayMode == EventTicketGroup.DisplayMode.PLACEHOLDER) {
                    // when it's just a placeholder, expand the icon to take the full space of the icon layout
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(container)
                    constraintSet.setGuidelinePercent(R.id.guideline, 1.0f)
                    constraintSet.setVisibility(R.id.bottom_strip, View.GONE)
                    constraintSet.setVisibility(R.id.label, View.GONE)
                    constraintSet.applyTo(container)
                } else {
                    // set the label
                    view.findViewById<TextView>(R.id.label)?.let { textView ->
                        textView.text = label
                    }

                    // reset layout after being set to placeholder
                    val constraintSet = ConstraintSet()
                    // The same view may have been shown as a placeholder before, so the guideline
                    // ratio and the visibility of the strip and label are restored explicitly.
                    constraintSet.clone(container)
                    constraintSet.setGuidelinePercent(
                        R.id.guideline,
                        ResourcesCompat.getFloat(
                            view.context.resources,
                            R.dimen.sg_event_tickets_guideline_ratio
                        )
                    )
                    constraintSet.setVisibility(R.id.bottom_strip, View.VISIBLE)
                    constraintSet.setVisibility(R.id.label, View.VISIBLE)
                    constraintSet.applyTo(container)
                }

                // set icon background
                view.findViewById<View>(R.id.background)?.let { background ->
                    backgroundColor?.let(background::setBackgroundColor)
                }
            }
        })
    }

    /**
     * Defaults to a no-op, so a tap before assignment does nothing.
     */
    var clickListener: ((EventTicket) -> Unit) = {}

    /**
     * Must be called after user interactions with the toggle button. This is used to invoke [onSecureEntryToggled]
     */
    fun onToggleClicked() = secureEntryFeature.onToggleClicked()

    /**
     * Invoked after the toggle button is updated to a new state based on user interaction.
     * To update the toggle button, call [onToggleClicked]
     */
    var onSecureEntryToggled: ((state: SecureEntryFeatureProvider.ToggleImage) -> Unit) = {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach. AutoDispose ends the subscription when the view detaches, so only
        // one subscription is live per attachment.
        secureEntryFeature.reattach(this)
        secureEntryFeature.getToggleImageChanged()
            .`as`(AutoDispose.autoDisposable(ViewScopeProvider.from(this)))
            .subscribe { newState ->
                onSecureEntryToggled.invoke(newState)
            }
    }

    fun setData(
        ticket: EventTicket,
        displayMode: EventTicketGroup.DisplayMode,
        colors: Colors,
        brightnessModeEnabled: Boolean,
        fullScreen: Boolean = false,
    ) {
        this.ticket = ticket
        this.displayMode = displayMode
        this.colors = colors
        this.fullScreen = fullScreen
        this.brightnessModeEnabled = brightnessModeEnabled

        // Every PDF, SCREENSHOT, PASSES and PLACEHOLDER ticket shares the icon layout and differs
        // only in the icon listener's output. A rectangle barcode uses the provider's layout only
        // when the barcode type is SECURE_ENTRY and the provider reports it can handle it. A null
        // barcode or any other type falls back to the PDF417 rectangle.
        val layoutRes = when (displayMode) {
            EventTicketGroup.DisplayMode.PDF -> R.layout.sge_tickets_event_tickets_msv_icon
            EventTicketGroup.DisplayMode.SCREENSHOT -> R.layout.sge_tickets_event_tickets_msv_icon
            EventTicketGroup.DisplayMode.BARCODE_SQUARE -> R.layout.sge_tickets_event_tickets_msv_qrcode

            EventTicketGroup.DisplayMode.BARCODE_RECTANGLE -> when {
                ticket.barcode?.type == BarcodeType.SECURE_ENTRY && secureEntryFeature.canHandleSecureEntry -> {
                    secureEntryFeature.getLayoutRes()
                }
                else -> {
                    R.layout.sge_tickets_event_tickets_msv_rectangle
                }
            }
            EventTicketGroup.DisplayMode.PASSES -> R.layout.sge_tickets_event_tickets_msv_icon
            EventTicketGroup.DisplayMode.PLACEHOLDER -> R.layout.sge_tickets_event_tickets_msv_icon
        }

        // The fields are assigned before these calls because the chosen layout's listener reads
        // them when the view is shown or rebound.
        transitionTo(layoutRes)
        rebind(layoutRes)
    }
}
