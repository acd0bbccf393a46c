package com.galrotro.android.sdk.ui

import android.content.Context
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.transfers.TransfersListener
import com.galrotro.android.transfers.TransfersNavigator
import dagger.Module
import dagger.Provides

/**
 * How the transfer screens report back in the SDK: a changed transfer refreshes the day-of-event
 * data, and leaving the flow goes back to My Tickets.
 */
@Module
internal object SdkTransferInitiationUiModule {

    /**
     * Unscoped, so each injection gets a new listener. Every transfer change triggers a full
     * day-of-event refresh.
     */
    @Provides
    fun transfersListener(dayOfEventUpdateNotifier: DayOfEventUpdateNotifier): TransfersListener =
        TransfersListener { dayOfEventUpdateNotifier.update() }

    /**
     * The context and the second argument are ignored. Every exit lands on the My Tickets root,
     * wherever the flow began.
     */
    @Provides
    fun transfersNavigator(navigationDelegate: DayOfEventNavigator): TransfersNavigator =
        TransfersNavigator { _: Context, _ -> navigationDelegate.navigate(DayOfEventScreen.MyTickets.Root) }
}
