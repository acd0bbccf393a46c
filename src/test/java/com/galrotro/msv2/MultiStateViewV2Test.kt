package com.galrotro.msv2

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MultiStateViewV2Test {

    /** As inflated from a layout, with [content] as its one child. */
    private class InflatedMsv(val content: View) : MultiStateViewV2(RuntimeEnvironment.getApplication()) {
        /**
         * The child is added before onFinishInflate, as inflation does, so it is taken as the
         * content.
         */
        init {
            addView(content)
            onFinishInflate()
        }
    }

    private val msv = InflatedMsv(View(RuntimeEnvironment.getApplication()))
    private val loading = R.layout.msv2_state_loading

    @Test
    fun aStateViewIsShownInFrontAndTheContentIsHidden() {
        val shown = mutableListOf<View>()
        // The listener is checked after the transition and must have run exactly once for this
        // view.
        val view = msv.getOrInflateView(loading, object : MultiStateViewV2.ViewListener<View>() {
            override fun onBeforeShown(view: View) {
                shown += view
            }
        })

        msv.transitionTo(loading)

        // The state view is the last child, so it draws above the content.
        assertSame(view, msv.getChildAt(msv.childCount - 1))
        assertEquals(1F, view.alpha)
        assertEquals(View.VISIBLE, view.visibility)
        // The content is hidden by alpha 0, not by its visibility.
        assertEquals(0F, msv.content.alpha)
        assertEquals(listOf(view), shown)
        assertFalse(msv.isShowingContent)
    }

    @Test
    fun resetToContentShowsTheContentAgain() {
        msv.transitionTo(loading)
        val view = msv.getView(loading)!!

        msv.resetToContent()

        assertTrue(msv.isShowingContent)
        assertEquals(1F, msv.content.alpha)
        assertEquals(0F, view.alpha)
        // After the reset the content is the top view again.
        assertSame(msv.content, msv.getViewOnTop())
    }

    @Test
    fun clearHidesEverything() {
        msv.transitionTo(loading)

        msv.clear()

        // After clear, neither the content nor the state view is visible.
        assertEquals(0F, msv.content.alpha)
        assertEquals(0F, msv.getView(loading)!!.alpha)
    }
}
