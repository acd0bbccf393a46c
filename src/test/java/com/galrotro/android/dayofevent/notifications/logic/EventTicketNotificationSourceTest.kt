package com.galrotro.android.dayofevent.notifications.logic

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.notifications.mapper.DayOfEventConditionMapper.UnmappableConditionException
import com.galrotro.android.dayofevent.notifications.mapper.DayOfEventConditionMapperImpl
import com.galrotro.android.dayofevent.stub
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Impl
import com.galrotro.android.utilities.DateFactory
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class EventTicketNotificationSourceTest {
    private val responses = PublishSubject.create<EventTicketsResponse>()
    private val reported = mutableListOf<Throwable>()
    private val source = EventTicketNotificationSource(
        stub<EventTicketsApi> { method, _ -> if (method == "onNextResponse") responses else null },
        Schedulers.trampoline().let { RxSchedulerFactory2Impl(it, it, it, it, it, it, it, it, it) },
        DayOfEventConditionMapperImpl(DateFactory()),
        stub<CrashReporter> { method, args -> if (method == "failsafe") reported += args[0] as Throwable; null },
        ICON,
        "event_ticket_notifications",
        SOURCE
    )

    @Test
    fun `an event's notifications from the API become its group, watched at the venue during their window`() {
        val groups = source.notificationsObservable.test()

        responses.onNext(GalroTroGson.standardGson.fromJson(RESPONSE, EventTicketsResponse::class.java))

        val group = groups.values().single()
        assertEquals("event_ticket_42", group.workGroupId)
        // The repeated conditions are reported and the unknown one is dropped silently.
        assertEquals(
            listOf(
                LocalNotification(
                    id = "at-the-venue",
                    sourceIdentifier = SOURCE,
                    channelGroupId = "event_ticket_notifications",
                    channelId = "game_day",
                    channelName = "Game day",
                    channelDescription = null,
                    workGroupId = "event_ticket_42",
                    importance = LocalNotification.Importance.High,
                    body = "Doors are open",
                    url = "yc://tickets/42",
                    icon = ICON,
                    vibrate = true,
                    style = LocalNotification.PresentationStyle.Standard(null),
                    condition = LocalNotification.Condition.GeofencedTimeWindow(200.0, 40.4469, -80.0058, Date(1_700_003_600_000), Date(1_700_014_400_000))
                )
            ),
            group.notifications
        )
        assertEquals(listOf(UnmappableConditionException.RepeatedConditionException::class.java), reported.map { it.javaClass })
    }

    private companion object {
        const val ICON = 7
        const val SOURCE = "BD31F2EF-FE6A-4579-A8BD-B3B7668270E8"
        fun notification(id: String, conditions: String) = """
            {"id": "$id", "conditions": [$conditions], "expire": "2023-11-15T03:00:00", "type": "arrival",
             "content": {"text": "Doors are open", "link": "yc://tickets/42"}, "meta": {"channel_id": "game_day", "channel_name": "Game day"}}
        """
        val RESPONSE = """
            {"id": "event_tickets_42", "event_id": "42", "schedule": {"event_start_utc": "2023-11-15T00:00:00Z"}, "notifications": [
              ${notification("at-the-venue", """{"type": "geofence", "radius": 200, "coordinates": {"lat": 40.4469, "lon": -80.0058}},
                {"type": "time_window", "start_utc": "2023-11-14T23:13:20Z", "end_utc": "2023-11-15T02:13:20Z"}""")},
              ${notification("twice", """{"type": "exact_time", "time_utc": "2023-11-14T23:13:20Z"}, {"type": "exact_time", "time_utc": "2023-11-15T00:00:00Z"}""")},
              ${notification("beacon", """{"type": "beacon"}""")}
            ]}
        """
    }
}
