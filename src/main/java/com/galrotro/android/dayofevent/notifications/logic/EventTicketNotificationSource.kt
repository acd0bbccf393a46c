/*
 * Turns each response from EventTicketsApi.onNextResponse into a NotificationGroup of
 * LocalNotifications tied to one event. For each notification in a response, the conditions go
 * through DayOfEventConditionMapper. If that throws UnmappableConditionException, the notification
 * is dropped and the others are kept. Repeated or incompatible conditions are also sent to
 * CrashReporter. The injected icon, channel group id and source identifier are the same for every
 * notification this source builds.
 */
package com.galrotro.android.dayofevent.notifications.logic

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi
import com.galrotro.android.dayofevent.notifications.mapper.DayOfEventConditionMapper
import com.galrotro.android.dayofevent.notifications.mapper.DayOfEventConditionMapper.UnmappableConditionException
import com.galrotro.android.localnotifications.core.logic.NotificationSource
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.localnotifications.core.model.NotificationGroup
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named

/**
 * A concrete implementation of notification source focused specifically on notifications for ticket and event
 * data provided by the internal [EventTicketsApi].
 */
internal class EventTicketNotificationSource @Inject constructor(
    private val eventTicketsApi: EventTicketsApi,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val conditionMapper: DayOfEventConditionMapper,
    private val crashReporter: CrashReporter,
    @Named(EVENT_TICKET_NOTIFICATION_ICON_KEY) private val icon: Int,
    @Named(EVENT_TICKET_NOTIFICATION_CHANNEL_GROUP_ID_KEY) private val groupId: String,
    @Named(EVENT_TICKET_NOTIFICATION_SOURCE_UNIQUE_IDENTIFIER_KEY) private val uniqueSourceIdentifier: String
) : NotificationSource {

    companion object {
        const val EVENT_TICKET_NOTIFICATION_ICON_KEY = "event_ticket_notification_source_icon"
        const val EVENT_TICKET_NOTIFICATION_CHANNEL_GROUP_ID_KEY = "event_ticket_notification_channel_group_id"
        const val EVENT_TICKET_NOTIFICATION_SOURCE_UNIQUE_IDENTIFIER_KEY = "event_ticket_notification_source_unique_identifier_key"
    }

    /**
     * The getter builds a new Observable each time it is read. Because subscribeOn and observeOn
     * both use the api scheduler, the mapping runs there. For example, eventId 42 gives
     * workGroupId "event_ticket_42" for the group and for each of its notifications.
     */
    override val notificationsObservable: Observable<NotificationGroup> get() = eventTicketsApi
        .onNextResponse()
        .subscribeOn(rxSchedulerFactory.api())
        .observeOn(rxSchedulerFactory.api())
        .map { response ->
            NotificationGroup(
                workGroupId = "event_ticket_${response.eventId}",
                notifications = response.notifications.mapNotNull { notification ->
                    try {
                        // Importance is always High and vibrate is always true. Channel id, name
                        // and description come from the notification's meta. The thumbnail is
                        // passed through as is and may be null.
                        LocalNotification(
                            id = notification.id,
                            sourceIdentifier = uniqueSourceIdentifier,
                            channelGroupId = groupId,
                            channelId = notification.channel.id,
                            channelName = notification.channel.name,
                            channelDescription = notification.channel.description,
                            workGroupId = "event_ticket_${response.eventId}",
                            importance = LocalNotification.Importance.High,
                            body = notification.content.text,
                            url = notification.content.link,
                            icon = icon,
                            vibrate = true,
                            style = LocalNotification.PresentationStyle.Standard(
                                largeImagePath = notification.content.thumbnail
                            ),
                            condition = conditionMapper.mapToCondition(notification.conditions)
                        )
                    } catch (exception: UnmappableConditionException) {
                        // This when only lists two subtypes. Any other
                        // UnmappableConditionException subtype skips the report and is dropped
                        // without a trace.
                        when (exception) {
                            is UnmappableConditionException.RepeatedConditionException,
                            is UnmappableConditionException.IncompatibleConditionsException -> crashReporter.failsafe(exception)
                        }
                        // Returning null inside mapNotNull drops only this notification. If every
                        // notification fails, the group is still emitted, with an empty list.
                        return@mapNotNull null
                    }
                }
            )
        }
}
