/*
 * Turns each VenueCommerceEffect into an RxJava Observable of VenueCommercePresentation.Message
 * results. invoke picks one handler per effect type. Most handlers call a workflow, scheduler,
 * navigator or the auth controller, then turn the outcome (an Option of failure, an Either, or
 * completion versus error) into a success or failure EffectResult message. Two handlers are
 * streams built once, when the object is constructed, and are returned unchanged for every
 * matching effect. The rest are functions that build a new stream from each effect's data.
 */
package com.galrotro.venue.commerce.domain.presentation.effect

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import com.galrotro.analytics.core.logic.TrackAndroidAnalyticsAction
import com.galrotro.android.contract.AuthController
import com.galrotro.domain.common.failure.domain.PaymentSelectionAcceptanceFailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.venue.commerce.domain.behavior.AcceptPartnerPaymentMethodWorkflow
import com.galrotro.venue.commerce.domain.behavior.AuthorizePartnerUserForNewSessionWorkflow
import com.galrotro.venue.commerce.domain.behavior.ExchangePaymentMethodForSingleUsePaymentMethodWorkflow
import com.galrotro.venue.commerce.domain.behavior.LogoutPartnerUserWorkflow
import com.galrotro.venue.commerce.domain.boundary.MenuItemFetchingWorkScheduler
import com.galrotro.venue.commerce.domain.boundary.PurchaseReportingWorkScheduler
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation
import com.galrotro.venue.commerce.domain.presentation.mvi.Effects
import com.galrotro.venue.commerce.domain.presentation.mvi.MviRuntime.Companion.toObservableEffect
import com.galrotro.venue.commerce.domain.presentation.navigator.VenueCommerceNavigator
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Implements the Effects contract as a function from VenueCommerceEffect to a message stream.
 * Because authUpdatesObservableEffect and terminateUserSessionEffect are property initializers,
 * authUserUpdates() and logoutPartnerUserWorkflow() are each called once during construction,
 * before any effect is handled.
 */
internal class VenueCommerceEffects @Inject constructor(
    private val venueCommerceNavigator: VenueCommerceNavigator,
    private val galroTroAuthController: AuthController,
    private val acceptPartnerPaymentMethodWorkflow: AcceptPartnerPaymentMethodWorkflow,
    private val exchangePaymentMethodForSingleUsePaymentMethodWorkflow: ExchangePaymentMethodForSingleUsePaymentMethodWorkflow,
    private val authorizePartnerUserForNewSessionWorkflow: AuthorizePartnerUserForNewSessionWorkflow,
    private val logoutPartnerUserWorkflow: LogoutPartnerUserWorkflow,
    private val menuItemFetchingWorkScheduler: MenuItemFetchingWorkScheduler,
    private val schedulePurchaseReportingWork: PurchaseReportingWorkScheduler,
    internal val unknownFailureDomainMapper: UnknownDomain.Mapper,
    internal val paymentAcceptanceFailureDomainMapper: PaymentSelectionAcceptanceFailureDomain.Mapper,
    internal val trackAndroidAnalytics: TrackAndroidAnalyticsAction
) : Effects<VenueCommercePresentation.Message, VenueCommerceEffect> {

    /**
     * Shared by every ObserveGalroTroAuthUpdates effect. An empty user maps to
     * GalroTroNotAuthorized and any present user maps to GalroTroAuthorized, so only the presence
     * of a user is reported and the user itself is dropped. There is no error handling here, so an
     * error from authUserUpdates() reaches the subscriber unchanged.
     */
    private val authUpdatesObservableEffect: Observable<VenueCommercePresentation.Message> = galroTroAuthController.authUserUpdates()
        .map { potentialUser ->
            potentialUser.fold(
                ifEmpty = { VenueCommercePresentation.Message.EffectResult.GalroTroNotAuthorized },
                ifSome = { VenueCommercePresentation.Message.EffectResult.GalroTroAuthorized }
            )
        }

    /**
     * Maps the workflow's optional failure to a result message. The explicit type argument on map
     * widens the element type to Message, so the when branches, which are different subtypes, fit
     * the declared Observable<Message>.
     */
    private val acceptPaymentMethodSelectionEffect: (VenueCommerceEffect.AcceptPaymentMethodSelection) -> Observable<VenueCommercePresentation.Message> =
        { selection ->
            acceptPartnerPaymentMethodWorkflow(selection.paymentMethod)
                .map<VenueCommercePresentation.Message> { potentialFailure ->
                    when (potentialFailure) {
                        // None means the workflow reported no failure, so the payment method from
                        // the effect itself is echoed back as accepted. In the Some branch the
                        // failure is passed on as is, with no mapper applied.
                        None -> VenueCommercePresentation.Message.EffectResult.AcceptPaymentMethodResult.PaymentMethodAccepted(
                            paymentMethod = selection.paymentMethod
                        )

                        is Some -> VenueCommercePresentation.Message.EffectResult.AcceptPaymentMethodResult.PaymentMethodRejected(
                            failure = potentialFailure.t
                        )
                    }
                }
                .toObservableEffect()
        }

    /**
     * Right carries the single-use payment method and becomes Success. Left carries a retrieval
     * failure, which paymentAcceptanceFailureDomainMapper.fromSingleUseRetrievalFailure turns into
     * a domain failure before it is wrapped in Failure.
     */
    private val retrieveSingleUsePaymentMethodEffect: (VenueCommerceEffect.ExchangeForSingleUsePaymentMethod) -> Observable<VenueCommercePresentation.Message> =
        { exchange ->
            exchangePaymentMethodForSingleUsePaymentMethodWorkflow(exchange.paymentMethod, exchange.session)
                .map<VenueCommercePresentation.Message> { potentialFailure ->
                    when (potentialFailure) {
                        is Either.Right -> VenueCommercePresentation.Message.EffectResult.SingleUsePaymentMethodRetrievalResult.Success(
                            singleUsePaymentMethod = potentialFailure.b
                        )

                        is Either.Left -> VenueCommercePresentation.Message.EffectResult.SingleUsePaymentMethodRetrievalResult.Failure(
                            failure = paymentAcceptanceFailureDomainMapper.fromSingleUseRetrievalFailure(potentialFailure.a)
                        )
                    }
                }
                .toObservableEffect()
        }

    /**
     * Passes only the effect's eventId to the scheduler. The scheduler's result goes straight to
     * toObservableEffect, and no message is built here.
     */
    private val scheduleMenuButtonFetchingWorkerEffect: (VenueCommerceEffect.ScheduleMenuButtonFetchingBackgroundWork) -> Observable<VenueCommercePresentation.Message> =
        {
            menuItemFetchingWorkScheduler.scheduleMenuItemFetchingWork(it.eventId)
                .toObservableEffect()
        }

    /**
     * Uses the same scheduler and the same eventId key as the scheduling handler, so cancelling
     * refers to work identified by that eventId.
     */
    private val cancelMenuButtonFetchingWorkerEffect: (VenueCommerceEffect.CancelMenuButtonFetchingBackgroundWork) -> Observable<VenueCommercePresentation.Message> =
        {
            menuItemFetchingWorkScheduler.cancelMenuItemFetchingWork(it.eventId)
                .toObservableEffect()
        }

    /**
     * Forwards sessionId and orderId as named arguments. As with the menu handlers, no result
     * message is built here.
     */
    private val reportCompletedPurchaseEffect: (VenueCommerceEffect.ReportCompletedPurchase) -> Observable<VenueCommercePresentation.Message> =
        { reportCompletedPurchase ->
            schedulePurchaseReportingWork(
                sessionId = reportCompletedPurchase.sessionId,
                orderId = reportCompletedPurchase.orderId
            )
                .toObservableEffect()
        }

    /**
     * Built once, so every LogoutPartnerUser effect gets this same stream. Whether a later
     * subscription runs the logout again depends on what the Completable from
     * logoutPartnerUserWorkflow() does when subscribed to. toSingleDefault emits Success when the
     * Completable completes.
     */
    private val terminateUserSessionEffect: Observable<VenueCommercePresentation.Message> = logoutPartnerUserWorkflow()
        .toSingleDefault<VenueCommercePresentation.Message>(
            VenueCommercePresentation.Message.EffectResult.TerminateSessionDataResult.Success
        )
        .onErrorReturn {
            // onErrorReturn turns any logout error into a Failure message, using
            // unknownFailureDomainMapper.fromThrowable. The stream then ends normally instead of
            // sending the error downstream.
            VenueCommercePresentation.Message.EffectResult.TerminateSessionDataResult.Failure(
                unknownFailureDomainMapper.fromThrowable(it)
            )
        }
        .toObservableEffect()

    /**
     * Unlike logout, this builds a new stream per effect. The Success message is created when the
     * handler is invoked and carries that effect's directive and session, so a caller can tell
     * which session completed.
     */
    private val userSessionInitializationEffect: (VenueCommerceEffect.AuthorizePartnerUserForNewSession) -> Observable<VenueCommercePresentation.Message> =
        { userSessionAuthorization ->
            authorizePartnerUserForNewSessionWorkflow(
                initializationSlug = userSessionAuthorization.session.initializationSlug,
                userAuthorization = userSessionAuthorization.userAuthorization
            )
                .toSingleDefault<VenueCommercePresentation.Message>(
                    VenueCommercePresentation.Message.EffectResult.InitializeSessionDataResult.Success(
                        userSessionAuthorization.directive,
                        userSessionAuthorization.session
                    )
                )
                .onErrorReturn {
                    // Every throwable from authorization is mapped the same way through the
                    // unknown-failure mapper. Errors are not split by type.
                    VenueCommercePresentation.Message.EffectResult.InitializeSessionDataResult.Failure(
                        unknownFailureDomainMapper.fromThrowable(it)
                    )
                }
                .toObservableEffect()
        }

    /**
     * The whole Navigate effect is passed to the navigator and copied into both result messages.
     * This lets whoever handles the message see which instruction succeeded or failed.
     */
    private val navigateEffect: (VenueCommerceEffect.Navigate) -> Observable<VenueCommercePresentation.Message> =
        { instruction ->
            venueCommerceNavigator.navigate(instruction)
                .map<VenueCommercePresentation.Message> { potentialFailure ->
                    when (potentialFailure) {
                        // None means navigation reported no failure. In the Some branch the
                        // failure goes into Failure unmapped, next to the instruction.
                        None -> VenueCommercePresentation.Message.EffectResult.NavigateResult.Success(instruction)
                        is Some -> VenueCommercePresentation.Message.EffectResult.NavigateResult.Failure(instruction, potentialFailure.t)
                    }
                }
                .toObservableEffect()
        }

    /**
     * Completable.fromAction defers track until subscription and runs it again on each
     * subscription. An exception thrown by track becomes the Completable's error, and this handler
     * does not map that error to a message.
     */
    private val analyticsEffect: (VenueCommerceEffect.TrackAnalytics) -> Observable<VenueCommercePresentation.Message> =
        {
            Completable
                .fromAction { trackAndroidAnalytics.track(it.action) }
                .toObservableEffect()
        }

    /**
     * The when is used as an expression with no else branch, so it must cover every
     * VenueCommerceEffect case. A new effect type needs a branch here.
     */
    override fun invoke(effect: VenueCommerceEffect): Observable<VenueCommercePresentation.Message> = when (effect) {
        // Returns the shared auth stream, so every ObserveGalroTroAuthUpdates effect observes the
        // same authUserUpdates() source that was obtained at construction.
        VenueCommerceEffect.ObserveGalroTroAuthUpdates -> authUpdatesObservableEffect
        is VenueCommerceEffect.AcceptPaymentMethodSelection -> acceptPaymentMethodSelectionEffect(effect)
        is VenueCommerceEffect.AuthorizePartnerUserForNewSession -> userSessionInitializationEffect(effect)
        // Object case like ObserveGalroTroAuthUpdates: returns the prebuilt logout stream instead
        // of calling a factory.
        VenueCommerceEffect.LogoutPartnerUser -> terminateUserSessionEffect
        is VenueCommerceEffect.ScheduleMenuButtonFetchingBackgroundWork -> scheduleMenuButtonFetchingWorkerEffect(effect)
        is VenueCommerceEffect.CancelMenuButtonFetchingBackgroundWork -> cancelMenuButtonFetchingWorkerEffect(effect)
        is VenueCommerceEffect.ExchangeForSingleUsePaymentMethod -> retrieveSingleUsePaymentMethodEffect(effect)
        is VenueCommerceEffect.ReportCompletedPurchase -> reportCompletedPurchaseEffect(effect)
        is VenueCommerceEffect.Navigate -> navigateEffect(effect)
        is VenueCommerceEffect.TrackAnalytics -> analyticsEffect(effect)
    }
}
