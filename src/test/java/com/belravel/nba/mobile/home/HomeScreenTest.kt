/*
 * Starts the application against a TeamServer, checks that the launcher intent names the home
 * activity, and inspects the cards the home feed shows. The list fills in the background, so the
 * test alternates short sleeps with draining the main looper. It stops when the RecyclerView has
 * children or 10 s have passed. It then checks the two bound view holders by type and content.
 */
package com.belravel.nba.mobile.home

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belravel.ahl.monsters.R
import com.belravel.nba.mobile.application.NBAMobileApplication
import com.belravel.nba.mobile.home.recycler.CardTeamStatF4ViewHolder
import com.belravel.nba.mobile.home.recycler.countdownviewholders.CardTimedEntryG45ViewHolder
import com.belravel.teamserver.TeamServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @Test
    fun appStartsOnTheHomeFeedsCards() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is NBAMobileApplication)
        // The !! fails the test outright if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(NBAHomeActivity::class.java.name, launch.component!!.className)

        val home = Robolectric.buildActivity(NBAHomeActivity::class.java, launch).setup().get()
        val cards = home.findViewById<RecyclerView>(R.id.home_cards)
        val end = System.currentTimeMillis() + 10_000
        // Sleeping before each idle gives background loading time to post its results. If nothing
        // arrives within 10 s, the loop ends and the count assertion fails with 0.
        while (cards.childCount == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // the feed's third card is of a type that the app has no view for
        assertEquals(2, cards.childCount)
        val countdown = cards.getChildViewHolder(cards.getChildAt(0))
        assertTrue(countdown is CardTimedEntryG45ViewHolder)
        assertEquals("Home Opener", countdown.itemView.findViewById<TextView>(R.id.card_label).text.toString())
        val stats = cards.getChildViewHolder(cards.getChildAt(1))
        assertTrue(stats is CardTeamStatF4ViewHolder)
        // The stats card's row container must hold three children for the feed the server returns.
        assertEquals(3, stats.itemView.findViewById<android.view.ViewGroup>(R.id.team_stat_rows).childCount)
    }

    companion object {
        private val teamServer = TeamServer()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // start() returns the base URL, which must be in config_base_url before the
            // application is created for the test.
            System.setProperty("config_base_url", teamServer.start())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            teamServer.shutdown()
        }
    }
}
