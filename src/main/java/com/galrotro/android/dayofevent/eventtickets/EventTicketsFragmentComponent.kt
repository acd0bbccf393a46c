package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.calendar.data.CalendarAddMvpModule
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule
import com.galrotro.android.mvp.MvpHostScope
import dagger.Subcomponent

/**
 * The event tickets screen's component: its presenters, the calendar flow and the directions
 * widget, one of each per screen.
 */
@MvpHostScope
@Subcomponent(
    modules = [
        EventTicketsMvpModule::class,
        EventTicketsFragmentModule::class,
        CalendarAddMvpModule::class,
        MapWidgetModule::class,
        GoogleMapsDirectionsModule::class,
    ]
)
interface EventTicketsFragmentComponent {
    fun inject(fragment: EventTicketsFragment)

    /**
     * The builder takes no arguments; the screen gets everything else from the parent component
     * and the listed modules.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): EventTicketsFragmentComponent
    }
}

/**
 * Implemented by the component of the screen that hosts the event tickets screen.
 */
interface EventTicketsFragmentComponentProvider {
    /**
     * A host screen must implement this for the event tickets fragment to be injected; the
     * subcomponent inherits the host's bindings.
     */
    fun eventTicketsFragmentComponentBuilder(): EventTicketsFragmentComponent.Builder
}
