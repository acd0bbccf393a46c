/*
 * Lists the side effects that the venue commerce reducer can queue through an EffectScheduler;
 * each case holds just the inputs its effect needs. Running an effect yields messages that are fed
 * back into the reducer. The Navigate cases are screen changes, which a VenueCommerceNavigator
 * performs.
 */
package com.galrotro.venue.commerce.domain.presentation.effect

import com.galrotro.analytics.core.model.AndroidAnalyticsActionTarget.AnalyticsAction
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.model.venue.commerce.Session
import com.galrotro.domain.common.model.venue.commerce.UserAuthorization
import com.galrotro.domain.common.model.venue.commerce.VenueCommerceDirective

/**
 * The side effects the venue commerce reducer schedules; [VenueCommerceEffects] runs them.
 */
sealed class VenueCommerceEffect {
    object ObserveGalroTroAuthUpdates : VenueCommerceEffect()

    data class AcceptPaymentMethodSelection(val paymentMethod: PaymentMethod) : VenueCommerceEffect()

    /**
     * Holds the directive and the session together with the authorization, so the screen to open
     * travels with the sign-in request.
     */
    data class AuthorizePartnerUserForNewSession(
        val directive: VenueCommerceDirective,
        val session: Session,
        val userAuthorization: UserAuthorization,
    ) : VenueCommerceEffect()

    object LogoutPartnerUser : VenueCommerceEffect()

    /** A null event id stands for the default menu. */
    data class ScheduleMenuButtonFetchingBackgroundWork(val eventId: String?) : VenueCommerceEffect()

    data class CancelMenuButtonFetchingBackgroundWork(val eventId: String?) : VenueCommerceEffect()

    /**
     * Pairs the stored payment method with the session it will pay in.
     */
    data class ExchangeForSingleUsePaymentMethod(
        val paymentMethod: PaymentMethod,
        val session: Session,
    ) : VenueCommerceEffect()

    /**
     * Carries the same two ids that PurchaseReportingWorkScheduler takes.
     */
    data class ReportCompletedPurchase(
        val sessionId: String,
        val orderId: String,
    ) : VenueCommerceEffect()

    sealed class Navigate : VenueCommerceEffect() {
        data class ByDirective(val directive: VenueCommerceDirective) : Navigate()

        data class ToRallyEventTickets(val eventId: String) : Navigate()

        object ToPaymentSelection : Navigate()

        object DismissPaymentSelection : Navigate()
    }

    data class TrackAnalytics(val action: AnalyticsAction) : VenueCommerceEffect()
}
