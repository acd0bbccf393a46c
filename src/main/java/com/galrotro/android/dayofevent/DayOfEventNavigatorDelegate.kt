/*
 * Turns each day-of-event navigation request into an activity start, a service start or a fragment
 * transaction on the host currently bound, and converts support-topic actions into contact
 * methods. The bound activity and fragment sit in mutable fields that context and fragmentManager
 * read on every use, so callers bind before navigating. Most fragment screens are added to
 * R.id.sg_fragment_container on top of the current one, which is hidden and pushed on the back
 * stack so that a pop restores it. Named back-stack entries let later screens pop back to an exact
 * point.
 */
package com.galrotro.android.dayofevent

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics
import com.galrotro.android.dayofevent.eventtickets.EventTicketsAdditionalInfoFragment
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Meta.ContactSupportTopic.Action
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Type.CALL
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Type.CHAT
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Type.EMAIL
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment
import com.galrotro.android.dayofevent.ticketsale.TicketSaleNFLSuccessBottomSheetDialog
import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.ListOnGalroTroBottomSheetDialogFragment
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment
import com.galrotro.android.dayofevent.ui.DayOfEventFragmentDestination
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment
import com.galrotro.android.payoutmethods.PayoutMethodFragment
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics
import com.galrotro.android.support.platform.Configuration
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.HelpCenterNavigator
import com.galrotro.android.support.platform.SupportEmailAddressTransformer
import com.galrotro.android.support.platform.SupportEmailBodyTransformer
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.android.support.platform.Topic
import com.galrotro.android.support.ui.ContactSupportFragment
import com.galrotro.android.transfers.TransferSendFlowFragment
import com.galrotro.android.transfers.details.TransferDetailsFragment
import com.galrotro.android.transfers.manager.TransferManagerFragment
import com.galrotro.api.model.EmailAddress
import com.galrotro.api.model.PhoneNumber

/**
 * Actions with a null type are dropped. For the rest, the text and the meta fields their type
 * needs are force-unwrapped, so a missing one throws NullPointerException. toSet keeps the first
 * of any equal methods, in input order, so two identical CALL actions give one method.
 */
fun actionsToContactMethods(
    actions: List<Action>,
    emailAddressTransformer: SupportEmailAddressTransformer,
    emailSubjectTransformer: SupportEmailSubjectTransformer,
    emailBodyTransformer: SupportEmailBodyTransformer,
): Set<ContactMethod> {
    return actions
        .filterNot { action -> action.type == null }
        .map { action ->
            val text = action.text!!
            // The filter above has already removed null types, and the when covers CALL, EMAIL and
            // CHAT, so it yields a method for every remaining action.
            when (action.type!!) {
                CALL -> ContactMethod.CallContactMethod(text, PhoneNumber(action.meta!!.phoneNumber!!))
                // The address, subject and body each go through their transformer. run passes the
                // meta's raw subject or body, as it is, to transformSubject or transformBody.
                EMAIL -> ContactMethod.EmailContactMethod(
                    title = text,
                    emailAddress = emailAddressTransformer.transformEmail(EmailAddress(action.meta!!.email!!)),
                    subject = action.meta!!.emailSubject.run(emailSubjectTransformer::transformSubject),
                    body = action.meta!!.emailBody.run(emailBodyTransformer::transformBody)
                )
                // A chat method takes the notes and tags straight from meta, with no transformer.
                CHAT -> ContactMethod.ChatContactMethod(text, action.meta!!.zendeskNotes, action.meta!!.zendeskChatTags)
            }
        }
        .toSet()
}

/**
 * The chat flags stay fixed for this instance's life. The three transformers rewrite the email
 * fields of every contact method the support branch builds.
 */
internal class DayOfEventNavigatorDelegate(
    private val container: DayOfEventRouterContainer,
    private val helpCenterNavigator: HelpCenterNavigator?,
    private val supportsChat: Boolean,
    private val forceChat: Boolean,
    private val supportEmailAddressTransformer: SupportEmailAddressTransformer,
    private val supportEmailSubjectTransformer: SupportEmailSubjectTransformer,
    private val supportEmailBodyTransformer: SupportEmailBodyTransformer,
) : DayOfEventNavigator {

    /**
     * A strong reference to the bound activity, replaced by each bind(activity) and cleared only
     * by unbind with the same activity. The start methods read it directly; everything else goes
     * through context and fragmentManager.
     */
    @Suppress("PropertyName")
    private var _activityDoNotUse: AppCompatActivity? = null

    /**
     * A strong reference to the bound fragment, used when no activity is bound. It is also the
     * first choice in startActivity.
     */
    @Suppress("PropertyName")
    private var _fragmentDoNotUse: Fragment? = null

    /**
     * Set only by bind(fragment). It decides between the fragment's child and parent manager, and
     * only when no activity is bound.
     */
    private var useChildFragmentManager: Boolean = false

    // USE THIS TO ACCESS THE ACTIVITY CONTEXT
    private val context: Context?
        get() = _activityDoNotUse ?: _fragmentDoNotUse?.context

    /**
     * A bound activity wins. With both bound, transactions go to the activity's
     * supportFragmentManager whatever useChildFragmentManager says. With neither bound this is
     * null, and every ?. chain on it does nothing.
     */
    private val fragmentManager: FragmentManager?
        get() = _activityDoNotUse?.supportFragmentManager ?: _fragmentDoNotUse?.run {
            if (useChildFragmentManager) {
                childFragmentManager
            } else {
                parentFragmentManager
            }
        }

    /**
     * Does not clear a bound fragment; both may stay bound at once.
     */
    override fun bind(activity: AppCompatActivity) {
        this._activityDoNotUse = activity
    }

    /**
     * Clears only when the given activity equals the bound one, so a late unbind from an old host
     * cannot drop a newer binding.
     */
    override fun unbind(activity: AppCompatActivity) {
        if (_activityDoNotUse == activity) {
            _activityDoNotUse = null
        }
    }

    /**
     * A new bind replaces both the fragment and the manager choice.
     */
    override fun bind(fragment: Fragment, useChildFragmentManager: Boolean) {
        this._fragmentDoNotUse = fragment
        this.useChildFragmentManager = useChildFragmentManager
    }

    /**
     * Only the fragment is cleared; useChildFragmentManager keeps its last value until the next
     * bind(fragment).
     */
    override fun unbind(fragment: Fragment) {
        if (_fragmentDoNotUse == fragment) {
            _fragmentDoNotUse = null
        }
    }

    /**
     * setDataAndType is used because setData and setType each clear the other. The flags hand the
     * receiving app read and write access to the uri.
     */
    private fun getPdfIntent(uri: Uri): Intent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(uri, "application/pdf")
        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /**
     * Dispatches on the screen's type. When no host is bound, most branches end in a null ?. chain
     * and do nothing, but those using checkNotNull or requireNotNull throw.
     */
    override fun navigate(screen: DayOfEventScreen) {
        when (screen) {
            is DayOfEventScreen.RootDiscovery -> {
                startActivity(
                    container.dayOfEventRouter.rootDiscovery()
                )
            }
            is DayOfEventScreen.MyTickets -> {
                when (screen) {
                    is DayOfEventScreen.MyTickets.Root -> {
                        // BackStackEntry ids are Ints, so checkNotNull fails only when no manager
                        // is bound. The stack must hold an entry at index 0; popping it
                        // inclusively removes every entry, leaving what sat below the first push.
                        val id = checkNotNull(fragmentManager?.getBackStackEntryAt(0)?.id)
                        fragmentManager?.popBackStack(
                            id,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    }
                    is DayOfEventScreen.MyTickets.Auth -> {
                        // The router may give no intent, and then nothing starts.
                        container.dayOfEventRouter.auth()?.let { startActivity(it) }
                    }
                    is DayOfEventScreen.MyTickets.AddTickets -> {
                        container.dayOfEventRouter.addTickets()?.let { startActivity(it) }
                    }
                    is DayOfEventScreen.MyTickets.Transactions -> {
                        startActivity(container.dayOfEventRouter.transactions())
                    }
                    is DayOfEventScreen.MyTickets.PaidTransferAccept -> {
                        // The four animations fill the enter, exit, popEnter and popExit slots.
                        // findFragmentById is read before the commit, so hide targets the fragment
                        // already showing, not the one being added; checkNotNull throws if the
                        // container is empty.
                        TransferAcceptFragment.newInstance(screen.content).let { fragment ->
                            fragmentManager?.beginTransaction()
                                ?.setCustomAnimations(
                                    R.anim.sg_animation_appears_from_bottom,
                                    R.anim.sg_nothing,
                                    R.anim.sg_nothing,
                                    R.anim.sg_animation_disappears_to_bottom,
                                )
                                ?.add(
                                    R.id.sg_fragment_container,
                                    fragment,
                                    DayOfEventNavigator.Tag.TransferAccept.value
                                )
                                ?.hide(checkNotNull(fragmentManager?.findFragmentById(R.id.sg_fragment_container)))
                                ?.addToBackStack(null)
                                ?.commit()
                        }
                    }
                }
            }

            is DayOfEventScreen.EventTickets -> {
                when (screen) {
                    is DayOfEventScreen.EventTickets.Ticket -> {
                        when (screen) {
                            is DayOfEventScreen.EventTickets.Ticket.Pdf -> {
                                // If no app handles the PDF, the default empty
                                // onActivityNotResolved runs and nothing is shown.
                                startActivity(intent = getPdfIntent(uri = screen.uri))
                            }
                            is DayOfEventScreen.EventTickets.Ticket.Screenshot -> {
                                // Goes through add(), so the screenshot lies over the current
                                // fragment without hiding it.
                                add(
                                    TicketScreenshotFragment.newInstance(
                                        eventTicket = screen.ticket,
                                        ticketGroup = screen.ticketGroup,
                                    ),
                                    tag = DayOfEventNavigator.Tag.Screenshot
                                )
                            }
                        }
                    }
                    is DayOfEventScreen.EventTickets.HelpfulLinks.Support -> {
                        // More than one ingredient gives a topic list; otherwise the first
                        // ingredient's actions become the only methods. For example, size 3 gives
                        // MultipleTopics with three topics and size 1 gives OnlyMethods. An empty
                        // list throws at [0], and null data counts as size 0, then throws at
                        // data!!.
                        val config = if ((screen.meta.data?.size ?: 0) > 1) {
                            // Multiple topic ingredients --> topic selection experience
                            Configuration.MultipleTopics(
                                supportOrigin = SupportOrigin.EVENT_TICKETS,
                                title = screen.meta.message!!,
                                supportsChat = supportsChat,
                                forceChat = forceChat,
                                topics = screen.meta.data!!.map { ingredient ->
                                    val title = ingredient.title!!
                                    // Each topic needs title.primary. The subtitle takes
                                    // secondaryWithPrefix as it is.
                                    Topic(
                                        title = title.primary!!,
                                        subtitle = title.secondaryWithPrefix,
                                        contactMethods = actionsToContactMethods(
                                            actions = ingredient.actions,
                                            emailAddressTransformer = supportEmailAddressTransformer,
                                            emailSubjectTransformer = supportEmailSubjectTransformer,
                                            emailBodyTransformer = supportEmailBodyTransformer,
                                        )
                                    )
                                }
                            )
                        } else {
                            // Single topic ingredient --> contact method element experience
                            Configuration.OnlyMethods(
                                supportOrigin = SupportOrigin.EVENT_TICKETS,
                                title = screen.meta.message!!,
                                supportsChat = supportsChat,
                                forceChat = forceChat,
                                contactMethods = actionsToContactMethods(
                                    actions = screen.meta.data!![0].actions,
                                    emailAddressTransformer = supportEmailAddressTransformer,
                                    emailSubjectTransformer = supportEmailSubjectTransformer,
                                    emailBodyTransformer = supportEmailBodyTransformer,
                                )
                            )
                        }

                        // When a help-center navigator is injected, it receives the config and no
                        // fragment is added here.
                        if (helpCenterNavigator != null) {
                            helpCenterNavigator.showHelpCenter(
                                uiOrigin = HelpCenterNavigator.ShowHelpCenterUiOrigin.EVENT_TICKETS,
                                configuration = config,
                            )
                        } else {
                            // The support fragment is added without hiding the current one. As
                            // primary navigation fragment, its child manager receives back presses
                            // first, and its back-stack name matches the pop in onDismiss.
                            ContactSupportFragment.newInstance(config)
                                .also {
                                    it.helpCenterNavigator = helpCenterNavigator
                                    // The listener reads fragmentManager when dismissed, so it
                                    // pops on whatever host is bound at that moment. The inclusive
                                    // pop removes the support entry and everything pushed above
                                    // it.
                                    it.listener = object : ContactSupportFragment.Listener {
                                        override fun onDismiss() {
                                            fragmentManager?.popBackStack(
                                                ContactSupportFragment.BACKSTACK_TAG,
                                                FragmentManager.POP_BACK_STACK_INCLUSIVE
                                            )
                                        }
                                    }
                                }
                                .also { fragment ->
                                    fragmentManager
                                        ?.beginTransaction()
                                        ?.add(
                                            R.id.sg_fragment_container,
                                            fragment,
                                            DayOfEventNavigator.Tag.Support.value
                                        )
                                        ?.setPrimaryNavigationFragment(fragment)
                                        ?.addToBackStack(ContactSupportFragment.BACKSTACK_TAG)
                                        ?.commit()
                                }
                        }
                    }
                    is DayOfEventScreen.EventTickets.HelpfulLinks.Directions -> {
                        // The location is null when the action has no meta, and the router
                        // receives that null.
                        startActivity(container.dayOfEventRouter.locationDirections(screen.action.meta?.location))
                    }
                    is DayOfEventScreen.EventTickets.AdditionalNotes -> {
                        // Null additional notes stay null instead of becoming an empty array. The
                        // dialog is shown with no tag, and nothing happens without a manager.
                        fragmentManager?.let {
                            EventTicketsAdditionalInfoFragment.newInstance(screen.ticketGroup.additionalNotes?.toTypedArray(),
                                screen.eventId,
                                screen.ticketGroup.id,
                                screen.ticketGroup.displayMode).show(it, null)
                        }
                    }
                    is DayOfEventScreen.EventTickets.Carousel -> {
                        // The carousel is added without animations and without hiding the current
                        // fragment, under an unnamed back-stack entry.
                        fragmentManager?.beginTransaction()
                            ?.add(
                                R.id.sg_fragment_container,
                                TicketsCarouselFragment.newInstance(
                                    eventId = screen.data.eventId,
                                    groupId = screen.data.ticketGroupId,
                                    ticketId = screen.data.ticketId
                                ),
                                DayOfEventNavigator.Tag.Carousel.value
                            )
                            ?.addToBackStack(null)
                            ?.commit()
                    }
                    is DayOfEventScreen.EventTickets.GenericList -> {
                        // The generic content context is set only when the screen carries a
                        // widget; otherwise the fragment keeps its own default.
                        fragmentManager?.let { manager ->
                            GenericListFragment
                                .newInstance(
                                    bannerData = screen.bannerData,
                                    items = screen.list
                                )
                                .apply {
                                    screen.widget?.let { widget ->
                                        genericContentContext = GenericContentContext.Widgets(
                                            widget = widget,
                                            eventId = screen.eventId
                                        )
                                    }
                                }
                                .run { show(manager, null) }
                        }
                    }
                }
            }
            is DayOfEventScreen.Transfer -> {
                when (screen) {
                    is DayOfEventScreen.Transfer.EmailContactQuery -> {
                        // Given a tag, the result goes to the fragment registered under that tag,
                        // or to the container's current fragment if none is found.
                        startActivityForResult(
                            screen.fragmentTag,
                            screen.requestCode,
                            container.transferRouter.emailContactQuery()
                        )
                    }
                    is DayOfEventScreen.Transfer.EditPayoutMethod -> {
                      // Only the Transfer tag counts as the transfer tab; any other tag gets SALES
                      // analytics and does not require a verified phone.
                      val transferTab = screen.tag == DayOfEventNavigator.Tag.Transfer

                      // Same slide-over pattern as the transfer-accept screen, but made primary
                      // navigation fragment. Its back-stack entry is unnamed, unlike the
                      // ticket-sale payout route, which is pushed under PAYOUT_METHOD_OPEN_STATE.
                      PayoutMethodFragment.newInstance(
                            verifiedPhoneRequired = transferTab,
                            payoutMethodsAnalyticsContext = if (transferTab) {
                              PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext.TRANSFER
                            } else {
                              PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext.SALES
                            }
                        ).let { fragment ->
                            fragmentManager?.beginTransaction()
                                ?.setCustomAnimations(
                                    R.anim.sg_animation_appears_from_bottom,
                                    R.anim.sg_nothing,
                                    R.anim.sg_nothing,
                                    R.anim.sg_animation_disappears_to_bottom,
                                )
                                ?.add(
                                    R.id.sg_fragment_container,
                                    fragment,
                                    DayOfEventNavigator.Tag.Payout.value
                                )
                                ?.hide(checkNotNull(fragmentManager?.findFragmentById(R.id.sg_fragment_container)))
                                ?.setPrimaryNavigationFragment(fragment)
                                ?.addToBackStack(null)
                                ?.commit()
                        }
                    }
                }
            }
            is DayOfEventScreen.TransferAccept -> {
                // This when is used as an expression, so each branch must produce the intent that
                // is then started for the screen's tag and request code.
                when (screen) {
                    is DayOfEventScreen.TransferAccept.VerifyCard -> {
                        container.transferAcceptRouter.verifyCard(
                            cardType = screen.cardType,
                            lastFour = screen.lastFour,
                            message = screen.message,
                        )
                    }
                    is DayOfEventScreen.TransferAccept.PaymentMethodsAdd -> {
                        container.transferAcceptRouter.paymentMethodsAddIntent(apiErrors = screen.apiErrors)
                    }
                }.also { intent ->
                    startActivityForResult(
                        screen.fragmentTag,
                        screen.requestCode,
                        intent
                    )
                }
            }
            is DayOfEventScreen.TransferManager -> {
                // Shown through the fragment's show(manager, tag) under the screen's own tag;
                // nothing happens without a manager.
                fragmentManager?.let {
                    TransferManagerFragment.create(
                        event = screen.event,
                        ticketGroups = screen.ticketGroups,
                    ).show(
                        it,
                        screen.fragmentTag.value,
                    )
                }
            }
            is DayOfEventScreen.TransferDetails -> {
                fragmentManager?.let {
                    TransferDetailsFragment.create(
                        event = screen.event,
                        ticket = screen.ticket,
                    ).show(
                        it,
                        screen.fragmentTag.value,
                    )
                }
            }
            is DayOfEventScreen.TicketSale -> {
                when (screen) {
                    is DayOfEventScreen.TicketSale.SelectPayoutMethod -> {
                        // Pushed under PAYOUT_METHOD_OPEN_STATE so that ListingPayoutReturn and
                        // ListingPayoutClose can pop exactly back to the sale screen below. The
                        // analytics context here is always TRANSFER.
                        PayoutMethodFragment.newInstance(
                            verifiedPhoneRequired = screen.verifiedPhoneStateRequired,
                            status = screen.payoutMethodStatus,
                            payoutMethods = screen.payoutMethods,
                            eligiblePayoutMethods = screen.eligiblePayoutMethods,
                            selectedPayoutMethodId = screen.selectedPayoutMethodId,
                            payoutMethodsAnalyticsContext = PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext.TRANSFER
                        ).let { fragment ->
                            fragmentManager?.beginTransaction()
                                ?.setCustomAnimations(
                                    R.anim.sg_animation_appears_from_bottom,
                                    R.anim.sg_nothing,
                                    R.anim.sg_nothing,
                                    R.anim.sg_animation_disappears_to_bottom,
                                )
                                ?.add(
                                    R.id.sg_fragment_container,
                                    fragment,
                                    DayOfEventNavigator.Tag.Payout.value
                                )
                                ?.hide(checkNotNull(fragmentManager?.findFragmentById(R.id.sg_fragment_container)))
                                ?.setPrimaryNavigationFragment(fragment)
                                ?.addToBackStack(PAYOUT_METHOD_OPEN_STATE)
                                ?.commit()
                        }
                    }
                    is DayOfEventScreen.TicketSale.SelectPaymentMethod -> {
                        // The request code is fixed rather than taken from the screen, so the
                        // result can be matched to REQUEST_SELECT_PAYMENT_METHOD.
                        startActivityForResult(
                            screen.fragmentTag,
                            DayOfEventScreen.TicketSale.REQUEST_SELECT_PAYMENT_METHOD,
                            container.saleRouter.paymentMethods()
                        )
                    }
                }
            }
            is DayOfEventScreen.EnhancedNFLFlow -> {
                // Needs a context for the dialog. The top back-stack entry is popped first, then
                // the success dialog is shown.
                context?.let {
                    fragmentManager?.popBackStack()

                    TicketSaleNFLSuccessBottomSheetDialog.newInstance(it, screen.quantity).let { dialog ->
                        var isTicketListOnSgCanceled = false
                        // A cancelled dialog calls its cancel listener before its dismiss
                        // listener, so the flag is already set when the dismiss check below runs.
                        dialog.setOnCancelListener {
                            isTicketListOnSgCanceled = true
                            return@setOnCancelListener
                        }

                        // Only a dismissal without a cancel opens the listing sheet.
                        // fragmentManager is read at that moment, and checkNotNull throws if the
                        // host was unbound in the meantime.
                        dialog.setOnDismissListener {
                            if (!isTicketListOnSgCanceled) {
                                ListOnGalroTroBottomSheetDialogFragment.create(screen.listOnGalroTroRequest)
                                    .show(checkNotNull(fragmentManager), DayOfEventNavigator.Tag.ListOnGalrotro.value)
                            }
                        }
                        dialog.show()
                    }
                }
            }
            is DayOfEventScreen.ListingPayoutReturn -> {
                // popBackStack is asynchronous, so the payout method is handed over from a
                // listener that runs once the pop has changed the stack. The listener is
                // registered before the pop so that it cannot miss it.
                fragmentManager?.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
                    override fun onBackStackChanged() {
                        // The first fragment tagged Sale receives the method and refetches; if
                        // none is present, nothing happens.
                        fragmentManager?.fragments?.let { list ->
                            list.firstOrNull { it.tag == DayOfEventNavigator.Tag.Sale.value }?.let {
                                (it as TicketSaleFragment).setSelectedPayoutMethodAndRefetchPrelist(screen.payoutMethod)
                            }
                        }
                        // Removing itself after the first change keeps later back-stack changes
                        // from applying the method again.
                        fragmentManager?.removeOnBackStackChangedListener(this)
                    }
                })
                fragmentManager?.popBackStack(
                    PAYOUT_METHOD_OPEN_STATE,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
            is DayOfEventScreen.ListingPayoutClose -> {
                // Same pop as ListingPayoutReturn, but nothing is handed to the sale screen.
                fragmentManager?.popBackStack(
                    PAYOUT_METHOD_OPEN_STATE,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
            is DayOfEventScreen.Send -> {
                // setCustomAnimations affects only operations added after it. show(transaction,
                // tag) adds the fragment later, so the animations apply, and the back-stack entry
                // is named with the fragment's TAG.
                fragmentManager?.beginTransaction()
                    ?.addToBackStack(TransferSendFlowFragment.TAG)
                    ?.setCustomAnimations(
                        R.anim.sg_animation_appears_from_bottom,
                        R.anim.sg_nothing,
                        R.anim.sg_nothing,
                        R.anim.sg_animation_disappears_to_bottom,
                    )
                    ?.let { transaction ->
                        val eventId: Long? = screen.ticketGroup.eventId?.toLong()
                        // A null event id becomes 0, and duplicate ticket ids collapse in the set.
                        val ticketIds = screen.tickets.map { it.id }.toSet()

                        TransferSendFlowFragment.create(
                            eventId = eventId ?: 0,
                            ticketIds = ticketIds,
                        ).show(transaction, TransferSendFlowFragment.TAG)
                    }
            }
            is DayOfEventScreen.Sell -> {
                // The sale screen goes under the Sale tag, which ListingPayoutReturn later
                // searches for. The current fragment is hidden and restored on pop.
                fragmentManager?.beginTransaction()
                    ?.setCustomAnimations(
                        R.anim.sg_animation_appears_from_bottom,
                        R.anim.sg_nothing,
                        R.anim.sg_nothing,
                        R.anim.sg_animation_disappears_to_bottom,
                    )
                    ?.let { transaction ->
                        val sale = TicketSaleFragment.newInstance(
                            parent = screen.parent,
                            ticketGroup = screen.ticketGroup,
                            ticketGroupId = screen.ticketGroupId,
                            tickets = screen.tickets,
                            ticketMeta = screen.meta,
                            listing = screen.listing
                        )

                        transaction.add(
                            R.id.sg_fragment_container,
                            sale,
                            DayOfEventNavigator.Tag.Sale.value
                        )

                        transaction.hide(checkNotNull(fragmentManager?.findFragmentById(R.id.sg_fragment_container)))
                        transaction.addToBackStack(null)
                        transaction.commit()
                    }
            }
            is DayOfEventScreen.Auth -> {
                // A request code of 0 means no result is wanted: for example, 0 gives a plain
                // startActivity, while any other code starts for result to the tagged fragment. A
                // null intent from the router starts nothing.
                container.dayOfEventRouter.auth(
                    deferConnect = screen.deferConnect,
                    emailAddress = screen.emailAddress,
                    loginOnly = screen.loginOnly,
                    message = screen.message
                )?.let { intent ->
                    if (screen.requestCode != 0) {
                        startActivityForResult(
                            fragmentTag = screen.fragmentTag,
                            requestCode = screen.requestCode,
                            intent = intent
                        )
                    } else {
                        startActivity(intent)
                    }
                }
            }
            is DayOfEventScreen.OpenDocumentChooser -> {
                // With no fragment tag, the result goes to the bound activity, or to the fragment
                // when none is bound. The screen's callback runs when no app handles the chooser.
                startActivityForResult(
                    requestCode = screen.requestCode,
                    intent = container.dayOfEventRouter.documentChooser(),
                    onActivityNotResolved = screen.onActivityNotResolved,
                )
            }
            is DayOfEventScreen.UploadPdfService -> {
                // Nothing starts when the router returns no intent, or when no context is bound.
                container.dayOfEventRouter.uploadPdf(
                    data = screen.data,
                    fileName = screen.fileName,
                )?.let { startService(intent = it) }
            }
            is DayOfEventScreen.BarcodeIngestion -> {
                startActivity(
                    intent = container.dayOfEventRouter.barcodeIngestion()
                )
            }
        }
    }

    /**
     * Adds over the container without hiding the current fragment, under an unnamed back-stack
     * entry.
     */
    private fun add(fragment: Fragment, tag: DayOfEventNavigator.Tag) {
        fragmentManager?.beginTransaction()
            ?.add(R.id.sg_fragment_container, fragment, tag.value)
            ?.addToBackStack(null)
            ?.commit()
    }

    private fun replace(fragment: Fragment, tag: DayOfEventNavigator.Tag) {
        fragmentManager?.beginTransaction()
            ?.replace(R.id.sg_fragment_container, fragment, tag.value)
            ?.addToBackStack(null)
            ?.commit()
    }

    private fun startActivity(
        intent: Intent?,
        onActivityNotResolved: () -> Unit = {},
    ) {
        // Passes whenever a context is bound; a null intent is then skipped by the let below
        // without calling onActivityNotResolved. An intent that no app handles runs
        // onActivityNotResolved instead of starting.
        if (resolveActivity(intent) != null) {
            intent?.let {
                try {
                    // A fragment's startActivity returns Unit, not null, so ?: falls to the
                    // activity only when no fragment is bound. This order is the reverse of
                    // startActivityForResult without a tag.
                    _fragmentDoNotUse?.startActivity(it) ?: _activityDoNotUse?.startActivity(it)
                } catch (e: ActivityNotFoundException) {
                    onActivityNotResolved()
                }
            }
        } else {
            onActivityNotResolved()
        }
    }

    fun startActivityForResult(
        fragmentTag: DayOfEventNavigator.Tag? = null,
        requestCode: Int,
        intent: Intent?,
        onActivityNotResolved: () -> Unit = {},
    ) {
        // The guard passes whenever a context is bound; a null intent then reaches
        // startActivityForResult unchecked on whichever fragment or activity is chosen. An intent
        // that no app handles runs onActivityNotResolved instead of starting.
        if (resolveActivity(intent) != null) {
            try {
                // With a tag, the tagged fragment gets the result; for example, if no fragment has
                // that tag, the one in R.id.sg_fragment_container gets it instead, and if that is
                // missing too, nothing starts.
                if (fragmentTag != null) {
                    (fragmentManager?.findFragmentByTag(fragmentTag.value)
                        ?: fragmentManager?.findFragmentById(R.id.sg_fragment_container))
                        ?.startActivityForResult(intent, requestCode)
                } else {
                    // Here the activity is tried first, and the fragment only when no activity is
                    // bound.
                    _activityDoNotUse?.startActivityForResult(intent, requestCode)
                        ?: _fragmentDoNotUse?.startActivityForResult(intent, requestCode)
                }
            } catch (e: ActivityNotFoundException) {
                onActivityNotResolved()
            }
        } else {
            onActivityNotResolved()
        }
    }

    /**
     * Returns the PackageManager whenever a context is bound, whatever resolveActivity found; the
     * result of intent.resolveActivity is not kept. So callers' "!= null" checks only that a host
     * is bound; an intent that no app handles is caught where it is started, which then runs
     * onActivityNotResolved.
     */
    private fun resolveActivity(intent: Intent?): PackageManager? {
        val pm = context?.packageManager ?: return null
        intent?.resolveActivity(pm)
        return pm
    }

    /**
     * Starts nothing when no host is bound.
     */
    private fun startService(intent: Intent) {
        context?.startService(intent)
    }

    /**
     * Pops the top entry asynchronously; nothing happens without a manager.
     */
    override fun back() {
        fragmentManager?.popBackStack()
    }

    /**
     * callback receives the current and target fragments and may configure the transaction before
     * the fragment is added or shown.
     */
    override fun navigateToFragment(
        fragmentDestination: DayOfEventFragmentDestination,
        callback: FragmentTransaction.(from: Fragment, to: Fragment) -> Unit,
    ) {
        when (fragmentDestination) {
            is DayOfEventFragmentDestination.EventTickets.Home -> {
                // Reuses the fragment already registered under the EventTickets tag so its state
                // survives; a new one is made only when none is found. Nothing happens with no
                // manager bound.
                fragmentManager?.run {
                    (findFragmentByTag(DayOfEventNavigator.Tag.EventTickets.value) as? EventTicketsFragment
                        ?: EventTicketsFragment.newInstance(data = fragmentDestination.data.data))
                        .let { eventTicketsFragment ->
                            show(eventTicketsFragment, DayOfEventNavigator.Tag.EventTickets, callback)
                        }
                }
            }
            is DayOfEventFragmentDestination.MembershipCard -> {
                // Same reuse by tag as the home branch, keyed on MembershipCard. show() then takes
                // the dialog path or the container path depending on the fragment's type.
                fragmentManager?.run {
                    (findFragmentByTag(DayOfEventNavigator.Tag.MembershipCard.value) as? MembershipCardBottomSheetFragment
                        ?: MembershipCardBottomSheetFragment
                            .newInstance(
                                cardId = fragmentDestination.cardId,
                                card = fragmentDestination.myTicketsCard
                            ))
                        .let { eventTicketsFragment ->
                            show(eventTicketsFragment, DayOfEventNavigator.Tag.MembershipCard, callback)
                        }
                }
            }
        }
    }

    /**
     * Shows [fragment] over the one in the container, after [callback] has set up the transaction:
     * a dialog fragment as a dialog, any other fragment added to the container with the current
     * one hidden, so it comes back on pop.
     */
    private fun FragmentManager.show(
        fragment: Fragment,
        tag: DayOfEventNavigator.Tag,
        callback: FragmentTransaction.(from: Fragment, to: Fragment) -> Unit,
    ) {
        // The container must hold a fragment even on the dialog path, or checkNotNull throws
        // IllegalStateException.
        val current = checkNotNull(findFragmentById(R.id.sg_fragment_container))
        val transaction = beginTransaction()
        // The callback runs first, so anything it sets, such as custom animations, applies to the
        // operations that follow.
        transaction.callback(current, fragment)
        if (fragment is DialogFragment) {
            // DialogFragment.show adds the fragment and commits the transaction itself; it gets a
            // back-stack entry only if the callback added one.
            fragment.show(transaction, tag.value)
        } else {
            transaction
                .add(R.id.sg_fragment_container, fragment, tag.value)
                .hide(current)
                .addToBackStack(null)
                .commit()
        }
    }

    override fun loadAuthenticatedUri(uri: Uri, analyticsTarget: String) {
        // Unlike the other branches, a missing manager here throws IllegalArgumentException rather
        // than doing nothing.
        val manager = requireNotNull(fragmentManager) {
            "FragmentManager must be available to navigate"
        }

        val tag = "AuthenticatedUrlRedirect"
        val transaction = manager.beginTransaction()
        val authRedirectFragment = AuthenticatedRedirectorFragment
            .newInstance(
                AuthenticatedRedirectorFragment.Config(
                    uiOrigin = AuthenticatedRedirectAnalytics.Origin.EVENT_TICKETS,
                    analyticsTarget = AuthenticatedRedirectAnalytics.Target.ApiProvidedTarget(
                        analyticsTarget
                    ),
                    redirectTo = uri,
                )
            )
            .also {
                // Popping the redirect tag inclusively removes the redirector and anything above
                // it. fragmentManager is read when the hook runs, so it throws if no host is bound
                // then.
                it.onResumeAfterLaunch = {
                    requireNotNull(fragmentManager) {
                        "FragmentManager must be available to navigate"
                    }.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }

        // The fragment is added with no fragment tag; only the back-stack entry carries the name
        // that the hook pops.
        transaction
            .add(R.id.sg_fragment_container, authRedirectFragment)
            .addToBackStack(tag)
            .commit()
    }

    companion object {
        /**
         * Back-stack name pushed by SelectPayoutMethod and popped inclusively by
         * ListingPayoutReturn and ListingPayoutClose.
         */
        const val PAYOUT_METHOD_OPEN_STATE = "payout_methods_open"
    }
}
