/*
 * Supplies SDK versions of services the day-of-event UI expects: ticket ingestion pieces, the
 * notification manager, a prompt-dismiss client, calendar preferences and a calendar router. Most
 * bindings are SdkUiScope, so each component keeps one instance of each. The prompt client is
 * unscoped and is rebuilt for every injection. The calendar router holds the real logic here,
 * turning a CalendarEvent into an Android insert intent.
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.calendar.CalendarRouter
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier
import com.galrotro.android.dayofevent.calendar.data.CalendarEvent
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient
import com.galrotro.android.dayofevent.ingestions.DoETicketIngestionController
import com.galrotro.android.dayofevent.ingestions.TicketIngestionNotificationIntentDelegate
import com.galrotro.android.rx.observer.EmptySubscriber
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.toV1
import com.galrotro.android.sdk.R
import com.galrotro.android.sdk.ui.component.SdkUiScope

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named

@Suppress("UnusedPrivateMember")
@Module
internal class SdkCompatModule {

    @Provides
    @SdkUiScope
    @JvmName("provideTicketIngestionNotificationIntentDelegate\$sdk_release")
    internal fun provideTicketIngestionNotificationIntentDelegate(): TicketIngestionNotificationIntentDelegate = SdkTicketIngestionNotificationIntentDelegate()

    /**
     * Looked up from the context named application_context. The non-null cast throws if
     * getSystemService returns null, so a missing service fails at injection time.
     */
    @Provides
    @SdkUiScope
    @JvmName("provideNotificationManager\$sdk_release")
    internal fun provideNotificationManager(@Named("application_context") context: Context): NotificationManager =
        context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Provides
    @SdkUiScope
    @JvmName("provideTicketIngestionController\$sdk_release")
    internal fun provideTicketIngestionController(): DoETicketIngestionController =
        SdkTicketIngestionController()

    /**
     * Unscoped, so each injection gets a new anonymous client. dismiss returns once the request is
     * subscribed on the api scheduler, and the result goes to an EmptySubscriber, so callers learn
     * nothing of success or failure.
     */
    @Provides
    @JvmName("provideDayOfEventCompatPromptClient\$sdk_release")
    internal fun provideDayOfEventCompatPromptClient(rxSchedulerFactory: RxSchedulerFactory, coreGalroTroApi: CoreGalroTroApi): DayOfEventCompatPromptClient {
        return object : DayOfEventCompatPromptClient {
            override fun dismiss(promptId: String?, eventId: Int?) {
                // A null promptId makes dismiss a no-op. A null eventId still sends the request
                // with empty metadata, while eventId 42 sends {event_id="42"}.
                if (promptId != null) {
                    val metadata = if (eventId == null) null else mapOf("event_id" to eventId.toString())
                    coreGalroTroApi.dismissPrompt(promptId, null, null, metadata ?: emptyMap())
                        .toV1()
                        .subscribeOn(rxSchedulerFactory.api())
                        .subscribe(EmptySubscriber<Any>())
                }
            }
        }
    }

    /**
     * Scoped, so every class injecting it within one component shares the same notifier instance.
     */
    @Provides
    @SdkUiScope
    fun provideCalendarSelectNotifier(): CalendarSelectNotifier {
        return CalendarSelectNotifier()
    }

    @Provides
    @SdkUiScope
    @JvmName("provideCalendarPreferences\$sdk_release")
    internal fun provideCalendarPreferences(): CalendarPreferences {
        return SdkCalendarPreferences()
    }

    @Provides
    @SdkUiScope
    @JvmName("provideCalendarRouter\$sdk_release")
    internal fun provideCalendarRouter(): CalendarRouter {
        return object: CalendarRouter {
            override fun getAddEventToCalendarIntent(
                context: Context,
                event: CalendarEvent
            ): Intent {
                // ACTION_INSERT on Events.CONTENT_URI asks the calendar app to open a prefilled
                // new event. Address lines are joined with single spaces, so ["1 Main St",
                // "Springfield"] becomes "1 Main St Springfield" before being formatted into the
                // location string.
                val intent: Intent = Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.Events._ID, event.id)
                    .putExtra(CalendarContract.Events.TITLE, event.title)
                    .putExtra(
                        CalendarContract.Events.EVENT_LOCATION, context.getString(
                            R.string.sg_add_to_calendar_location,
                            event.location?.name,
                            event.location?.addressLines?.joinToString(" "),
                        )
                    )
                    .putExtra(
                        CalendarContract.Events.DESCRIPTION, context.getString(
                            R.string.sg_add_to_calendar_added_by_galrotro_app
                        )
                    )

                event.schedule.apply {
                    // Times are attached only when both date and time are known and a start
                    // exists. Otherwise the intent carries title, location and description but no
                    // begin, end or availability.
                    if (!eventDateTbd && !eventTimeTbd) {
                        eventStartUtc?.let {
                            intent.putExtra(
                                CalendarContract.Events.AVAILABILITY,
                                CalendarContract.Events.AVAILABILITY_BUSY
                            )
                            intent.putExtra(
                                CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                                it.time
                            )
                            // The end is fixed at start plus three hours: a start of 1,000,000 ms
                            // gives an end of 11,800,000 ms.
                            intent.putExtra(
                                CalendarContract.EXTRA_EVENT_END_TIME,
                                it.time + TimeUnit.HOURS.toMillis(3)
                            )
                        }
                    }
                }

                return intent
            }

            /**
             * Both remaining overrides always return null, narrowed to Nothing?, so callers get no
             * app URI or activity intent from this router.
             */
            override fun getOpenCalendarEventAppUri(
                event: CalendarEvent,
                explicitlyAdded: Boolean
            ): Nothing? = null

            override fun getEventActivityIntent(
                context: Context,
                eventId: Long
            ): Nothing? = null
        }
    }
}
