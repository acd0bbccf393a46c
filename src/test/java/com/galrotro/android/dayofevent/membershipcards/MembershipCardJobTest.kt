/*
 * Runs the membership card flow in Robolectric against an SdkOnApiStub: My Tickets is opened, the
 * season ticket row is tapped, and the texts of the resulting bottom sheet are checked. shown and
 * sheet look only inside MembershipCardBottomSheetFragment, found by walking the activity's
 * fragment tree, so the tickets list behind the sheet never counts. Each test gets its own stub,
 * which tearDown shuts down afterwards.
 */
package com.galrotro.android.dayofevent.membershipcards

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.transfer.ShadowNativeConnectivityListener
import com.galrotro.android.transfer.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The user's season ticket card, from My Tickets to the membership card sheet with the card's details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowNativeConnectivityListener::class])
class MembershipCardJobTest {

    /**
     * JUnit creates a new test instance per test method, so every test starts with a fresh stub
     * and a running API.
     */
    private val stand = SdkOnApiStub(RuntimeEnvironment.getApplication())

    /**
     * Runs after every test, failed ones included, so each test releases what its stub started.
     */
    @After
    fun tearDown() = stand.shutdown()

    @Test
    fun theSeasonTicketCardOpensTheMembershipCardWithTheMemberAndTheCardsNotes() {
        val screen = stand.openMyTickets() as FragmentActivity

        stand.tap(screen, "Season Ticket Member")

        val header = listOf("Season Ticket Member", "Jordan Reyes", "Member ID STM-004101", "MNSSTM004101")
        // settle's result is ignored here; the assertTrue that follows repeats the check so that a
        // timeout fails with the shown texts as its message.
        stand.settle { shown(screen).containsAll(header) }
        assertTrue(shown(screen).toString(), shown(screen).containsAll(header))
        assertTrue(sheet(screen)!!.dialog!!.isShowing)
        // The card's notes come below it: the user scrolls the sheet down.
        views(sheet(screen)!!.requireView()).filterIsInstance<RecyclerView>().single().scrollBy(0, 10_000)
        val notes = listOf("Your season seats", "Seats", "Sec 112, Row F, Seats 7-8")
        stand.settle { shown(screen).containsAll(notes) }
        assertTrue(shown(screen).toString(), shown(screen).containsAll(notes))
    }

    @Test
    fun theSeasonTicketCardWhoseDetailsCannotBeLoadedShowsAConnectionProblemWithRetry() {
        val screen = stand.openMyTickets() as FragmentActivity
        // The API is shut down only after My Tickets has loaded, so the tap still works and only
        // the card's detail request fails.
        stand.api.shutdown()

        stand.tap(screen, "Season Ticket Member")

        stand.settle { "Retry" in shown(screen) }
        // Comparing the whole list, in view order, proves the sheet shows only its title, the
        // error and Retry, with no member details.
        assertEquals(listOf("Season Ticket Member", "Connection problem", "Retry"), shown(screen))
    }

    /**
     * Returns an empty list until the sheet and its view exist, so settle conditions stay false
     * rather than throwing, and isShown drops texts hidden by a parent.
     */
    private fun shown(screen: FragmentActivity): List<String> =
        sheet(screen)?.view?.let { view -> views(view).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() } }.orEmpty()

    private fun sheet(screen: FragmentActivity): MembershipCardBottomSheetFragment? {
        // Depth-first search that checks each fragment and otherwise searches its children, so a
        // sheet added by a nested fragment is found too; the first match wins and null means no
        // sheet.
        fun find(fragments: List<Fragment>): MembershipCardBottomSheetFragment? = fragments.firstNotNullOfOrNull {
            it as? MembershipCardBottomSheetFragment ?: find(it.childFragmentManager.fragments)
        }
        return find(screen.supportFragmentManager.fragments)
    }
}
