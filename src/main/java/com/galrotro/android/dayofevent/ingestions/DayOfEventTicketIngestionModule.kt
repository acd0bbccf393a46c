/*
 * Supplies the ticket upload notifier as TicketIngestionNotifierImpl, built from a context, the
 * notification manager and the host's intent delegate. The provider has no scope, so each
 * injection gets a new notifier.
 */
package com.galrotro.android.dayofevent.ingestions

import android.app.NotificationManager
import android.content.Context
import dagger.Module
import dagger.Provides

@Module
class DayOfEventTicketIngestionModule {
    @Provides
    fun provideTicketIngestionNotifier(
        context: Context,
        manager: NotificationManager,
        delegate: TicketIngestionNotificationIntentDelegate
    ): DoETicketIngestionNotifier = TicketIngestionNotifierImpl(context, manager, delegate)
}
