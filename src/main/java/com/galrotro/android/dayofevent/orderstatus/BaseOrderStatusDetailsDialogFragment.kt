/*
 * Base for a dialog sheet that shows order or ticket group details in a vertical RecyclerView fed
 * by an Epoxy controller. onCreate injects the fragment from the first component that implements
 * Injector. It looks through this fragment's own and parent fragments' components, then the
 * activity's, and fails if none matches. The event id, ticket group id, order id and status are
 * read lazily from the keys applyArguments writes, so they need arguments set first. Item taps go
 * to the shared generic content click handler with a navigator built from the custom tabs
 * controller and the authenticated redirector.
 */
package com.galrotro.android.dayofevent.orderstatus

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.android.dayofevent.generic.content.GenericContentClickHandler
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.generic.content.navigation.ClickHandlerNavigatorImpl
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.domain.common.model.content.GenericContent
import javax.inject.Inject

/**
 * A sheet that lists the details of an order or of a ticket group. Subclasses fill [epoxyController]
 * from the event, ticket group or order that [applyArguments] put in their arguments; taps on the
 * listed items open their links.
 */
abstract class BaseOrderStatusDetailsDialogFragment : AppCompatDialogFragment() {

    /**
     * Set by inject in onCreate; reading any of these before then throws, as they are lateinit.
     */
    @Inject lateinit var analytics: OrderStatusAnalytics
    @Inject lateinit var eventTicketsRepository: EventTicketsRepository
    @Inject lateinit var customTabsController: CustomTabsController
    @Inject lateinit var authenticatedRedirector: AuthenticatedRedirector

    /**
     * Created with the fragment and kept across view recreation; each new RecyclerView takes this
     * controller's adapter.
     */
    protected val epoxyController = NoDuplicateSimpleEpoxyController()

    /**
     * A missing or null id reads as an empty string, so subclasses always get a String.
     */
    protected val eventId: String by lazy { requireArguments().getString(ARG_EVENT_ID).orEmpty() }
    /**
     * These stay null when the argument was not put or was put as null.
     */
    protected val ticketGroupId: String? by lazy { requireArguments().getString(ARG_TICKET_GROUP_ID) }
    protected val orderId: String? by lazy { requireArguments().getString(ARG_ORDER_ID) }
    /**
     * Read as a parcelable because applyArguments stores the status with putParcelable.
     */
    protected val orderStatus: OrderStatus.Status? by lazy { requireArguments().getParcelable(ARG_ORDER_STATUS) }

    /**
     * contentContext is ignored; only the action decides what happens, and a null action is passed
     * on as it is.
     */
    protected val itemsListener = object : GenericContentEpoxyTransformer.Listener {
        override fun onClick(contentContext: GenericContentContext, action: GenericContent.Item.ItemAction.Action?) {
            // A new navigator is built on each tap from the injected controllers.
            GenericContentClickHandler.handleClick(
                this@BaseOrderStatusDetailsDialogFragment,
                ClickHandlerNavigatorImpl(customTabsController, authenticatedRedirector),
                action,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts at this fragment, then goes to each parent. A ComponentProvider whose component
        // is not an Injector is skipped. Example: if both the parent fragment and the activity can
        // inject, the parent wins.
        val component = generateSequence<Fragment>(this) { it.parentFragment }
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is Injector }
            ?: (activity as? ComponentProvider)?.component
        // Fails at creation with this message when no container can inject, instead of later at a
        // lateinit access.
        requireNotNull(component as? Injector) {
            "Some containing object (Fragment parent(s) or Activity of $this must implement ${Injector::class.simpleName}"
        }.inject(this)
    }

    /** The dialog and its views take the SDK's theme over the host's, as the SDK's other screens do. */
    override fun getContext(): Context? = super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }

    /**
     * The whole view is a bare RecyclerView; no layout file is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            // Vertical and not reversed, so items run top to bottom.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Models already set on the controller show once this adapter is attached.
            adapter = epoxyController.adapter
        }

    /**
     * The arguments every details sheet reads, added to [bundle].
     */
    fun applyArguments(
        bundle: Bundle,
        eventId: String?,
        ticketGroupId: String?,
        orderId: String?,
        orderStatus: OrderStatus.Status?,
    ): Bundle = bundle.apply {
        // Null values are stored as null, which the lazy readers turn into an empty event id or a
        // null field.
        putString(ARG_EVENT_ID, eventId)
        putString(ARG_TICKET_GROUP_ID, ticketGroupId)
        putString(ARG_ORDER_ID, orderId)
        putParcelable(ARG_ORDER_STATUS, orderStatus)
    }

    /**
     * Implemented by a component of a parent fragment or of the activity, found in onCreate
     * through ComponentProvider.
     */
    interface Injector {
        fun inject(fragment: BaseOrderStatusDetailsDialogFragment)
    }

    private companion object {
        /**
         * Shared by applyArguments and the lazy readers; renaming a key on one side alone leaves
         * that value unread.
         */
        const val ARG_EVENT_ID = "event_id"
        const val ARG_TICKET_GROUP_ID = "ticket_group_id"
        const val ARG_ORDER_ID = "order_id"
        const val ARG_ORDER_STATUS = "order_status"
    }
}
