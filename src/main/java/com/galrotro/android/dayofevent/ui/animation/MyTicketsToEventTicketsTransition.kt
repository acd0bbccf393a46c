/*
 * Builds the transition names shared by the my-tickets and event-tickets screens, so that matching
 * views on both sides get equal names. Each name joins this object's simple class name, a role
 * string and the event id, and an optional view id is appended to the role. Two fixed names cover
 * the tickets list and the bottom navigation.
 */
package com.galrotro.android.dayofevent.ui.animation

import android.view.View

object MyTicketsToEventTicketsTransition {

    /**
     * The event id comes last, so the result for one role starts with the same text whatever the
     * id is. For example, eventId "42" with name "header" gives
     * "MyTicketsToEventTicketsTransitionheader42".
     */
    fun transitionName(eventId: String, name: String) = MyTicketsToEventTicketsTransition::class.java.simpleName + name + eventId

    fun header(eventId: String) = transitionName(eventId, "header")
    fun image(eventId: String) = transitionName(eventId, "image")
    fun imageBackgroundView(eventId: String) = transitionName(eventId, "imageBackgroundView")
    fun imageLogoPrimary(eventId: String) = transitionName(eventId, "imageLogoPrimary")
    fun imageLogoSecondary(eventId: String) = transitionName(eventId, "imageLogoSecondary")
    fun backgroundView(eventId: String) = transitionName(eventId, "backgroundView")
    /**
     * The View overload only reads view.id, so two views with the same id under one event get the
     * same name.
     */
    fun backgroundChildView(eventId: String, view: View) = backgroundChildView(eventId, view.id)
    fun backgroundChildView(eventId: String, viewId: Int) = transitionName(eventId, "backgroundChildView$viewId")
    fun titleTextView(eventId: String) = transitionName(eventId, "titleTextView")
    fun titleTextChildView(eventId: String, view: View) = titleTextChildView(eventId, view.id)
    fun titleTextChildView(eventId: String, viewId: Int) = transitionName(eventId, "titleTextChildView$viewId")
    fun compactTextView(eventId: String, viewId: Int) = transitionName(eventId, "compactTextView$viewId")

    const val recyclerEventTickets = "recyclerEventTickets"
    const val viewBottomNavigation = "viewBottomNavigation"
}
