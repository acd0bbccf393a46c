/*
 * Robolectric tests of ViewPaginationFooter.onBindData, which sets which child views are visible
 * from ListMetadata.State and decides what button_one does. For ERROR, the button runs the action
 * in ListErrorMetadata. For LOAD_MORE, it calls the footer's listener with the bound metadata. The
 * footer is built with a ContextThemeWrapper over SgSdkTheme, and JUnit makes a new test instance
 * for each test, so each test gets a fresh footer.
 */
package com.galrotro.android.ui.view

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import com.galrotro.android.ui.R
import com.galrotro.android.ui.model.ListErrorMetadata
import com.galrotro.android.ui.model.ListMetadata
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewPaginationFooterTest {

    private val footer = ViewPaginationFooter(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.SgSdkTheme))

    private fun visibility(id: Int) = footer.findViewById<View>(id).visibility

    private fun text(id: Int) = footer.findViewById<TextView>(id).text.toString()

    @Test
    fun loadingShowsOnlyTheProgress() {
        // In LOADING only layout_icon stays visible. The error image and the text-and-buttons
        // block are both GONE.
        footer.onBindData(ListMetadata(state = ListMetadata.State.LOADING))

        assertEquals(View.VISIBLE, visibility(R.id.layout_icon))
        assertEquals(View.GONE, visibility(R.id.image_error))
        assertEquals(View.GONE, visibility(R.id.layout_text_and_buttons))
    }

    @Test
    fun anErrorShowsItsMessageAndButtonsAndRetriesThroughItsAction() {
        var retries = 0
        val error = ListErrorMetadata().apply {
            errorIconResource = R.drawable.sg_ic_error_outline_white_48dp
            errorMessage = "Could not load your transactions"
            errorButtonTextOne = "Retry"
            // The click on button_one runs this Action0 directly, so retries counts the clicks.
            errorActionOne = rx.functions.Action0 { retries++ }
        }
        footer.onBindData(ListMetadata(state = ListMetadata.State.ERROR, listErrorMetadata = error))

        assertEquals(View.VISIBLE, visibility(R.id.image_error))
        assertEquals("Could not load your transactions", text(R.id.text_error))
        assertEquals("Retry", text(R.id.button_one))
        // Only the first button's text and action were given, so button_two is hidden rather than
        // shown empty.
        assertEquals(View.GONE, visibility(R.id.button_two))

        footer.findViewById<View>(R.id.button_one).performClick()
        assertEquals(1, retries)
    }

    @Test
    fun loadMoreAsksTheListenerForTheNextPage() {
        val requested = mutableListOf<ListMetadata>()
        footer.listener = object : ViewPaginationFooter.Listener {
            override fun onClickLoadMore(listMetadata: ListMetadata) {
                requested += listMetadata
            }
        }
        // The listener gets back the same metadata that was bound, so listId lets the caller tell
        // which list asked for another page.
        val metadata = ListMetadata(listId = "transactions", state = ListMetadata.State.LOAD_MORE)
        footer.onBindData(metadata)

        assertEquals(View.GONE, visibility(R.id.text_error))
        // "Load more" is not in the metadata, so the footer supplies this label itself in
        // LOAD_MORE, and it hides text_error.
        assertEquals("Load more", text(R.id.button_one))
        footer.findViewById<View>(R.id.button_one).performClick()
        assertEquals(listOf(metadata), requested)
    }
}
