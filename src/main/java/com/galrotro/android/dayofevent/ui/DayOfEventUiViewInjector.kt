/*
 * Shared day-of-event views get their dependencies from a view component, which is looked up on
 * their context by this interface's canonical name. initializeCustomView inflates a view's layout
 * into it and returns this injector. The view then calls the inject overload for its own type on
 * that injector.
 */
package com.galrotro.android.dayofevent.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.repository.image.DayOfEventPicassoInjector
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsParallaxView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView

/**
 * Injects dependencies into the shared day-of-event views
 */
interface DayOfEventUiViewInjector : DayOfEventPicassoInjector {

    /**
     * The canonical class name is the key used to look up this injector among the view components.
     */
    companion object {
        @JvmField
        val COMPONENT_NAME: String = DayOfEventUiViewInjector::class.java.canonicalName!!
    }

    fun inject(view: EventTicketMsv)

    fun inject(view: EventTicketsHeaderView)

    fun inject(view: EventTicketsBackgroundCustomTicketsView)

    fun inject(view: EventTicketsImageBackgroundView)

    fun inject(view: EventTicketsImageBackgroundCustomTicketsParallaxView)

    fun inject(view: EventTicketsImageBackgroundCustomTicketsNoParallaxView)

    fun inject(view: EventTicketsLargeCardBackgroundView)

    fun inject(view: EventTicketsLargeCardTextView)
}

/**
 * Inflates layoutId with this group as the parent, which attaches the inflated children to it. It
 * then looks up the injector through the group's context.
 */
fun ViewGroup.initializeCustomView(@LayoutRes layoutId: Int): DayOfEventUiViewInjector {
    View.inflate(context, layoutId, this)

    return context.getViewInjector()
}

/**
 * Asks GalroTroDaggerUtils for the view component registered under COMPONENT_NAME and casts it. If
 * the result is null, or is a component of another type, the cast throws.
 */
fun Context.getViewInjector(): DayOfEventUiViewInjector {
    return GalroTroDaggerUtils.getViewComponent(
        this,
        DayOfEventUiViewInjector.COMPONENT_NAME
    ) as DayOfEventUiViewInjector
}
