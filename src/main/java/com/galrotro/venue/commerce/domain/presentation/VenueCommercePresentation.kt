/*
 * Runs the venue commerce screen state as a reducer loop, with three parts: init builds an empty
 * Model, update folds each Message into the next Model and schedules VenueCommerceEffect work, and
 * view renders the Model as Props. Public messages come from the UI and the app lifecycle. Effects
 * report back as EffectResult messages, and the callbacks inside Props dispatch new messages,
 * which closes the loop. All state lives in the immutable Model and changes only through copy
 * inside update. Payment messages need a session first, and that session is set only by
 * InitializeSessionDataResult.Success; otherwise checkNotNull throws.
 */
package com.galrotro.venue.commerce.domain.presentation

import com.galrotro.analytics.core.model.AndroidAnalyticsActionTarget.AnalyticsAction
import com.galrotro.android.contract.CrashReporter
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.venue.commerce.SingleUsePaymentMethod
import com.galrotro.domain.common.failure.domain.PaymentSelectionAcceptanceFailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.domain.common.model.venue.commerce.RemoteControlledColor
import com.galrotro.domain.common.model.venue.commerce.RemoteControlledMenuItem
import com.galrotro.domain.common.model.venue.commerce.Session
import com.galrotro.domain.common.model.venue.commerce.SessionOrigin
import com.galrotro.domain.common.model.venue.commerce.UserAuthorization
import com.galrotro.domain.common.model.venue.commerce.VenueCommerceDirective
import com.galrotro.kotlin.extensions.exhaustive
import com.galrotro.presentation.Async
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.AsyncProps.Companion.toProps
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Message
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Message.EffectResult
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Message.Public.InitializeUserSession.SessionTrigger
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Model
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Model.RootMenu
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Props
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Props.MenuItem
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Props.RootMenuProps
import com.galrotro.venue.commerce.domain.presentation.effect.VenueCommerceEffect
import com.galrotro.venue.commerce.domain.presentation.mvi.EffectScheduler
import com.galrotro.venue.commerce.domain.presentation.mvi.MessageDispatcher
import com.galrotro.venue.commerce.domain.presentation.mvi.MviPresentation
import com.galrotro.venue.commerce.domain.presentation.mvi.packaging.RetriableProps
import javax.inject.Inject

/**
 * Uses the injected CrashReporter only to pass IllegalStateExceptions to failsafe when a message
 * arrives in an unexpected state, and then keeps the model unchanged.
 */
class VenueCommercePresentation @Inject constructor(
    private val crashReporter: CrashReporter,
) : MviPresentation<Message, Model, Props, VenueCommerceEffect> {

    /**
     * Ignores the scheduler, so nothing is fetched at start. Every progress is NotStarted, both
     * menus are Uninitialized and authorization is false until a message changes them.
     */
    override val init: (EffectScheduler<VenueCommerceEffect>) -> Model = {
        Model(
            session = null,
            origin = null,
            selectedPaymentMethod = null,
            singleUsePaymentMethod = Async.Uninitialized,
            justCompletedPurchase = false,
            sessionInitializationProgress = Model.Progress.NotStarted,
            navigationProgress = Model.Progress.NotStarted,
            isAuthorizedWithGalroTro = false,
            sessionTerminationProgress = Model.Progress.NotStarted,
            originMenuLastDisplayedFrom = null,
            shouldDispatchDisplayedEvent = false,
            defaultMenu = RootMenu.Uninitialized,
            focusedEventMenu = RootMenu.Uninitialized,
        )
    }

    // Decides which root menus have to be (re)loaded for the given origin and schedules the fetching work
    private val refreshMenusForNewOrigin: (EffectScheduler<VenueCommerceEffect>, Model, Model.GalroTroUiOrigin) -> RefreshType =
        { scheduler, model, newOrigin ->
            val focusedEventId = newOrigin.focusedEventId
            val needsDefaultMenu = model.defaultMenu == RootMenu.Uninitialized
            when {
                // Browse, MyTickets, DeepLink and Notification carry no focused event, so only the
                // default menu matters. A menu counts as needed only when it is Uninitialized, so
                // a Loading or Success default menu is not fetched a second time.
                focusedEventId == null ->
                    if (needsDefaultMenu) {
                        scheduler.schedule(VenueCommerceEffect.ScheduleMenuButtonFetchingBackgroundWork(null))
                        RefreshType.LoadingDefaultMenu
                    } else {
                        RefreshType.NothingToDo
                    }

                // Reuses the loaded default menu when it was retrieved for the same event. For
                // example, a default Success with focusedEventId "e1" and the origin
                // EventTickets("e1") give UseDefaultAsFocusedEvent and schedule nothing. A default
                // menu that is still Loading never matches, because successOrNull returns null.
                model.defaultMenu.successOrNull()?.focusedEventId == focusedEventId ->
                    RefreshType.UseDefaultAsFocusedEvent

                // Neither menu was requested, so two fetches are scheduled: one with null for the
                // default menu and one with the focused event id.
                needsDefaultMenu -> {
                    scheduler.schedule(VenueCommerceEffect.ScheduleMenuButtonFetchingBackgroundWork(null))
                    scheduler.schedule(VenueCommerceEffect.ScheduleMenuButtonFetchingBackgroundWork(focusedEventId))
                    RefreshType.LoadingAllMenus
                }

                else -> {
                    // The default menu is Loading or holds another event. Only the focused event
                    // is fetched, and the current focusedEventMenu is not checked, so re-entering
                    // the same EventTickets screen schedules that fetch again.
                    scheduler.schedule(VenueCommerceEffect.ScheduleMenuButtonFetchingBackgroundWork(focusedEventId))
                    RefreshType.LoadingFocusedEvent
                }
            }
        }

    /**
     * Runs with the EffectScheduler as receiver, so each bare schedule call goes to that scheduler
     * and this is passed on to refreshMenusForNewOrigin. Each branch returns a copy of the model
     * and never mutates it, and the when must cover every Message subtype because its value is the
     * result.
     */
    override val update: EffectScheduler<VenueCommerceEffect>.(Model, Message) -> Model =
        { model, message ->
            when (message) {
                Message.Public.AppReturnedFromBackground -> {
                    // Without GalroTro authorization or a current screen nothing is fetched. The
                    // menus are reset to Uninitialized so the next EnteredScreenWithVenueCommerce
                    // or GalroTroAuthorized refetches them.
                    if (!model.isAuthorizedWithGalroTro || model.origin == null) {
                        model.copy(
                            defaultMenu = RootMenu.Uninitialized,
                            focusedEventMenu = RootMenu.Uninitialized,
                        )
                    } else {
                        // The origin is known to be non-null here. For Browse-like origins the id
                        // is null, so this one effect is the default menu fetch.
                        val focusedEventId = model.origin.focusedEventId
                        schedule(VenueCommerceEffect.ScheduleMenuButtonFetchingBackgroundWork(focusedEventId))
                        // With a focused event, the default menu is fetched as well and both slots
                        // go Loading. Without one, the fetch above is the default fetch and the
                        // focused slot is cleared.
                        if (focusedEventId != null) {
                            schedule(VenueCommerceEffect.ScheduleMenuButtonFetchingBackgroundWork(null))
                            model.copy(
                                defaultMenu = RootMenu.Loading(null),
                                focusedEventMenu = RootMenu.Loading(focusedEventId),
                            )
                        } else {
                            model.copy(
                                defaultMenu = RootMenu.Loading(null),
                                focusedEventMenu = RootMenu.Uninitialized,
                            )
                        }
                    }
                }

                is Message.Public.EnteredScreenWithVenueCommerce -> {
                    // The displayed event is raised again when nothing was ever displayed, or when
                    // the origin changes while an origin was already set. Example: last displayed
                    // Browse, current Browse, new EventTickets("e1") gives true. Last displayed
                    // Browse, current null after a Left, new MyTickets gives false.
                    model.copy(
                        origin = message.origin,
                        shouldDispatchDisplayedEvent = (model.originMenuLastDisplayedFrom != message.origin && model.origin != null)
                            || model.originMenuLastDisplayedFrom == null
                    ).let { newModel ->
                        when (refreshMenusForNewOrigin(this, model, message.origin)) {
                            // The helper gets the old model, but the menus are the same in
                            // newModel, so each RefreshType below marks exactly the slots whose
                            // fetches it just scheduled as Loading.
                            RefreshType.LoadingAllMenus ->
                                newModel.copy(
                                    defaultMenu = RootMenu.Loading(null),
                                    focusedEventMenu = RootMenu.Loading(message.origin.focusedEventId),
                                )

                            RefreshType.LoadingDefaultMenu ->
                                newModel.copy(defaultMenu = RootMenu.Loading(null))

                            RefreshType.LoadingFocusedEvent ->
                                newModel.copy(focusedEventMenu = RootMenu.Loading(message.origin.focusedEventId))

                            // Both slots now hold the same Success value. A later
                            // RootMenuRetrieved replaces only the slot its isFocusedEventResult
                            // selects.
                            RefreshType.UseDefaultAsFocusedEvent -> newModel.copy(
                                focusedEventMenu = newModel.defaultMenu,
                            )

                            RefreshType.NothingToDo -> newModel
                        }
                    }
                }

                is Message.Public.LeftScreenWithVenueCommerce -> {
                    // Compares by value, so EventTickets origins match on eventId. A Left message
                    // for a screen other than the current one leaves the newer origin in place.
                    if (model.origin == message.origin) {
                        model.copy(origin = null)
                    } else {
                        model
                    }
                }

                // Besides setting the flag, performs the same menu refresh as entering a screen,
                // using the origin already stored.
                EffectResult.GalroTroAuthorized -> {
                    model.copy(isAuthorizedWithGalroTro = true)
                        .let {
                            // With no current origin, only the flag changes and the menus load on
                            // the next EnteredScreenWithVenueCommerce.
                            if (model.origin != null) {
                                val newModel = it
                                when (refreshMenusForNewOrigin(this, model, model.origin)) {
                                    RefreshType.LoadingAllMenus ->
                                        newModel.copy(
                                            defaultMenu = RootMenu.Loading(null),
                                            focusedEventMenu = RootMenu.Loading(model.origin.focusedEventId),
                                        )

                                    RefreshType.LoadingDefaultMenu ->
                                        newModel.copy(defaultMenu = RootMenu.Loading(null))

                                    RefreshType.LoadingFocusedEvent ->
                                        newModel.copy(focusedEventMenu = RootMenu.Loading(model.origin.focusedEventId))

                                    RefreshType.UseDefaultAsFocusedEvent -> newModel.copy(
                                        focusedEventMenu = newModel.defaultMenu,
                                    )

                                    RefreshType.NothingToDo -> newModel
                                }
                            } else {
                                it
                            }
                        }
                }

                // Cancels the default menu work (null id) and logs the partner user out before the
                // state is cleared.
                EffectResult.GalroTroNotAuthorized -> {
                    schedule(VenueCommerceEffect.CancelMenuButtonFetchingBackgroundWork(null))
                    schedule(VenueCommerceEffect.LogoutPartnerUser)

                    // A requested or loaded focused menu also has background work keyed by its
                    // event id, so that work is cancelled too.
                    if (model.focusedEventMenu != RootMenu.Uninitialized) {
                        when (model.focusedEventMenu) {
                            is RootMenu.Loading ->
                                schedule(
                                    VenueCommerceEffect.CancelMenuButtonFetchingBackgroundWork(
                                        model.focusedEventMenu.focusedEventId
                                    )
                                )

                            is RootMenu.Success ->
                                schedule(
                                    VenueCommerceEffect.CancelMenuButtonFetchingBackgroundWork(
                                        model.focusedEventMenu.focusedEventId
                                    )
                                )

                            RootMenu.Uninitialized -> Unit
                        }
                    }

                    // Drops the session and both menus. sessionTerminationProgress stays Started
                    // until a TerminateSessionDataResult message arrives.
                    model.copy(
                        session = null,
                        selectedPaymentMethod = null,
                        isAuthorizedWithGalroTro = false,
                        sessionTerminationProgress = Model.Progress.Started,
                        defaultMenu = RootMenu.Uninitialized,
                        focusedEventMenu = RootMenu.Uninitialized,
                    )
                }

                is Message.Public.RootMenuItemDisplayed -> {
                    // requireNotNull throws when no origin is set. The menu item comes from
                    // RootMenuProps.Success, which view builds only while an origin exists.
                    val action = AnalyticsAction.VenueCommerce.RootMenuItemShow(
                        domainSlug = message.menuItem.session.domainSlug,
                        eventId = message.menuItem.session.eventId,
                        sessionOrigin = requireNotNull(model.origin?.toSessionOrigin()),
                    )

                    schedule(VenueCommerceEffect.TrackAnalytics(action))

                    // Recording the origin turns shouldDispatchDisplayedEvent off, so later view
                    // calls give every item a null onDisplayed until an origin change turns it on
                    // again.
                    model.copy(
                        originMenuLastDisplayedFrom = model.origin,
                        shouldDispatchDisplayedEvent = false,
                    )
                }

                is Message.Public.RootMenuRetrieved -> {
                    // The result is stored in the slot named by isFocusedEventResult, whatever the
                    // current origin is. Its eventId becomes the Success focusedEventId that later
                    // origin checks compare against.
                    if (message.isFocusedEventResult) {
                        model.copy(
                            focusedEventMenu = RootMenu.Success(
                                focusedEventId = message.eventId,
                                menuItems = message.menuItems
                            )
                        )
                    } else {
                        model.copy(
                            defaultMenu = RootMenu.Success(
                                focusedEventId = message.eventId,
                                menuItems = message.menuItems
                            )
                        )
                    }
                }

                is Message.Public.AcceptPaymentMethod -> {
                    // Marks the single-use method Loading while acceptance runs. The answer comes
                    // back as PaymentMethodAccepted or PaymentMethodRejected.
                    schedule(VenueCommerceEffect.AcceptPaymentMethodSelection(message.paymentMethod))

                    model.copy(
                        selectedPaymentMethod = message.paymentMethod,
                        singleUsePaymentMethod = Async.Loading,
                    )
                }

                is EffectResult.AcceptPaymentMethodResult.PaymentMethodAccepted -> {
                    // checkNotNull throws IllegalStateException with this message when no session
                    // is set. InitializeSessionDataResult.Success is the only message that sets
                    // one.
                    val session = checkNotNull(model.session) {
                        "Session is required to process third party payments"
                    }

                    schedule(
                        VenueCommerceEffect.ExchangeForSingleUsePaymentMethod(
                            paymentMethod = message.paymentMethod,
                            session = session,
                        )
                    )

                    // The model is unchanged, so singleUsePaymentMethod stays Loading until a
                    // SingleUsePaymentMethodRetrievalResult arrives.
                    model
                }

                is EffectResult.AcceptPaymentMethodResult.PaymentMethodRejected -> {
                    // selectedPaymentMethod is kept, so a later
                    // RefreshSingleUsePaymentMethodRequested sees Failure and schedules the
                    // exchange again.
                    model.copy(singleUsePaymentMethod = Async.Failure(message.failure))
                }


                is Message.Public.InitializeUserSession -> {
                    // Acts as a re-entry guard. A new attempt is allowed only when nothing is
                    // running or the last attempt failed.
                    when (model.sessionInitializationProgress) {
                        Model.Progress.NotStarted,
                        is Model.Progress.Failed,
                        -> {
                            // Only a tap on a root menu item records click analytics. Here too
                            // requireNotNull throws when no origin is set.
                            when (message.trigger) {
                                SessionTrigger.RALLY_WIDGET,
                                SessionTrigger.DEEP_LINK,
                                SessionTrigger.NOTIFICATION -> Unit

                                SessionTrigger.ROOT_MENU_ITEM -> {
                                    schedule(
                                        VenueCommerceEffect.TrackAnalytics(
                                            AnalyticsAction.VenueCommerce.RootMenuItemActionClick(
                                                directive = message.directive,
                                                domainSlug = message.session.domainSlug,
                                                eventId = message.session.eventId,
                                                sessionOrigin = requireNotNull(model.origin?.toSessionOrigin())
                                            )
                                        )
                                    )
                                }
                            }.exhaustive

                            // The outcome arrives as InitializeSessionDataResult.Success or
                            // InitializeSessionDataResult.Failure.
                            schedule(
                                VenueCommerceEffect.AuthorizePartnerUserForNewSession(
                                    directive = message.directive,
                                    session = message.session,
                                    userAuthorization = message.userAuthorization
                                )
                            )

                            // Clears payment state and the purchase flag left from any earlier
                            // session. The session itself is replaced only when initialization
                            // succeeds.
                            model.copy(
                                selectedPaymentMethod = null,
                                singleUsePaymentMethod = Async.Uninitialized,
                                justCompletedPurchase = false,
                                sessionInitializationProgress = Model.Progress.Started
                            )
                        }

                        Model.Progress.Started -> {
                            // A second request while one is running is reported and dropped, and
                            // the model returns unchanged.
                            crashReporter.failsafe(IllegalStateException("Already initializing session"))
                            model
                        }
                    }
                }

                is EffectResult.InitializeSessionDataResult.Success -> {
                    // sessionInitializationProgress stays Started until NavigateResult for this
                    // ByDirective effect resets it to NotStarted or marks it Failed.
                    schedule(
                        VenueCommerceEffect.Navigate.ByDirective(message.directive)
                    )

                    model.copy(
                        session = message.session,
                        navigationProgress = Model.Progress.Started,
                    )
                }

                is EffectResult.InitializeSessionDataResult.Failure ->
                    model.copy(
                        sessionInitializationProgress = Model.Progress.Failed(message.failure)
                    )

                // Ends the termination that GalroTroNotAuthorized started and clears the session
                // and payment state again.
                EffectResult.TerminateSessionDataResult.Success ->
                    model.copy(
                        session = null,
                        selectedPaymentMethod = null,
                        singleUsePaymentMethod = Async.Uninitialized,
                        sessionTerminationProgress = Model.Progress.NotStarted,
                    )

                is EffectResult.TerminateSessionDataResult.Failure ->
                    model.copy(
                        selectedPaymentMethod = null,
                        singleUsePaymentMethod = Async.Uninitialized,
                        sessionTerminationProgress = Model.Progress.Failed(message.failure),
                    )

                is Message.Public.CompletedPaymentFlow -> {
                    // Session id and order id are reported together. Setting justCompletedPurchase
                    // makes the next DismissedReceipt navigate to the event tickets.
                    val session = checkNotNull(model.session) {
                        "Session is required to process third party payments"
                    }

                    schedule(
                        VenueCommerceEffect.ReportCompletedPurchase(
                            session.id,
                            message.orderId
                        )
                    )

                    model.copy(
                        singleUsePaymentMethod = Async.Uninitialized,
                        justCompletedPurchase = true,
                    )
                }

                is Message.Public.CompletedPurchase -> {
                    // When the session or origin is missing, no event is sent and crashReporter is
                    // not called either.
                    if (model.session != null && model.origin != null) {
                        schedule(
                            VenueCommerceEffect.TrackAnalytics(
                                AnalyticsAction.VenueCommerce.CompletedPurchase(
                                    domainSlug = model.session.domainSlug,
                                    eventId = model.session.eventId,
                                    discount = message.discount,
                                    orderId = message.orderId,
                                    quantity = message.quantity,
                                    tax = message.tax,
                                    tip = message.tip,
                                    total = message.total,
                                    sessionOrigin = model.origin.toSessionOrigin(),
                                )
                            )
                        )
                    }

                    model
                }

                is Message.Public.SingleUsePaymentMethodRequested -> {
                    // Clears the old choice and shows Loading while the payment selection screen
                    // is open.
                    schedule(VenueCommerceEffect.Navigate.ToPaymentSelection)

                    model.copy(
                        selectedPaymentMethod = null,
                        singleUsePaymentMethod = Async.Loading,
                    )
                }

                is Message.Public.RefreshSingleUsePaymentMethodRequested -> {
                    // With a chosen method, what happens depends on the current single-use state.
                    // Without one, the selection screen is opened again.
                    if (model.selectedPaymentMethod != null) {
                        val session = checkNotNull(model.session) {
                            "Session is required to process third party payments"
                        }

                        when (model.singleUsePaymentMethod) {
                            // No exchange has been tried yet, so the user is sent back to
                            // selection.
                            Async.Uninitialized -> {
                                schedule(VenueCommerceEffect.Navigate.ToPaymentSelection)
                            }

                            /** Refresh on existing single-use payment method or error.  */
                            is Async.Success,
                            is Async.Failure,
                            -> {
                                schedule(
                                    VenueCommerceEffect.ExchangeForSingleUsePaymentMethod(
                                        model.selectedPaymentMethod,
                                        session,
                                    )
                                )
                            }

                            // Prevent overriding concurrent evaluations
                            Async.Loading -> Unit
                        }.exhaustive
                    } else {
                        // No method was ever selected, so the selection screen is opened again.
                        schedule(VenueCommerceEffect.Navigate.ToPaymentSelection)
                    }

                    // Every path ends in Loading, including the already-Loading case that
                    // schedules nothing. Example: a selected card with a Failure state schedules
                    // the exchange and returns Loading.
                    model.copy(singleUsePaymentMethod = Async.Loading)
                }

                is EffectResult.SingleUsePaymentMethodRetrievalResult.Success -> {
                    // The retrieved method is stored, and the selection screen closes. That
                    // dismissal's NavigateResult.Success then resets the value to Uninitialized.
                    schedule(VenueCommerceEffect.Navigate.DismissPaymentSelection)

                    model.copy(singleUsePaymentMethod = Async.Success(message.singleUsePaymentMethod))
                }

                is EffectResult.SingleUsePaymentMethodRetrievalResult.Failure -> {
                    // The failure is stored, and the retry callback in Props can dispatch a
                    // refresh.
                    model.copy(singleUsePaymentMethod = Async.Failure(message.failure))
                }

                // Navigates only after CompletedPaymentFlow. justCompletedPurchase is not reset
                // here, so another dismissal navigates again; only InitializeUserSession clears
                // the flag.
                Message.Public.DismissedReceipt -> {
                    if (model.justCompletedPurchase) {
                        schedule(
                            VenueCommerceEffect.Navigate.ToRallyEventTickets(
                                eventId = checkNotNull(model.session?.eventId) {
                                    "An event id is required at this point"
                                }
                            )
                        )

                        model.copy(navigationProgress = Model.Progress.Started)
                    } else {
                        model
                    }
                }

                is EffectResult.NavigateResult.Success -> {
                    // Success resets navigationProgress for every navigation. The ByDirective case
                    // also completes session initialization.
                    when (message.effect) {
                        is VenueCommerceEffect.Navigate.ByDirective ->
                            model.copy(
                                sessionInitializationProgress = Model.Progress.NotStarted,
                                navigationProgress = Model.Progress.NotStarted,
                            )

                        is VenueCommerceEffect.Navigate.ToRallyEventTickets,
                        VenueCommerceEffect.Navigate.ToPaymentSelection,
                        -> model.copy(navigationProgress = Model.Progress.NotStarted)

                        // Also resets singleUsePaymentMethod to Uninitialized, the same state as
                        // before any request.
                        VenueCommerceEffect.Navigate.DismissPaymentSelection ->
                            model.copy(
                                singleUsePaymentMethod = Async.Uninitialized,
                                navigationProgress = Model.Progress.NotStarted
                            )
                    }
                }

                is EffectResult.NavigateResult.Failure -> {
                    // A failed navigation fails the initialization only if one was running. For
                    // example, Started with failure f gives Failed(f) for both fields, while
                    // NotStarted leaves sessionInitializationProgress as it is. A Failed
                    // initialization lets InitializeUserSession start again.
                    model.copy(
                        navigationProgress = Model.Progress.Failed(message.failure),
                        sessionInitializationProgress = when (model.sessionInitializationProgress) {
                            Model.Progress.Started,
                            -> Model.Progress.Failed(message.failure)

                            Model.Progress.NotStarted,
                            is Model.Progress.Failed,
                            -> model.sessionInitializationProgress
                        },
                    )
                }

                is Message.Public.MenuItemSelected -> {
                    // This handler and the four analytics handlers after it need both a session
                    // and an origin. Otherwise they report through crashReporter, send no event
                    // and return the model unchanged.
                    if (model.session != null && model.origin != null) {
                        schedule(
                            VenueCommerceEffect.TrackAnalytics(
                                AnalyticsAction.VenueCommerce.MenuItemSelected(
                                    domainSlug = model.session.domainSlug,
                                    eventId = model.session.eventId,
                                    itemId = message.itemId,
                                    itemName = message.itemName,
                                    itemCategory = message.itemCategory,
                                    variant = message.variant,
                                    price = message.price,
                                    sessionOrigin = model.origin.toSessionOrigin(),
                                )
                            )
                        )
                    } else {
                        crashReporter.failsafe(
                            IllegalStateException("Session and origin are both required, but were not available.")
                        )
                    }

                    model
                }

                is Message.Public.ItemAddedToCart -> {
                    if (model.session != null && model.origin != null) {
                        schedule(
                            VenueCommerceEffect.TrackAnalytics(
                                AnalyticsAction.VenueCommerce.ItemAddedToCart(
                                    domainSlug = model.session.domainSlug,
                                    eventId = model.session.eventId,
                                    itemId = message.itemId,
                                    itemName = message.itemName,
                                    itemCategory = message.itemCategory,
                                    variant = message.variant,
                                    price = message.price,
                                    quantity = message.quantity,
                                    sessionOrigin = model.origin.toSessionOrigin(),
                                )
                            )
                        )
                    } else {
                        crashReporter.failsafe(
                            IllegalStateException("Session and origin are both required, but were not available.")
                        )
                    }

                    model
                }

                is Message.Public.ItemRemovedFromCart -> {
                    if (model.session != null && model.origin != null) {
                        schedule(
                            VenueCommerceEffect.TrackAnalytics(
                                AnalyticsAction.VenueCommerce.ItemRemovedFromCart(
                                    domainSlug = model.session.domainSlug,
                                    eventId = model.session.eventId,
                                    itemId = message.itemId,
                                    itemName = message.itemName,
                                    itemCategory = message.itemCategory,
                                    variant = message.variant,
                                    price = message.price,
                                    quantity = message.quantity,
                                    sessionOrigin = model.origin.toSessionOrigin(),
                                )
                            )
                        )
                    } else {
                        crashReporter.failsafe(
                            IllegalStateException("Session and origin are both required, but were not available.")
                        )
                    }

                    model
                }

                // Sends only the session and origin fields.
                Message.Public.CheckoutBegan -> {
                    if (model.session != null && model.origin != null) {
                        schedule(
                            VenueCommerceEffect.TrackAnalytics(
                                AnalyticsAction.VenueCommerce.CheckoutBegan(
                                    domainSlug = model.session.domainSlug,
                                    eventId = model.session.eventId,
                                    sessionOrigin = model.origin.toSessionOrigin(),
                                )
                            )
                        )
                    } else {
                        crashReporter.failsafe(
                            IllegalStateException("Session and origin are both required, but were not available.")
                        )
                    }

                    model
                }

                is Message.Public.CheckoutProgressUpdated -> {
                    if (model.session != null && model.origin != null) {
                        schedule(
                            VenueCommerceEffect.TrackAnalytics(
                                AnalyticsAction.VenueCommerce.CheckoutProgressUpdated(
                                    domainSlug = model.session.domainSlug,
                                    eventId = model.session.eventId,
                                    sessionOrigin = model.origin.toSessionOrigin(),
                                )
                            )
                        )
                    } else {
                        crashReporter.failsafe(
                            IllegalStateException("Session and origin are both required, but were not available.")
                        )
                    }

                    model
                }
            }
        }

    /**
     * The retry callback takes a dispatcher, so Props holds no reference to one. Browse and
     * MyTickets show the default menu and EventTickets shows the focused menu. DeepLink,
     * Notification and no origin map to null, which renders as Loading.
     */
    override val view: (Model) -> Props = { model ->
        Props(
            singleUsePaymentMethod = RetriableProps(
                data = model.singleUsePaymentMethod.toProps(),
                retry = { dispatcher: MessageDispatcher<Message> ->
                    dispatcher.dispatch(Message.Public.RefreshSingleUsePaymentMethodRequested)
                }
            ),
            sessionInitializationProgress = model.sessionInitializationProgress,
            sessionTerminationProgress = model.sessionTerminationProgress,
            rootMenu = when (
                val menu = when (model.origin) {
                    Model.GalroTroUiOrigin.Browse,
                    Model.GalroTroUiOrigin.MyTickets,
                    -> model.defaultMenu

                    is Model.GalroTroUiOrigin.EventTickets -> model.focusedEventMenu

                    Model.GalroTroUiOrigin.DeepLink,
                    Model.GalroTroUiOrigin.Notification,
                    null,
                        -> null
                }) {
                is RootMenu.Loading,
                RootMenu.Uninitialized,
                null,
                -> RootMenuProps.Loading

                is RootMenu.Success -> menu.mapToProps(model)
            },
        )
    }

    /**
     * requireNotNull holds because view calls this only for the Browse, MyTickets and EventTickets
     * origins. hasDisplayed becomes true once any RootMenuItemDisplayed has been recorded.
     * onDisplayed is set only while shouldDispatchDisplayedEvent is true. onClick starts a session
     * with the ROOT_MENU_ITEM trigger, using the item's own directive, session and authorization.
     */
    private fun RootMenu.Success.mapToProps(model: Model): RootMenuProps.Success =
        RootMenuProps.Success(
            origin = requireNotNull(model.origin),
            hasDisplayed = model.originMenuLastDisplayedFrom != null,
            menuItems = menuItems.map { remote ->
                MenuItem(
                    id = remote.id,
                    textColor = remote.textColor,
                    backgroundColor = remote.backgroundColor,
                    title = remote.title,
                    onDisplayed = if (model.shouldDispatchDisplayedEvent) {
                        { dispatcher: MessageDispatcher<Message> ->
                            dispatcher.dispatch(Message.Public.RootMenuItemDisplayed(remote))
                        }
                    } else null,
                    onClick = { dispatcher: MessageDispatcher<Message> ->
                        dispatcher.dispatch(
                            Message.Public.InitializeUserSession(
                                trigger = SessionTrigger.ROOT_MENU_ITEM,
                                directive = remote.directive,
                                session = remote.session,
                                userAuthorization = remote.userAuthorization,
                            )
                        )
                    }
                )
            }
        )

    /**
     * Holds render state for the UI. Every action is a function of a MessageDispatcher, so Props
     * stays plain data.
     */
    data class Props(
        val singleUsePaymentMethod: RetriableProps<AsyncProps<SingleUsePaymentMethod, PaymentSelectionAcceptanceFailureDomain.Failure>, Message>,
        val sessionInitializationProgress: Model.Progress,
        val sessionTerminationProgress: Model.Progress,
        val rootMenu: RootMenuProps,
    ) {
        // Loading also covers the origins that show no menu and the case where no origin is set.
        sealed class RootMenuProps {
            object Loading : RootMenuProps()
            data class Success(
                val origin: Model.GalroTroUiOrigin,
                val hasDisplayed: Boolean,
                val menuItems: List<MenuItem>
            ) : RootMenuProps()
        }

        // Copies the display fields of a remote menu item. onDisplayed is null when no display
        // event should be dispatched.
        data class MenuItem(
            val id: String,
            val textColor: RemoteControlledColor,
            val backgroundColor: RemoteControlledColor,
            val title: String,
            val onDisplayed: ((MessageDispatcher<Message>) -> Unit)?,
            val onClick: (MessageDispatcher<Message>) -> Unit,
        )
    }

    /**
     * Public messages come from the UI and the app lifecycle. EffectResult messages report the
     * outcome of scheduled effects back to update.
     */
    sealed class Message {
        sealed class Public : Message() {
            /**
             * Refetches the menus for the current origin, or resets them when there is no origin
             * or no authorization.
             */
            object AppReturnedFromBackground : Public()

            /**
             * Each screen reports entering and leaving with its own origin, and the leave message
             * clears the origin only when it matches.
             */
            data class EnteredScreenWithVenueCommerce(val origin: Model.GalroTroUiOrigin) : Public()
            data class LeftScreenWithVenueCommerce(val origin: Model.GalroTroUiOrigin) : Public()

            /**
             * Starts acceptance of a chosen payment method.
             */
            data class AcceptPaymentMethod(val paymentMethod: PaymentMethod) : Public()

            /**
             * Opens payment selection for a new single-use payment method.
             */
            object SingleUsePaymentMethodRequested : Public()

            /**
             * Dispatched by the retry callback in Props.
             */
            object RefreshSingleUsePaymentMethodRequested : Public()

            /**
             * Sent once a root menu item is shown. It records the show analytics event and marks
             * the current origin as displayed.
             */
            data class RootMenuItemDisplayed(
                val menuItem: RemoteControlledMenuItem
            ) : Public()

            /**
             * isFocusedEventResult chooses focusedEventMenu over defaultMenu, and eventId becomes
             * that menu's focusedEventId.
             */
            data class RootMenuRetrieved(
                val eventId: String,
                val isFocusedEventResult: Boolean,
                val menuItems: List<RemoteControlledMenuItem>,
            ) : Public()

            /**
             * Starts a session. Only the ROOT_MENU_ITEM trigger also sends click analytics.
             */
            data class InitializeUserSession(
                val trigger: SessionTrigger,
                val directive: VenueCommerceDirective,
                val session: Session,
                val userAuthorization: UserAuthorization,
            ) : Public() {
                enum class SessionTrigger { DEEP_LINK, NOTIFICATION, RALLY_WIDGET, ROOT_MENU_ITEM }
            }

            /**
             * Needs a session, because the report uses the session id.
             */
            data class CompletedPaymentFlow(
                val orderId: String,
            ) : Public()

            /**
             * Amounts stay strings and are passed straight into the analytics action.
             */
            data class CompletedPurchase(
                val discount: String,
                val orderId: String,
                val quantity: Long,
                val tax: String,
                val tip: String,
                val total: String,
            ) : Public()

            /**
             * Leads to event tickets only right after a completed payment flow.
             */
            object DismissedReceipt : Public()

            // Analytics events

            data class ItemAddedToCart(
                val itemId: String,
                val itemName: String,
                val itemCategory: String,
                val variant: String,
                val price: String,
                val quantity: Long
            ) : Public()

            /**
             * Carries the same fields as ItemAddedToCart.
             */
            data class ItemRemovedFromCart(
                val itemId: String,
                val itemName: String,
                val itemCategory: String,
                val variant: String,
                val price: String,
                val quantity: Long
            ) : Public()

            /**
             * Carries no quantity, unlike the cart messages.
             */
            data class MenuItemSelected(
                val itemId: String,
                val itemName: String,
                val itemCategory: String,
                val variant: String,
                val price: String
            ) : Public()

            /**
             * Tracked only while a session and an origin are both set.
             */
            object CheckoutBegan : Public()

            /**
             * Only the session and origin go into the analytics event.
             */
            data class CheckoutProgressUpdated(
                val newState: String
            ) : Public()
        }

        /**
         * Each EffectResult reports the outcome of a scheduled VenueCommerceEffect back to update.
         */
        sealed class EffectResult : Message() {
            object GalroTroAuthorized : EffectResult()
            object GalroTroNotAuthorized : EffectResult()

            /**
             * Acceptance outcome. Accepted leads to an exchange for a single-use method, and
             * Rejected stores the failure.
             */
            sealed class AcceptPaymentMethodResult : EffectResult() {
                data class PaymentMethodAccepted(val paymentMethod: PaymentMethod) : AcceptPaymentMethodResult()
                data class PaymentMethodRejected(
                    override val failure: PaymentSelectionAcceptanceFailureDomain.Failure
                ) : AcceptPaymentMethodResult(), PaymentSelectionAcceptanceFailureDomain
            }

            /**
             * Outcome of the exchange for a single-use method.
             */
            sealed class SingleUsePaymentMethodRetrievalResult : EffectResult() {
                data class Success(val singleUsePaymentMethod: SingleUsePaymentMethod) : SingleUsePaymentMethodRetrievalResult()
                data class Failure(
                    override val failure: PaymentSelectionAcceptanceFailureDomain.Failure
                ) : SingleUsePaymentMethodRetrievalResult(), PaymentSelectionAcceptanceFailureDomain
            }

            /**
             * Success supplies the session that payment handling needs and the directive to
             * navigate by.
             */
            sealed class InitializeSessionDataResult : EffectResult() {
                data class Success(
                    val directive: VenueCommerceDirective,
                    val session: Session
                ) : InitializeSessionDataResult()

                data class Failure(
                    override val failure: UnknownDomain.Failure
                ) : InitializeSessionDataResult(), UnknownDomain
            }

            /**
             * Ends the Started termination that GalroTroNotAuthorized set.
             */
            sealed class TerminateSessionDataResult : EffectResult() {
                object Success : TerminateSessionDataResult()

                data class Failure(
                    override val failure: UnknownDomain.Failure
                ) : TerminateSessionDataResult(), UnknownDomain
            }

            /**
             * Carries the original Navigate effect, so Success can tell which navigation finished.
             */
            sealed class NavigateResult : EffectResult() {
                data class Success(
                    val effect: VenueCommerceEffect.Navigate
                ) : NavigateResult()

                data class Failure(
                    val effect: VenueCommerceEffect.Navigate,
                    override val failure: UnknownDomain.Failure
                ) : NavigateResult(), UnknownDomain
            }
        }
    }

    /**
     * Result of refreshMenusForNewOrigin. It tells update which menu slots to mark Loading for the
     * fetches just scheduled.
     */
    sealed class RefreshType {
        object LoadingDefaultMenu : RefreshType()
        object LoadingFocusedEvent : RefreshType()
        object LoadingAllMenus : RefreshType()
        object NothingToDo : RefreshType()
        object UseDefaultAsFocusedEvent : RefreshType()
    }

    /**
     * Immutable state that update replaces through copy. session is null until initialization
     * succeeds, and origin is null whenever no screen has entered.
     */
    data class Model(
        val session: Session?,
        val origin: GalroTroUiOrigin?,
        val selectedPaymentMethod: PaymentMethod?,
        val singleUsePaymentMethod: Async<SingleUsePaymentMethod, PaymentSelectionAcceptanceFailureDomain.Failure>,
        val justCompletedPurchase: Boolean,
        val sessionInitializationProgress: Progress,
        val navigationProgress: Progress,

        val isAuthorizedWithGalroTro: Boolean,
        val sessionTerminationProgress: Progress,

        val originMenuLastDisplayedFrom: GalroTroUiOrigin?,
        val shouldDispatchDisplayedEvent: Boolean,
        val defaultMenu: RootMenu,
        val focusedEventMenu: RootMenu,
    ) {
        /**
         * Loading keeps the id that was requested, with null meaning the default menu. Success
         * keeps the id reported by RootMenuRetrieved.
         */
        sealed class RootMenu {
            data class Success(val focusedEventId: String, val menuItems: List<RemoteControlledMenuItem>) : RootMenu()
            data class Loading(val focusedEventId: String?) : RootMenu()
            object Uninitialized : RootMenu()

            /**
             * Lets callers compare the loaded event id without a type check, and yields null for
             * Loading and Uninitialized.
             */
            fun successOrNull(): Success? = if (this is Success) this else null
        }

        /**
         * Only EventTickets has a focused event id, and the refresh logic keys on it.
         */
        sealed class GalroTroUiOrigin(val focusedEventId: String?) {
            object Browse : GalroTroUiOrigin(null)
            data class EventTickets(val eventId: String) : GalroTroUiOrigin(eventId)
            object MyTickets : GalroTroUiOrigin(null)
            object DeepLink : GalroTroUiOrigin(null)
            object Notification : GalroTroUiOrigin(null)

            /**
             * Maps each origin to the matching SessionOrigin used in analytics.
             */
            fun toSessionOrigin(): SessionOrigin = when (this) {
                Browse -> SessionOrigin.BROWSE
                DeepLink -> SessionOrigin.DEEP_LINK
                is EventTickets -> SessionOrigin.EVENT_TICKETS
                MyTickets -> SessionOrigin.MY_TICKETS
                Notification -> SessionOrigin.NOTIFICATION
            }
        }

        /**
         * Goes from NotStarted to Started, then back to NotStarted or to Failed. Failed carries
         * the failure and allows a new attempt where update checks for it.
         */
        sealed class Progress {
            data class Failed(override val failure: UnknownDomain.Failure) : Progress(), UnknownDomain
            object NotStarted : Progress()
            object Started : Progress()
        }
    }
}
