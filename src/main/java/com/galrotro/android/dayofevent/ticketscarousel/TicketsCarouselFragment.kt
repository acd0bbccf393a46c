/*
 * Shows the tickets of one ticket group as a horizontal carousel that snaps one card at a time,
 * driven by an MVP presenter. The presenter is bound in onStart and unbound in onStop, and it
 * delivers a ContentViewModel through setModel. setModel pushes the model into viewModelRelay,
 * fills the header and the sell/send bar, and may scroll to a given index. Subscriptions made in
 * onStart turn each model into Epoxy models off the main thread. They also combine the model with
 * the snapped page index, which the scroll listener publishes, to report which ticket is on
 * screen.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dayofevent.api.model.core.prettyPrimarySecondary
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup.Action.Type
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselPresenter
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselView
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselViewModel.ContentViewModel
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.adapter.recycler.SpacingItemDecoration
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.utilities.requireString
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.sg_tickets_carousel_fragment.*
import kotlinx.android.synthetic.main.sg_tickets_carousel_fragment.view.*
import javax.inject.Inject

class TicketsCarouselFragment :
    BaseGalroTroFragment<Parcelable, TicketsCarouselFragmentComponent>(),
    TicketsCarouselView {

    companion object {
        val KEY_PARENT_EVENT_TICKETS_ID =
            TicketsCarouselFragment::class.java.getCanonicalName() + ".parent_event_tickets_id"
        val KEY_CHILD_EVENT_TICKETS_GROUP_ID =
            TicketsCarouselFragment::class.java.getCanonicalName() + ".child_event_tickets_group_id"
        val KEY_TICKET_ID =
            TicketsCarouselFragment::class.java.getCanonicalName() + ".ticket_event_tickets_group_id"

        /**
         * ticketId may be null; onCreate reads it back with a null default, so a missing ticket
         * simply means no specific ticket is requested.
         */
        fun newInstance(eventId: String, groupId: String, ticketId: String?): TicketsCarouselFragment {
            return TicketsCarouselFragment().apply {
                arguments = bundleOf(
                    KEY_PARENT_EVENT_TICKETS_ID to eventId,
                    KEY_CHILD_EVENT_TICKETS_GROUP_ID to groupId,
                    KEY_TICKET_ID to ticketId,
                )
            }
        }
    }

    @Inject
    lateinit var presenter: TicketsCarouselPresenter

    @Inject
    lateinit var analytics: TicketsCarouselAnalytics

    @Inject
    lateinit var resourcesHelper: ResourcesHelper

    /**
     * Lazy, so the argument is first read when used; requireArguments throws if the fragment was
     * created without arguments.
     */
    private val eventId: String by lazy { requireArguments().requireString(KEY_PARENT_EVENT_TICKETS_ID) }
    private val ticketGroupId: String by lazy { requireArguments().requireString(KEY_CHILD_EVENT_TICKETS_GROUP_ID) }
    /**
     * Kept as a field so setModel can scroll it; setModel must therefore run only after
     * onViewCreated has assigned it.
     */
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Card clicks are forwarded straight to the presenter; info clicks also pass the eventId
     * parsed from the arguments.
     */
    private val listener = object : TicketsCarouselEpoxyTransformer.Listener {
        override fun onTicketClick(eventTicket: EventTicket, ticketGroup: EventTicketGroup) {
            presenter.openTicket(eventTicket, ticketGroup)
        }

        override fun onInfoClick(ticketGroup: EventTicketGroup) {
            presenter.navigateToAdditionalNotes(
                eventId = eventId,
                ticketGroup = ticketGroup,
            )
        }
    }

    private val epoxyController by lazy { NoDuplicateSimpleEpoxyController() }
    private val snapHelper = PagerSnapHelper()
    /**
     * Starts at 0 so that combineLatest in onStart can emit as soon as the first model arrives,
     * reporting the first ticket as shown before any scrolling.
     */
    private val lastSnapPositionUpdates = BehaviorRelay.createDefault(0)
    private val viewModelRelay = BehaviorRelay.create<ContentViewModel>()
    /**
     * Throws if no model has been accepted yet; it is read only inside the sell/send click
     * callbacks, which setModel installs after accepting a model.
     */
    private val viewModel: ContentViewModel
        get() = viewModelRelay.value!!

    /**
     * Hands the ids to the presenter before onStart binds it; this runs only when arguments exist.
     */
    override fun onCreate() {
        super.onCreate()
        arguments?.let {
            val childId = it.getString(KEY_TICKET_ID, null)
            presenter.setData(eventId = eventId, groupId = ticketGroupId, ticketId = childId)
        }
    }

    /**
     * Every context this fragment hands out is wrapped in the SDK theme, so inflation and
     * attribute lookups such as sgColorTextAltPrimary resolve against it.
     */
    override fun getContext(): Context? {
        return super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // cloneInContext(requireContext()) goes through the overridden getContext, so the layout
        // inflates with the themed context.
        return inflater
            .cloneInContext(requireContext())
            .inflate(R.layout.sg_tickets_carousel_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        recycler_tickets.layoutManager = layoutManager

        recycler_tickets.let {
            val spacing = 16.dpToPx(it.context)
            it.addItemDecoration(SpacingItemDecoration(spacing, 0))
        }
        // PagerSnapHelper settles the list on a single card after each fling or drag.
        snapHelper.attachToRecyclerView(view.recycler_tickets)

        recycler_tickets.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager
                // findSnapView returns the child the helper would snap to, or null when the list
                // is empty, in which case nothing is published.
                val position = snapHelper.findSnapView(layoutManager)?.let { snapView ->
                    layoutManager?.getPosition(snapView)
                }

                // Publishes only changes, so many scroll callbacks within the same page emit that
                // position once.
                if (position != null && position != lastSnapPositionUpdates.value) {
                    lastSnapPositionUpdates.accept(position)
                }
            }
        })
    }

    /**
     * Replaces the resource animation with a fade plus horizontal slide of the ticket list. The
     * width is captured on the next layout; if no layout happens before the animator starts, width
     * stays 0 and only alpha changes. Example with width 1080 at fraction 0.25: entering gives
     * alpha 0.25 and translationX 810, while exiting gives alpha 0.75 and translationX 270.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            val view = requireView()

            var width = 0f
            view.doOnNextLayout { width = it.width.toFloat() }

            if (enter) {
                doOnStart {
                    view.alpha = 0f
                    view.recycler_tickets?.translationX = width
                }

                addUpdateListener {
                    view.alpha = it.animatedFraction
                    view.recycler_tickets?.translationX = width * (1f - it.animatedFraction)
                }
            } else {
                addUpdateListener {
                    view.alpha = 1f - it.animatedFraction
                    view.recycler_tickets?.translationX = width * it.animatedFraction
                }
            }
        }
    }

    override fun generateFragmentComponent(activityComponent: Any?): TicketsCarouselFragmentComponent {
        // Throws ClassCastException if the activity component does not implement
        // TicketsCarouselFragmentComponentProvider.
        return (activityComponent as TicketsCarouselFragmentComponentProvider)
            .ticketsCarouselFragmentComponentBuilder()
            .build()
    }

    override fun injectSelf(fragmentComponent: TicketsCarouselFragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onStart() {
        super.onStart()

        presenter.bind(this)

        // Fires whenever either the model or the snapped position changes. getOrNull skips
        // positions beyond the current list, for example position 3 after a model with two tickets
        // arrives.
        Observables.combineLatest(viewModelRelay, lastSnapPositionUpdates)
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe { (model, lastSnapPosition) ->
                val ticket = model.tickets.getOrNull(lastSnapPosition)
                if (ticket != null) {
                    analytics.onTicketShown(eventId, model.ticketGroup, ticket)
                }
            }

        // Reports the carousel once per start, on the first model the relay replays or receives.
        viewModelRelay
            .firstElement()
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe { model ->
                analytics.onCarouselShown(
                    eventId,
                    model.ticketGroup
                )
            }

        // Building Epoxy models runs on the computation scheduler. Only setModels, which touches
        // the view, runs back on the main thread. All three subscriptions end with the lifecycle
        // scope.
        viewModelRelay
            .observeOn(Schedulers.computation())
            .map {
                TicketsCarouselEpoxyTransformer.convert(
                    viewModel = it,
                    listener = listener
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe { list ->
                if (recycler_tickets.adapter == null) {
                    recycler_tickets.adapter = epoxyController.adapter
                }
                epoxyController.setModels(list)
            }
    }

    override fun onStop() {
        super.onStop()
        presenter.unbind()
    }

    /**
     * The parameter is named it. Inside the any lambdas below, it refers to each action instead,
     * and a null actions list counts as no actions.
     */
    override fun setModel(it: ContentViewModel) {
        viewModelRelay.accept(it)

        val primaryTextColor = ContextCompat.getColor(requireContext(), R.color.sg_palette_white)
        val secondaryTextColor = MaterialColors.getColor(requireContext(), R.attr.sgColorTextAltPrimary, "attr not available in theme")

        val hasSell = it.ticketGroup.actions?.any { it.type == Type.SELL } ?: false
        val hasSend = it.ticketGroup.actions?.any { it.type == Type.SEND } ?: false

        // Sell is tinted with the theme's secondary text colour and send with white. The click
        // lambdas read viewModel when clicked, so they act on the latest model rather than the one
        // passed here.
        view_sell_send_bar.setData(
            showSell = hasSell,
            showSend = hasSend,

            imageTintSell = secondaryTextColor,
            textColorSell = secondaryTextColor,

            imageTintSend = primaryTextColor,
            textColorSend = primaryTextColor,

            onClickSell = {
                analytics.onClickSell(ticketGroupId = ticketGroupId)
                presenter.navigateToSell(viewModel.parent, viewModel.ticketGroup, viewModel.tickets)
            },
            onClickSend = {
                analytics.onClickSend(ticketGroupId = ticketGroupId)
                presenter.navigateToSend(viewModel.ticketGroup, viewModel.tickets)
            },
        )

        // A null index leaves the current scroll position untouched.
        it.index?.let { index ->
            layoutManager.scrollToPosition(index)
        }

        event_info.setTextOrGoneIfEmpty(
            (it.parent.displayInfo?.title ?: it.parent.displayInfo?.shortTitle).prettyPrimarySecondary()
        )

        date.setTextOrGoneIfEmpty(
            it.parent.schedule.getFormattedLocalDatetime(context = requireContext())
        )
    }

    /**
     * Intentionally left empty; carousel analytics are sent from the subscriptions in onStart
     * instead.
     */
    override fun trackScreenView() {
    }
}
