/*
 * Checks the timed-entry countdown card: it binds cards whose additional data holds the target
 * time, breakpoints, labels and links, then reads the holder's digit views, completed label,
 * progress bar and tint. Robolectric's paused main looper drives the countdown, so each test moves
 * the fake clock with idle or idleFor and then asserts on the views. Rebinding the same holder
 * checks that an old countdown stops updating, and the click tests read the activities that the
 * card starts.
 */
package com.belravel.nba.mobile.home.recycler.countdownviewholders

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.belravel.ahl.monsters.R
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.web.WebActivity
import java.time.Duration
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CardTimedEntryG45ViewHolderTest {

    private lateinit var activity: Activity
    private lateinit var holder: CardTimedEntryG45ViewHolder

    @Before
    fun setUp() {
        // A real activity gives the themed context that inflation and the colour lookups need, and
        // its shadow records the activities that link clicks start.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The FrameLayout parent only supplies layout params; with attachToRoot false the card
        // stays detached.
        holder = CardTimedEntryG45ViewHolder(
            LayoutInflater.from(activity).inflate(R.layout.card_timed_entry_g45, FrameLayout(activity), false))
    }

    /**
     * Only the given keys go into the card's data, so each test shows what an unset key falls back
     * to.
     */
    private fun card(vararg data: Pair<String, String>) = ShadowCard().apply { additionalCardData = mapOf(*data) }

    /**
     * The printed time drops millis, so 61.0 leaves between 60 and 61 seconds, shown as 0 days, 0
     * hours, 1 minute, 0 seconds; a negative value gives a time already past.
     */
    private fun inSeconds(seconds: Double): String =
        ISODateTimeFormat.dateTimeNoMillis().print(DateTime.now().plusMillis((seconds * 1000).toInt()))

    /**
     * The !! fails the test when bind set no tint at all.
     */
    private fun tint() = holder.countdownProgressBar.progressTintList!!.defaultColor

    private fun color(res: Int) = ContextCompat.getColor(activity, res)

    @Test
    fun countsDownToItsTimeThenShowsItsCompletion() {
        // About 60 of the 120 red-breakpoint seconds remain here, and the bar is expected at 50
        // once the first tick runs.
        holder.bind(card("CountdownTime" to inSeconds(61.0), "redBreakpoint" to "120", "completeLabel" to "Game on!"))
        assertEquals(listOf("0", "0", "1", "0"), listOf(holder.countdownDayValue, holder.countdownHourValue,
            holder.countdownMinuteValue, holder.countdownSecondValue).map { it.text.toString() })
        assertEquals(View.GONE, holder.completedLabel.visibility)

        // Runs the tasks the bind posted, without moving the clock, so the first progress update
        // lands.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(50, holder.countdownProgressBar.progress)

        // Moving the clock 62 seconds passes the 61-second target, so the card swaps its countdown
        // for the completed label and a full bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62))
        assertEquals(View.VISIBLE, holder.completedLabel.visibility)
        assertEquals("Game on!", holder.completedLabel.text.toString())
        assertEquals(View.VISIBLE, holder.button.visibility)
        assertEquals(View.GONE, holder.cardCountdownContainer.visibility)
        assertEquals(100, holder.countdownProgressBar.progress)
    }

    @Test
    fun pastTimeIsCompleteInGreenAndBadTimeIsAnErrorInRed() {
        // A target five seconds ago completes at once, with no tick needed, in green.
        holder.bind(card("CountdownTime" to inSeconds(-5.0)))
        assertEquals(View.VISIBLE, holder.completedLabel.visibility)
        assertEquals(View.GONE, holder.cardCountdownContainer.visibility)
        assertEquals(color(R.color.g45_progress_green), tint())

        // An unparseable time rebinds the same holder into an error state: the label reads Error
        // and the bar is full and red.
        holder.bind(card("CountdownTime" to "tomorrow evening"))
        assertEquals("Error", holder.completedLabel.text.toString())
        assertEquals(color(R.color.g45_progress_red), tint())
        assertEquals(100, holder.countdownProgressBar.progress)
    }

    @Test
    fun reboundHolderShowsTheNewCardNotTheOldCountdown() {
        holder.bind(card("CountdownTime" to inSeconds(61.0), "redBreakpoint" to "120"))
        holder.bind(card("CountdownTime" to inSeconds(-5.0)))

        // Two seconds pass the old card's next ticks; the bar staying full and green shows they no
        // longer touch the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(100, holder.countdownProgressBar.progress)
        assertEquals(color(R.color.g45_progress_green), tint())
    }

    @Test
    fun breakpointsColourTheBarByTheSecondsLeft() {
        val card = card("greenBreakpoint" to "60", "yellowBreakpoint" to "300")
        // Times are passed in milliseconds: 60999 against a 60-second green breakpoint is expected
        // green, 120000 sits below the 300-second yellow one, and 400000 passes both and falls to
        // red.
        holder.getProgressBarColor(60_999, card)
        assertEquals(color(R.color.g45_progress_green), tint())
        holder.getProgressBarColor(120_000, card)
        assertEquals(color(R.color.g45_progress_yellow), tint())
        holder.getProgressBarColor(400_000, card)
        assertEquals(color(R.color.g45_progress_red), tint())
    }

    @Test
    fun linksOpenTheirYcFeatureOrAWebPage() {
        // The yc scheme link is expected to open an in-app screen, and the https button a web
        // page.
        holder.bind(card("linkUrl" to "yc://feature/BOX_SCORE", "buttonUrl" to "https://www.example.com/tickets"))

        holder.linkLabel.performClick()
        // nextStartedActivity takes each started intent off a queue, so the button's intent is the
        // next one read.
        assertEquals(BoxScoreActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        holder.button.performClick()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("https://www.example.com/tickets", web.getStringExtra(WebActivity.EXTRA_URL))
    }
}
