/*
 * Exercises the calendar presenter's add-or-show click against in-memory fakes: a store whose
 * stored id, calendars and add result each test sets, preferences, feature flags, and a screen
 * that records each prompt or message it gets as a string. Both scheduler factories hand out
 * synchronous schedulers, so a click's whole chain has finished before the assertion reads the
 * screen's calls. Several presenters may share one screen, and their calls pile up in order.
 */
package com.galrotro.android.dayofevent.calendar.mvp

import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate
import com.galrotro.android.dayofevent.calendar.data.CalendarEvent
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import com.galrotro.android.dayofevent.calendar.data.CalendarStore
import com.galrotro.android.dayofevent.calendar.data.UserCalendarViewModel
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import rx.Completable
import rx.Single

class CalendarIntegrationPresenterImplTest {

    private val event = CalendarEvent(id = 7L, title = "Monsters at Home", location = null, schedule = Schedule())

    private class Store(
        var stored: Single<Long> = Single.just(null),
        var calendars: List<UserCalendarViewModel> = listOf(UserCalendarViewModel(3L, "Home", null)),
        var addResult: Completable = Completable.complete(),
    ) : CalendarStore {
        val added = mutableListOf<Pair<Long, Boolean>>()
        override fun isStored(eventId: Long): Single<Boolean> = Single.just(false)
        override fun getUserEditableCalendars(): Single<List<UserCalendarViewModel>> = Single.just(calendars)
        override fun getStored(eventId: Long): Single<Long> = stored
        override fun addEvent(event: CalendarEvent, explicitlyAdded: Boolean): Completable =
            addResult.doOnCompleted { added += event.id to explicitlyAdded }
        override fun deleteEvent(eventId: Long, explicit: Boolean): Completable = Completable.complete()
        override fun deleteAllEvents(explicit: Boolean): Completable = Completable.complete()
    }

    private class Prefs(
        override var userCalendarId: Long? = null,
        override var isCalendarIntegrationEnabled: Boolean = true,
    ) : CalendarPreferences

    private class Feature(
        override val isAutoAddEnabled: Boolean = true,
        override val isIntegrationAllowed: Boolean = true,
    ) : CalendarFeatureDelegate

    private class Screen : CalendarIntegrationUIView {
        val calls = mutableListOf<String>()
        override fun resolveString(stringId: Int): String = ""
        override fun promptForEnabling() { calls += "promptForEnabling" }
        override fun promptForCalendar(userEditableCalendars: List<UserCalendarViewModel>) { calls += "promptForCalendar" }
        override fun promptForPermission() { calls += "promptForPermission" }
        override fun showIntentToAddEvent(event: CalendarEvent) { calls += "showIntentToAddEvent" }
        override fun showCalendarEvent(storedEventId: Long) { calls += "showCalendarEvent $storedEventId" }
        override fun showAddingEventSuccess() { calls += "showAddingEventSuccess" }
        override fun showAddingEventError() { calls += "showAddingEventError" }
        override fun showViewingEventError() { calls += "showViewingEventError" }
    }

    /**
     * A proxy whose every method returns the given scheduler, so any scheduler the presenter asks
     * for runs work on the calling thread (immediate for Rx 1, trampoline for Rx 2).
     */
    private inline fun <reified T> allOn(scheduler: Any): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> scheduler } as T

    private fun presenter(store: Store, prefs: Prefs = Prefs(), feature: Feature = Feature(), screen: Screen) =
        CalendarIntegrationPresenterImpl(
            store,
            allOn<RxSchedulerFactory>(rx.schedulers.Schedulers.immediate()),
            allOn<RxSchedulerFactory2>(io.reactivex.schedulers.Schedulers.trampoline()),
            prefs,
            feature,
        ).also { it.bind(screen) }

    @Test
    fun anEventStoredInTheCalendarIsShownThere() {
        val screen = Screen()
        // A stored id of 41 means the event is already in the calendar: it is shown there and
        // nothing is added.
        presenter(Store(stored = Single.just(41L)), screen = screen).onClickAddOrShow(event, permissionDenied = false)
        assertEquals(listOf("showCalendarEvent 41"), screen.calls)
    }

    @Test
    fun enablingIsOfferedOnceAndAChoiceIsAskedForAmongSeveralCalendars() {
        val screen = Screen()
        val store = Store()
        // Integration is off in the preferences; the one default calendar, "Home", leaves no
        // choice to ask for.
        val presenter = presenter(store, Prefs(isCalendarIntegrationEnabled = false), screen = screen)
        presenter.onClickAddOrShow(event, permissionDenied = false)
        // The second click on the same presenter is expected to add the event at once, with no
        // second enabling prompt.
        presenter.onClickAddOrShow(event, permissionDenied = false)
        assertEquals(listOf("promptForEnabling", "showAddingEventSuccess"), screen.calls)

        val several = Store(calendars = listOf(UserCalendarViewModel(1L, "A", null), UserCalendarViewModel(2L, "B", null)))
        // The saved calendar id 9 matches neither calendar 1 nor 2, so the user is asked to
        // choose, and nothing is added before that.
        presenter(several, Prefs(userCalendarId = 9L), screen = screen.also { it.calls.clear() }).onClickAddOrShow(event, false)
        // With auto-add off, the event goes to the calendar app's own new-event screen instead of
        // the store.
        presenter(Store(), feature = Feature(isAutoAddEnabled = false), screen = screen).onClickAddOrShow(event, false)
        assertEquals(listOf("promptForCalendar", "showIntentToAddEvent"), screen.calls)
        assertEquals(emptyList<Pair<Long, Boolean>>(), several.added)
    }

    @Test
    fun missingPermissionAsksOnceThenHandsTheEventOverAndOtherFailuresShowErrors() {
        val screen = Screen()
        val denied = Completable.error(SecurityException("no calendar permission"))
        // Traced against the expected list: a SecurityException from the add asks for permission;
        // after a denial it hands the event over; any other add error shows an adding error; a
        // lookup error shows a viewing error, except a SecurityException, which asks for
        // permission.
        presenter(Store(addResult = denied), screen = screen).onClickAddOrShow(event, permissionDenied = false)
        presenter(Store(addResult = denied), screen = screen).onClickAddOrShow(event, permissionDenied = true)
        presenter(Store(addResult = Completable.error(IllegalStateException())), screen = screen).onClickAddOrShow(event, false)
        presenter(Store(stored = Single.error(IllegalStateException())), screen = screen).onClickAddOrShow(event, false)
        presenter(Store(stored = Single.error(SecurityException())), screen = screen).onClickAddOrShow(event, false)

        assertEquals(
            listOf("promptForPermission", "showIntentToAddEvent", "showAddingEventError", "showViewingEventError", "promptForPermission"),
            screen.calls
        )
    }
}
