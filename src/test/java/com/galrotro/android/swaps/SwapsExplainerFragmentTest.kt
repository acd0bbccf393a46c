/*
 * Shows SwapsExplainerFragment twice in a themed FragmentActivity and checks the result. Only one
 * sheet may be added, its title and markdown body must render, the body's link must open a view
 * intent, and the confirm button must remove the sheet. The main looper is idled after each show
 * and after the click, because the fragment transactions and the dismissal run as posted work on
 * it.
 */
package com.galrotro.android.swaps

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.ui.view.MarkdownTextViewLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SwapsExplainerFragmentTest {

    /**
     * The theme is set on the created activity before setup drives its lifecycle, so the sheet
     * inflates with the SDK theme.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java)
        .apply { get().setTheme(com.galrotro.android.ui.R.style.SgSdkTheme) }.setup().get()
    /**
     * Built from the activity's application and shut down after the test.
     */
    private val stand = SdkOnApiStub(activity.application)

    @After
    fun shutdown() = stand.shutdown()

    @Test
    fun theExplainerShowsItsMarkdownOpensItsLinksAndClosesOnGotIt() {

        val config = SwapsExplainerFragment.Config("What are Swaps?", "Trade your seats **before** the game. [Learn more](https://example.com/swaps)")
        SwapsExplainerFragment.show(activity.supportFragmentManager, config)
        shadowOf(Looper.getMainLooper()).idle()
        // A second show with the same config must not add another sheet.
        SwapsExplainerFragment.show(activity.supportFragmentManager, config)
        shadowOf(Looper.getMainLooper()).idle()
        val sheets = activity.supportFragmentManager.fragments.filterIsInstance<SwapsExplainerFragment>()
        assertEquals("a second show reuses the open sheet", 1, sheets.size)
        val view = sheets.single().requireView()

        assertEquals("What are Swaps?", view.findViewById<TextView>(R.id.title).text.toString())
        // The markdown layout's first child is the TextView with the rendered text. The bold
        // markers are gone from it, and the link has become a span.
        val body = (view.findViewById<MarkdownTextViewLayout>(R.id.body).getChildAt(0) as TextView).text as Spanned
        assertEquals("Trade your seats before the game. Learn more", body.toString().trim())
        // single() requires exactly one clickable span, the link. Clicking it should start the
        // view intent checked next.
        body.getSpans(0, body.length, ClickableSpan::class.java).single().onClick(view)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://example.com/swaps", opened.action to opened.dataString)

        view.findViewById<android.view.View>(R.id.ok_got_it).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After idling, the sheet is no longer added to its fragment manager.
        assertFalse(sheets.single().isAdded)
    }
}
