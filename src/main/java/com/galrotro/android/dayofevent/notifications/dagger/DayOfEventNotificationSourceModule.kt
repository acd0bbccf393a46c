/*
 * Dagger module that adds EventTicketNotificationSource to the set of NotificationSource bindings.
 * It also binds the condition mapper interface to its implementation. It supplies the three named
 * values the source's constructor asks for: an icon resource, a channel group id and a fixed
 * source identifier. The @Named keys are the source's companion constants, so both sides always
 * use the same names.
 */
package com.galrotro.android.dayofevent.notifications.dagger

import com.galrotro.android.dayofevent.mapper.R
import com.galrotro.android.dayofevent.notifications.logic.EventTicketNotificationSource
import com.galrotro.android.dayofevent.notifications.mapper.DayOfEventConditionMapper
import com.galrotro.android.dayofevent.notifications.mapper.DayOfEventConditionMapperImpl
import com.galrotro.android.localnotifications.core.logic.NotificationSource
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named
import javax.inject.Singleton

@Module
internal abstract class DayOfEventNotificationSourceModule {

    @Binds
    @IntoSet
    @Singleton
    abstract fun bindEventTicketNotificationSource(
        eventTicketsNotificationSource: EventTicketNotificationSource
    ): NotificationSource

    /**
     * Callers that ask for DayOfEventConditionMapper receive DayOfEventConditionMapperImpl.
     */
    @Binds
    abstract fun bindsDayOfEventConditionMapper(
        dayOfEventConditionMapper: DayOfEventConditionMapperImpl
    ): DayOfEventConditionMapper

    companion object {
        @Provides
        @Named(EventTicketNotificationSource.EVENT_TICKET_NOTIFICATION_ICON_KEY)
        fun providesIconResource(): Int = R.drawable.sg_notification_tickets

        @Provides
        @Named(EventTicketNotificationSource.EVENT_TICKET_NOTIFICATION_CHANNEL_GROUP_ID_KEY)
        fun providesEventTicketNotificationChannelGroupId(): String = "event_ticket_notifications"

        /**
         * This fixed string becomes sourceIdentifier on every LocalNotification the source builds,
         * so changing it changes the identifier those notifications carry.
         */
        @Provides
        @Named(EventTicketNotificationSource.EVENT_TICKET_NOTIFICATION_SOURCE_UNIQUE_IDENTIFIER_KEY)
        fun providesEventTicketNotificationSourceUniqueIdentifier(): String = "BD31F2EF-FE6A-4579-A8BD-B3B7668270E8"
    }
}
