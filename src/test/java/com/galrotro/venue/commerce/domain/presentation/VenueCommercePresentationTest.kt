package com.galrotro.venue.commerce.domain.presentation

import com.galrotro.android.contract.CrashReporter
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.venue.commerce.RemoteControlledColor
import com.galrotro.domain.common.model.venue.commerce.RemoteControlledMenuItem
import com.galrotro.domain.common.model.venue.commerce.Session
import com.galrotro.domain.common.model.venue.commerce.UserAuthorization
import com.galrotro.domain.common.model.venue.commerce.VenueCommerceDirective
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Message
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Model.GalroTroUiOrigin
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Props.RootMenuProps
import com.galrotro.venue.commerce.domain.presentation.effect.VenueCommerceEffect
import com.galrotro.venue.commerce.domain.presentation.mvi.EffectScheduler
import com.galrotro.venue.commerce.domain.presentation.mvi.MessageDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class VenueCommercePresentationTest {
    /**
     * A reporter that ignores every call.
     */
    private val crashReporter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CrashReporter::class.java)) { _, _, _ -> null } as CrashReporter

    @Test
    fun `an event's root menu is fetched, shown, and its items start a partner session`() {
        val presentation = VenueCommercePresentation(crashReporter)
        val scheduled = mutableListOf<VenueCommerceEffect>()
        val scheduler = object : EffectScheduler<VenueCommerceEffect> {
            override fun schedule(effect: VenueCommerceEffect) {
                scheduled += effect
            }
        }
        val dispatched = mutableListOf<Message>()
        val dispatcher = object : MessageDispatcher<Message> {
            override fun invoke(message: Message) {
                dispatched += message
            }
        }
        val session = Session(sessionId = "s-1", eventId = "42", domainSlug = "pnc-park", venueOrdernextSlug = "pnc")
        val beer = RemoteControlledMenuItem(
            id = "beer",
            title = "Order a beer",
            textColor = RemoteControlledColor(0xFFFFFFFF.toInt()),
            backgroundColor = RemoteControlledColor(0xFF1565C0.toInt()),
            directive = VenueCommerceDirective.Food,
            session = session,
            userAuthorization = UserAuthorization(ProtectedString("jwt"))
        )
        val origin = GalroTroUiOrigin.EventTickets("42")

        var model = presentation.init(scheduler)
        model = presentation.update(scheduler, model, Message.Public.EnteredScreenWithVenueCommerce(origin))
        assertEquals(RootMenuProps.Loading, presentation.view(model).rootMenu)
        // Entering schedules two fetches in this order: one with no event, then one for the
        // origin's event "42".
        assertEquals(
            listOf(VenueCommerceEffect.ScheduleMenuButtonFetchingBackgroundWork(null), VenueCommerceEffect.ScheduleMenuButtonFetchingBackgroundWork("42")),
            scheduled
        )

        // The result is marked as for the focused event, which turns Loading into Success.
        model = presentation.update(scheduler, model, Message.Public.RootMenuRetrieved(eventId = "42", isFocusedEventResult = true, menuItems = listOf(beer)))
        val menu = presentation.view(model).rootMenu as RootMenuProps.Success
        assertEquals(origin, menu.origin)
        assertEquals(listOf("Order a beer"), menu.menuItems.map { it.title })

        // The click only dispatches a message. It is fed to update here, as the dispatcher would
        // do.
        menu.menuItems.single().onClick(dispatcher)
        // Cleared so that only effects from the click are checked.
        scheduled.clear()
        model = presentation.update(scheduler, model, dispatched.single())
        // The menu item's directive, session and authorization are all carried into the
        // authorization effect.
        assertEquals(
            VenueCommerceEffect.AuthorizePartnerUserForNewSession(VenueCommerceDirective.Food, session, beer.userAuthorization),
            scheduled.filterIsInstance<VenueCommerceEffect.AuthorizePartnerUserForNewSession>().single()
        )
        // The session starts as soon as the authorization is scheduled.
        assertEquals(VenueCommercePresentation.Model.Progress.Started, presentation.view(model).sessionInitializationProgress)
    }
}
