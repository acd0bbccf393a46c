/*
 * Checks that SgMaxHeightFrameLayout reads its sgMaxHeight attribute and caps its measured height
 * to it, and keeps its child's height when the attribute is absent.
 */
package com.galrotro.android.ui.view

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import com.galrotro.android.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SgMaxHeightFrameLayoutTest {

    /**
     * Worked case: the child asks for 400px inside an AT_MOST 500 limit. With sgMaxHeight "120px"
     * the layout measures 120. With no attribute it measures 400, the child's height, which is
     * under the 500 bound.
     */
    private fun measuredHeight(maxHeight: String?): Int {
        val attrs = Robolectric.buildAttributeSet()
            .apply { if (maxHeight != null) addAttribute(R.attr.sgMaxHeight, maxHeight) }
            .build()
        val layout = SgMaxHeightFrameLayout(RuntimeEnvironment.getApplication(), attrs)
        layout.addView(View(layout.context), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400))
        layout.measure(
            MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST),
        )
        return layout.measuredHeight
    }

    @Test
    fun theStyledMaximumCapsTheHeight() {
        assertEquals(120, measuredHeight("120px"))
        assertEquals(400, measuredHeight(null))
    }
}
