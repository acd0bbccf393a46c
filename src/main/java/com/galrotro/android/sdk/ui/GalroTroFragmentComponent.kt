/*
 * Declares a Dagger subcomponent scoped to the day-of-event navigator and made through its
 * Builder, which a parent exposes via GalroTroFragmentComponentProvider. It extends each feature's
 * provider or injector interface, so this one component carries all of their methods, which Dagger
 * implements from the five listed modules. The DelegatingSupportInfoNavigator must be handed to
 * the builder before build().
 */
package com.galrotro.android.sdk.ui

import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule
import com.galrotro.android.dayofevent.DayOfEventNavigatorScope
import com.galrotro.android.dayofevent.calendar.CalendarPickerFragment
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentComponentProvider
import com.galrotro.android.dayofevent.membershipcards.inject.MembershipCardHost
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentComponentProvider
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragmentComponentProvider
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragmentComponentProvider
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentComponentProvider
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment
import com.galrotro.android.payoutmethods.PayoutMethodFragment
import com.galrotro.android.sdk.ui.component.dagger.SdkSupportModule
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragmentComponent
import com.galrotro.android.support.ui.ContactSupportSelectTopicFragment
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator
import com.galrotro.android.transfers.details.inject.TransferDetailsHost
import com.galrotro.android.transfers.initiation.inject.TransferInitiationHost
import com.galrotro.android.transfers.inject.TransfersModule
import com.galrotro.android.transfers.manager.inject.TransferManagerHost
import com.galrotro.android.transfers.recipient.inject.TransferRecipientHost
import com.galrotro.android.transfers.summary.inject.TransferSummaryHost
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * The component of the SDK screen, [GalroTroFragment]: it holds the screen's navigator and hands
 * the components of the screens it opens to their fragments. The support bindings resolve here,
 * where the screen's [DelegatingSupportInfoNavigator] is bound.
 */
@DayOfEventNavigatorScope
@Subcomponent(
    modules = [
        DayOfEventNavigatorHostModule::class,
        SdkFragmentModule::class,
        SdkSupportModule::class,
        SdkTransferInitiationUiModule::class,
        TransfersModule::class,
    ],
)
interface GalroTroFragmentComponent :
    EventTicketsFragmentComponentProvider,
    MembershipCardHost,
    MyTicketsBuzzfeedFragmentComponentProvider,
    TicketsCarouselFragmentComponentProvider,
    TicketScreenshotFragmentComponentProvider,
    TransferAcceptFragmentComponentProvider,
    TransferDetailsHost,
    TransferInitiationHost,
    TransferManagerHost,
    TransferRecipientHost,
    TransferSummaryHost,
    PayoutMethodFragment.Injector,
    GenericListFragment.Companion.Injector,
    TicketSaleFragment.Injector,
    CalendarPickerFragment.Injector,
    BaseOrderStatusDetailsDialogFragment.Injector,
    ContactSupportSelectTopicFragment.Injector {

    fun inject(fragment: GalroTroFragment)

    /**
     * Makes a child component for the support method picker, which can use this component's
     * bindings.
     */
    fun newContactSupportSelectMethodFragmentComponent(): ContactSupportSelectMethodFragmentComponent

    val delegatingSupportInfoNavigator: DelegatingSupportInfoNavigator

    @Subcomponent.Builder
    interface Builder {
        /**
         * Required: its parameter is not nullable, so build() throws if this was not called.
         */
        @BindsInstance
        fun supportInfoNavigatorDelegate(supportInfoNavigatorDelegate: DelegatingSupportInfoNavigator): Builder

        fun build(): GalroTroFragmentComponent
    }
}

/**
 * A component that builds the SDK screen's component.
 */
interface GalroTroFragmentComponentProvider {
    /**
     * Each call gives a fresh builder, so each build makes a separate component with its own
     * scoped instances.
     */
    fun galroTroFragmentComponentBuilder(): GalroTroFragmentComponent.Builder
}
