/*
 * Defines the injection contract for the My Tickets custom views and the helpers that look it up.
 * A view inflates its layout into itself with initializeCustomView. That helper finds the view
 * component registered on the context under COMPONENT_NAME and returns it as this interface. The
 * view then calls the inject overload for its own type. The cast throws if the lookup yields null
 * or a component that does not implement this interface.
 */
package com.galrotro.android.dayofevent.mytickets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedIngestionView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedListVerticalHeaderView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView

/**
 * Injects dependencies into the My Tickets custom views
 */
interface MyTicketsViewInjector : MyTicketsBuzzfeedCardView.Injector {

    companion object {
        @JvmField
        val COMPONENT_NAME: String = MyTicketsViewInjector::class.java.canonicalName!!
    }

    /**
     * Each view type has its own overload, and Kotlin picks one from the static type of the
     * argument.
     */
    fun inject(view: MyTicketsBuzzfeedEventTicketsPointerFeaturedView)

    fun inject(view: MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView)

    fun inject(view: MyTicketsBuzzfeedEventTicketsPointerCompactView)

    fun inject(view: MyTicketsBuzzfeedTransferIncomingNormalView)

    fun inject(view: MyTicketsBuzzfeedPromptNormalView)

    fun inject(view: MyTicketsBuzzfeedIngestionView)

    fun inject(view: MyTicketsBuzzfeedListVerticalHeaderView)
}

/**
 * Inflates layoutId with this group as the root, so the inflated children are attached to it, and
 * then returns the injector. Callers must still call inject themselves.
 */
fun ViewGroup.initializeCustomView(@LayoutRes layoutId: Int): MyTicketsViewInjector {
    View.inflate(context, layoutId, this)

    return context.getViewInjector()
}

/**
 * Casts whatever component is registered under the name to this interface.
 */
fun Context.getViewInjector(): MyTicketsViewInjector {
    return GalroTroDaggerUtils.getViewComponent(
        this,
        MyTicketsViewInjector.COMPONENT_NAME
    ) as MyTicketsViewInjector
}
