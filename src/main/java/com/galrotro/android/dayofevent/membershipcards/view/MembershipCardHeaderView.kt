/*
 * Renders a membership card header from a MembershipCardHeaderUiModel: a background image and logo
 * loaded through Picasso, the title and colors, an optional barcode and member details.
 * Construction sets up the layout, binds it and injects the Picasso instance and resources helper
 * that onChanged relies on. Epoxy sets uiModel as a prop and then calls onChanged, so uiModel must
 * be set before that call.
 */
package com.galrotro.android.dayofevent.membershipcards.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.membershipcards.MembershipCardHeaderUiModel
import com.galrotro.android.dayofevent.membershipcards.R
import com.galrotro.android.dayofevent.membershipcards.databinding.SgViewMembershipCardHeaderBinding
import com.galrotro.android.dayofevent.membershipcards.initializeCustomView
import com.galrotro.android.dayofevent.repository.image.DayOfEventImage
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Inject

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class MembershipCardHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @DayOfEventImage
    @Inject lateinit var picasso: PicassoCompat

    @Inject lateinit var resourcesHelper: ResourcesHelper

    @set:ModelProp
    lateinit var uiModel: MembershipCardHeaderUiModel

    val binding: SgViewMembershipCardHeaderBinding

    init {
        // The layout is set up first so that bind on the next line finds its child views.
        val injector = initializeCustomView(R.layout.sg_view_membership_card_header)
        binding = SgViewMembershipCardHeaderBinding.bind(this)
        // Injection is skipped in the layout editor preview, which leaves the lateinit fields
        // unset there.
        if (isInEditMode.not()) injector.inject(this)
    }

    @AfterPropsSet
    fun onChanged() {
        // Width is the screen width and height is 0, which Picasso treats as keeping the aspect
        // ratio before center-cropping.
        picasso.load(uiModel.backgroundImageUrl)
            .resize(resourcesHelper.screenSize.x, 0)
            .centerCrop()
            .noFade()
            .into(binding.backgroundImage)

        // fit() waits until the logo view has been measured, then scales the image to fit inside
        // it.
        picasso.load(uiModel.logoUrl)
            .fit()
            .centerInside()
            .noFade()
            .into(binding.logo)

        binding.title.text = uiModel.title.value
        binding.backgroundImage.setBackgroundColor(uiModel.backgroundColor.toColorInt())
        binding.title.setTextColor(uiModel.title.valueColor.toColorInt())
        binding.labelUnderlay.setBackgroundColor(uiModel.tintColor.toColorInt())

        // The container shows only when a barcode exists, so a null barcode hides it together with
        // both barcode views.
        binding.barcodeContainer.visibility = View.VISIBLE.takeIf { uiModel.barcode != null } ?: View.GONE

        // Both barcode variants are hidden first so a recycled view never keeps the previous
        // model's barcode; only the branch chosen below turns one back on.
        binding.barcodeRectangle.visibility = View.GONE
        binding.barcodeSquare.visibility = View.GONE

        // Any other display mode leaves both barcode views hidden while the container stays
        // visible.
        uiModel.barcode?.let { barcode ->
            when (uiModel.barcodeDisplayMode) {
                EventTicketGroup.DisplayMode.BARCODE_SQUARE -> {
                    binding.barcodeSquare.visibility = View.VISIBLE

                    // A ticket is built from the event id and barcode, then drawn with default
                    // Colors and brightness mode off.
                    binding.barcodeSquare.setData(
                        ticket = EventTicket(
                            id = uiModel.barcodeEventId,
                            barcode = barcode
                        ),
                        displayMode = EventTicketGroup.DisplayMode.BARCODE_SQUARE,
                        colors = Colors(),
                        brightnessModeEnabled = false
                    )
                }
                EventTicketGroup.DisplayMode.BARCODE_RECTANGLE -> {
                    binding.barcodeRectangle.visibility = View.VISIBLE
                    binding.barcodeRectangle.setData(
                        ticket = EventTicket(
                            id = uiModel.barcodeEventId,
                            barcode = barcode
                        ),
                        displayMode = EventTicketGroup.DisplayMode.BARCODE_RECTANGLE,
                        colors = Colors(),
                        brightnessModeEnabled = false
                    )
                }

                else -> {
                    // NO-OP
                }
            }
        }

        binding.ticketText.setTextOrGoneIfEmpty(uiModel.barcode?.displayValue)
        binding.memberName.setTextOrGoneIfEmpty(uiModel.memberName)
        // A blank member id is passed as null; a value such as 123 is formatted through
        // sg_membership_id_format.
        binding.memberId.setTextOrGoneIfEmpty(uiModel.memberId.takeIf { it.isNotBlank() }?.let { context.getString(R.string.sg_membership_id_format, it) })
        // GONE rather than INVISIBLE means the hidden divider takes no space.
        binding.divider.visibility = View.VISIBLE.takeIf { uiModel.showDivider } ?: View.GONE
    }
}
