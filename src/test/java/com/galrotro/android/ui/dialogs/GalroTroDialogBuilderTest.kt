/*
 * Robolectric tests for GalroTroDialogBuilder, built with the tag "leave", shown, and then given
 * listeners on the returned GalroTroDialog. After show, the main looper has to be idled so that
 * the dialog fragment's transaction runs and its Dialog exists before any view is looked up. The
 * tests check the title and button layout and the order of the click, cancel and dismiss
 * callbacks, each of which receives the builder's tag.
 */
package com.galrotro.android.ui.dialogs

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.galrotro.android.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GalroTroDialogBuilderTest {

    /**
     * The theme is set before setup, so it is in place before onCreate and the dialog layout can
     * resolve its themed attributes.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .apply { get().setTheme(R.style.SgSdkTheme) }
        .setup()
        .get()

    private fun builder() = GalroTroDialogBuilder(activity, activity.supportFragmentManager, "leave")

    /**
     * The dialog's views sit in the Dialog's window and not under the fragment's view, so the
     * lookup goes through requireDialog.
     */
    private fun GalroTroDialogBuilder.GalroTroDialog.view(id: Int): View =
        requireDialog().findViewById(id)

    @Test
    fun negativeThenPositiveButtonsReportTheirClicksWithTheTag() {
        val events = mutableListOf<String>()
        val dialog = builder()
            .setTitle("Leave checkout?")
            .setContentText("Your seats are released.")
            .setNegativeButton("Stay")
            .setPositiveButton("Leave", PositiveButtonStyle.Red)
            .show()
        dialog.setOnNegativeClickListener { _, tag, _ -> events += "negative:$tag" }
        dialog.setOnPositiveClickListener { _, tag, _ -> events += "positive:$tag" }
        // The listeners are attached before this idle, so they are in place before any click or
        // cancel can reach them.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Leave checkout?", (dialog.view(R.id.header_text) as TextView).text.toString())
        val buttons = dialog.view(R.id.button_bar) as LinearLayout
        assertEquals(listOf("Stay", "Leave"), (0 until buttons.childCount).map { (buttons.getChildAt(it) as Button).text.toString() })

        // Child 1 is the positive button, so the clicks go positive first and then negative, and
        // the recorded order shows that each click reaches its own listener.
        buttons.getChildAt(1).performClick()
        buttons.getChildAt(0).performClick()
        assertEquals(listOf("positive:leave", "negative:leave"), events)
    }

    @Test
    fun aCancelIsReportedBeforeTheDismissAndEmptyButtonsAreLeftOut() {
        val events = mutableListOf<String>()
        val dialog = builder()
            .setHideTitle(true)
            .setContentText("Saved.")
            .setPositiveButton("OK")
            .show()
        dialog.setOnDialogCancelListener { _, tag -> events += "cancel:$tag" }
        dialog.setOnDialogDismissListener { _, tag -> events += "dismiss:$tag" }
        shadowOf(Looper.getMainLooper()).idle()

        // setHideTitle(true) removes the header from layout with GONE, not just INVISIBLE.
        assertEquals(View.GONE, dialog.view(R.id.header_text).visibility)
        // Only a positive button was set, so the bar holds a single button. A button with no text
        // set is not added at all.
        assertEquals(1, (dialog.view(R.id.button_bar) as LinearLayout).childCount)

        // cancel() ends in a dismiss, and the expected list shows the cancel listener reported
        // before the dismiss listener, both with the tag.
        dialog.requireDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("cancel:leave", "dismiss:leave"), events)
    }
}
