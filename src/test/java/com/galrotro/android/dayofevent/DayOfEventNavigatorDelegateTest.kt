/*
 * Checks that DayOfEventNavigatorDelegate starts no activity in two cases: when the router gives
 * no intent for a screen, and when its fragment has been unbound. The router comes from stub with
 * a handler that returns an intent for the "transactions" method and null for any other.
 */
package com.galrotro.android.dayofevent

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DayOfEventNavigatorDelegateTest {

    private val transactions = Intent("transactions")

    private val router: DayOfEventRouter = stub { method, _ -> if (method == "transactions") transactions else null }

    private val navigator = DayOfEventNavigatorDelegate(
        container = DayOfEventRouterContainer(router, stub(), stub(), stub()),
        helpCenterNavigator = null,
        supportsChat = false,
        forceChat = false,
        supportEmailAddressTransformer = stub(),
        supportEmailSubjectTransformer = stub(),
        supportEmailBodyTransformer = stub(),
    )

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun boundFragment() = Fragment().also { fragment ->
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        navigator.bind(fragment, true)
    }

    @Test
    fun aScreenThatTheHostHasNoneForOpensNothing() {
        boundFragment()

        // The host has no screen for adding tickets, so nothing opens.
        navigator.navigate(DayOfEventScreen.MyTickets.AddTickets)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun nothingOpensOnceTheHostIsUnbound() {
        val fragment = boundFragment()
        // The router would give Transactions an intent, so the missing start can only come from
        // the unbind.
        navigator.unbind(fragment)

        navigator.navigate(DayOfEventScreen.MyTickets.Transactions)

        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
