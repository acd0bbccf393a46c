/*
 * Checks that the bar gives each container a layout weight equal to its value's share of the
 * total, along with the colour passed in: 30 of 120 gives 0.25, and 90 of 120 gives 0.75.
 */
package com.belravel.nba.mobile.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.LinearLayout
import com.belravel.nba.mobileapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TeamStatBarViewTest {

    @Test
    fun theBarIsSplitByTheValuesShareOfTheTotal() {
        val bar = TeamStatBarView(RuntimeEnvironment.getApplication())
        bar.setFillContainerWeight(30f, 120f, Color.RED)
        bar.setEmptyContainerWeight(90f, 120f, Color.GRAY)
        bar.populate()

        val fill = bar.findViewById<LinearLayout>(R.id.team_stat_fill_value_container)
        val empty = bar.findViewById<LinearLayout>(R.id.team_stat_empty_value_container)
        assertEquals(0.25f, (fill.layoutParams as LinearLayout.LayoutParams).weight)
        assertEquals(0.75f, (empty.layoutParams as LinearLayout.LayoutParams).weight)
        // With width 0 and a weight, LinearLayout sizes the container from the weight alone, so
        // the split follows the shares exactly.
        assertEquals(0, fill.layoutParams.width)
        assertEquals(Color.RED, (fill.background as ColorDrawable).color)
        assertEquals(Color.GRAY, (empty.background as ColorDrawable).color)
    }
}
