/*
 * Drives the event tickets screen through its help entry to two support topics, checking each
 * topic's contact options and the intents they start. The shared stand opens the tickets and taps
 * the event. openTopic then scrolls the tickets list to its last item until the Get help text
 * appears, and taps it and then the topic. The first topic must offer call and email but nothing
 * starting with Chat, and its call starts a dial intent. The second topic's email starts a sendto
 * intent with one address and a subject.
 */
package com.galrotro.android.support.ui

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.transfer.ShadowNativeConnectivityListener
import com.galrotro.android.transfer.connectWifi
import com.galrotro.android.transfer.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Event Tickets' "Get help" with the data file's two support topics, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowNativeConnectivityListener::class])
class ContactSupportFromEventTicketsTest {

    /**
     * One per test instance, shut down after each test by stopServer.
     */
    private val stand = SdkOnApiStub(RuntimeEnvironment.getApplication())

    @After
    fun stopServer() = stand.shutdown()

    /** Opens the event's support from its helpful links, at the end of its tickets, and picks [topic]. */
    private fun openTopic(screen: Activity, topic: String) {
        // Searches every view under the window's decor view. first throws if the list is absent.
        val list = views(screen.window.decorView).first { it.id == R.id.recycler_event_tickets } as RecyclerView
        // The scroll sits inside the condition passed to settle, so it runs again each time the
        // condition is evaluated, until the help text is among the screen's texts.
        stand.settle { list.scrollToPosition(list.adapter!!.itemCount - 1); "Get help" in stand.texts(screen) }
        stand.tap(screen, "Get help")
        stand.tap(screen, topic)
    }

    @Test
    fun supportIsCalledAndEmailedByTopicWithNoChatOffered() {
        // Wi-Fi is connected before the screen opens, so the SDK reads a connected network when it
        // calls the API.
        connectWifi()
        val screen = stand.openMyTickets()
        stand.tap(screen, "Cleveland Monsters vs. Rochester Americans")

        openTopic(screen, "Parking and arena")
        assertTrue(stand.settle { "Email guest services" in stand.texts(screen) })
        assertTrue(stand.texts(screen).containsAll(listOf("Call guest services", "Email guest services")))
        assertFalse("no chat", stand.texts(screen).any { it.startsWith("Chat") })
        stand.tap(screen, "Call guest services")
        // Reads the intent that the call tap started from the activity's shadow.
        val call = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:+12165550123", call.action to call.dataString)

        // Same screen, second pass: openTopic scrolls back to the help entry and picks the other
        // topic.
        openTopic(screen, "Tickets")
        stand.tap(screen, "Email the box office")
        val email = shadowOf(screen).nextStartedActivity
        // The email option starts a sendto intent; the next assertion reads its single address and
        // subject.
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals(listOf("tickets@clevelandmonsters.example.com", "Help with my tickets"),
            listOf(email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single(), email.getStringExtra(Intent.EXTRA_SUBJECT)))
    }
}
