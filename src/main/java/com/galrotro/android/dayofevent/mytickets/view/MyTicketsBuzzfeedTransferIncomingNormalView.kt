package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.databinding.SgeTicketsTransferIncomingNormalViewBinding
import com.galrotro.android.dayofevent.mytickets.getViewInjector
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAcknowledgementsEpoxyController
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptExplicitAcknowledgementViewModel_
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.toDisplayText
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.api.model.error.auth.UserInfo
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Inject

class MyTicketsBuzzfeedTransferIncomingNormalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr), MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentTransferIncoming> {

    /**
     * Must be assigned before onChanged is called, which reads it directly.
     */
    override lateinit var data: MyTicketsBuzzfeedContentTransferIncoming

    override var listener: MyTicketsEpoxyTransformer.Listener? = null

    @Inject
    lateinit var picasso: PicassoCompat

    enum class State {
        NONE,
        PENDING_ACCEPT,
        PENDING_DECLINE,
    }

    var state: State = State.NONE

    lateinit var acknowledgementStates: Map<String, Boolean>

    var showAcknowledgementErrors: Boolean = false

    var acknowledgementsError: String? = null

    var acknowledgementsListener: TransferAcceptAcknowledgementsEpoxyController.Listener? = null

    /**
     * The controller is built with this fixed delegate, so acknowledgementsListener can be
     * assigned or replaced at any time afterwards; calls are dropped while it is null.
     */
    private val delegatingAcknowledgementListener = object : TransferAcceptAcknowledgementsEpoxyController.Listener {
        override fun onAcknowledgementChange(acknowledgement: Acknowledgement.Explicit, newValue: Boolean) {
            acknowledgementsListener?.onAcknowledgementChange(acknowledgement, newValue)
        }

        override fun launchLink(url: String) {
            acknowledgementsListener?.launchLink(url)
        }
    }

    /**
     * Loaded once per view and reused as the placeholder on every rebind.
     */
    private val imageEventEmptyDrawable = context.getDrawable(R.drawable.sg_transfer_event_empty_background)

    private val binding = SgeTicketsTransferIncomingNormalViewBinding.inflate(
        layoutInflater(),
        this
    )

    private val acknowledgementsEpoxyController =
        TransferAcceptAcknowledgementsEpoxyController(listener = delegatingAcknowledgementListener).apply {
            addInterceptor {
                // The interceptor runs while the controller builds its models; posting defers
                // these view changes until that build has finished.
                binding.root.post {
                    setAcknowledgementsVisibility(it.isNotEmpty())

                    // The bottom space is hidden when the last displayed acknowledgement is an explicit one
                    binding.acknowledgementsBottomSpace.isGone = when {
                        // With nothing to show, the bottom space stays visible.
                        it.isEmpty() -> false
                        it.last() is TransferAcceptExplicitAcknowledgementViewModel_ -> true
                        else -> false
                    }
                }
            }
        }

    init {
        // Injection must run before anything uses picasso; the !! throws if the context provides
        // no view injector.
        context.getViewInjector()!!.inject(this)

        radius = 8f.dpToPx(context)
        // Content is not inset for the rounded corners. The 8dp radius is converted to pixels for
        // the current density.
        preventCornerOverlap = false

        binding.buttonDecline.setOnClickListener {
            listener?.onTransferDecline(view = this)
        }
        binding.imageEvent.setForegroundCompat(
            AppCompatResources.getDrawable(
                context,
                R.drawable.sge_event_tickets_pointer_featured
            )
        )

        binding.acknowledgements.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = acknowledgementsEpoxyController.adapter
        }
    }

    private fun setAcknowledgementsVisibility(isVisible: Boolean) {
        binding.acknowledgementsKeyline.isVisible = isVisible
        binding.acknowledgements.isVisible = isVisible
    }

    override fun onChanged() {
        val displayInfo = data.data.displayInfo
        val event = data.data.event
        val actions = data.data.actions
        val acknowledgements = data.data.acknowledgements

        // Acknowledgements are not displayed once a `payment` is present
        val acknowledgementsToDisplay = when {
            acknowledgements == null -> emptyList()
            data.data.payment != null -> emptyList()
            else -> acknowledgements
        }
        // acknowledgementStates is lateinit and must be assigned before onChanged, or this read
        // throws.
        acknowledgementsEpoxyController.setData(
            TransferAcceptAcknowledgementsEpoxyController.ViewModel(
                acknowledgements = acknowledgementsToDisplay,
                acknowledgementStates = acknowledgementStates,
                showRequiredErrors = showAcknowledgementErrors,
                error = acknowledgementsError,
            )
        )

        val eventDisplayInfo = event.displayInfo
        // Falls back to the short title only when the full title is null.
        val eventDisplayInfoTitle = eventDisplayInfo?.title ?: eventDisplayInfo?.shortTitle
        // Only the first action of each type is used. When both accept and verify actions exist,
        // the when below picks accept.
        val actionAccept = actions?.firstOrNull { it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.ACCEPT }
        val actionVerify = actions?.firstOrNull { it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.VERIFY_EMAIL || it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.VERIFY_PHONE }
        val actionDecline = actions?.firstOrNull { it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.DECLINE }
        val imageResources = displayInfo.images

        // Only the sender name and sender image are filled in, so the avatar view can show this
        // user.
        val user = UserInfo(
            null,
            null,
            null,
            data.data.sender,
            null,
            0,
            UserInfo.UserInfoImage(imageResources?.senderImage)
        )

        binding.imageUser.setUser(picasso, user)

        binding.textPrimary.setTextOrGoneIfEmpty(displayInfo.title?.primary)
        binding.textSecondary.setTextOrGoneIfEmpty(displayInfo.title?.secondaryWithPrefix)
        binding.textEventTitlePrimary.setTextOrGoneIfEmpty(eventDisplayInfoTitle?.primary)
        binding.textEventTitleSecondary.setTextOrGoneIfEmpty(eventDisplayInfoTitle?.secondaryWithPrefix)
        binding.textEventDatetime.setTextOrGoneIfEmpty(event.schedule?.getFormattedLocalDatetime(context))
        binding.textEventInfo.setTextOrGoneIfEmpty(eventDisplayInfo?.ticketMeta?.toDisplayText(resources))
        binding.imageEvent.loadBlankSafe(
            picasso = picasso,
            image = imageResources?.eventImage,
            errorDrawable = imageEventEmptyDrawable
        )

        // Branch order sets precedence: accept, then verify email or phone. The accept button
        // reuses the same view for both, with a primary or orange background and a different
        // callback.
        when {
            actionAccept != null -> {
                binding.buttonAccept.setText(actionAccept.text)
                binding.buttonAccept.isVisible = true
                binding.buttonAccept.setBackgroundResource(R.drawable.sg_brand_button_primary)
                binding.progressAccept.setBackgroundResource(R.drawable.sg_brand_button_primary)
                binding.buttonAccept.setOnClickListener {
                    listener?.onTransferAccept(view = this)
                }
            }

            actionVerify != null -> {
                binding.buttonAccept.setText(actionVerify.text)
                binding.buttonAccept.isVisible = true
                binding.buttonAccept.setBackgroundResource(R.drawable.sg_brand_button_orange)
                binding.progressAccept.setBackgroundResource(R.drawable.sg_brand_button_orange)
                binding.buttonAccept.setOnClickListener {
                    listener?.onTransferVerify(view = this)
                }
            }

            else -> {
                binding.buttonAccept.isVisible = false
                binding.buttonAccept.setOnClickListener(null)
                // With neither an accept nor a verify action, the acknowledgements are forced
                // visible even if the interceptor hid them for an empty list.
                setAcknowledgementsVisibility(true)
            }
        }

        // Decline is shown only when a decline action is present. Its click listener is set once
        // in init.
        binding.buttonDecline.isVisible = actionDecline != null

        // Progress indicators follow state alone, so the owner must reset state to NONE to clear
        // them after a request completes.
        binding.progressAccept.isVisible = state == State.PENDING_ACCEPT
        binding.progressDecline.isVisible = state == State.PENDING_DECLINE
    }
}
