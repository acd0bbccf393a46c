/*
 * Checks how MyTicketsEpoxyTransformer flattens a buzzfeed output into a flat list of Epoxy
 * models. Each test builds the output from MyTicketsTestData lists and converts it with fixed
 * transfer and exclusion settings. It then maps every model to a short text with describe, so a
 * single assertEquals checks the whole screen's order and content at once.
 */
package com.galrotro.android.dayofevent.mytickets

import org.robolectric.RuntimeEnvironment
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.mytickets.MyTicketsTestData.list
import com.galrotro.android.dayofevent.mytickets.MyTicketsTestData.output
import com.galrotro.android.dayofevent.mytickets.MyTicketsTestData.pointer
import com.galrotro.android.dayofevent.mytickets.MyTicketsTestData.prompt
import com.galrotro.android.dayofevent.mytickets.MyTicketsTestData.transfer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedListVerticalHeaderViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalViewModel_
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalViewModel_
import com.galrotro.android.dayofevent.stub
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyTicketsEpoxyTransformerTest {

    /**
     * Built once from Robolectric's application and a stub second argument; each test only reads
     * the convert result.
     */
    private val transformer = MyTicketsEpoxyTransformer(RuntimeEnvironment.getApplication(), stub())

    /**
     * Known model types become "kind id" strings, for example "compact 1" for a compact pointer
     * with eventId "1". Any other model falls back to its class's simple name, which is how the
     * section footer appears in the expected lists.
     */
    private fun describe(model: EpoxyModel<*>): String = when (model) {
        is MyTicketsBuzzfeedListVerticalHeaderViewModel_ -> "header ${model.data().data.displayInfo?.header}"
        is MyTicketsBuzzfeedTransferIncomingNormalViewModel_ -> "transfer ${model.data().data.transferId} ${model.state()}"
        is MyTicketsBuzzfeedPromptNormalViewModel_ -> "prompt ${model.data().id}"
        is MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ -> "compact ${model.data().data.eventId}"
        is MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ -> "featured ${model.data().data.eventId}"
        else -> model.javaClass.simpleName
    }

    /**
     * Transfer "t1" is always pending acceptance, nothing is pending decline, and content id
     * "dismissed" is always excluded, so each test can show both effects.
     */
    private fun convert(state: MyTicketsBuzzfeedState, vararg lists: com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList) =
        transformer.convert(
            output(state, *lists),
            pendingAccepts = listOf("t1"),
            pendingDeclines = emptyList(),
            transferAcknowledgementStates = emptyMap(),
            showAcknowledgementErrors = false,
            excludedContentIds = setOf("dismissed"),
        ).map(::describe)

    @Test
    fun theFeedBecomesTheListOfItsSectionsInOrder() {
        // NoMoreNext means the feed has no further page, so no footer is expected after the last
        // list.
        val models = convert(
            MyTicketsBuzzfeedState.NoMoreNext(),
            list("transfers", transfer("t1"), transfer("t2"), header = "Incoming"),
            list("upcoming", prompt("dismissed"), prompt("add"), pointer("1"), pointer("2", style = "featured"), header = "Upcoming"),
        )

        // t1 shows PENDING_ACCEPT because it is in pendingAccepts, while t2 shows NONE. The
        // "dismissed" prompt is left out as an excluded id. A "featured" style gives the featured
        // pointer model and the default "compact" style gives the compact one.
        assertEquals(
            listOf(
                "header Incoming",
                "transfer t1 PENDING_ACCEPT",
                "transfer t2 NONE",
                "header Upcoming",
                "prompt add",
                "compact 1",
                "featured 2",
            ),
            models
        )
    }

    /**
     * Both the Loading and the ErrorLoadingMore states add a footer after the last list's content.
     * The header " " is blank and gives no header model, just like the missing header in the
     * second case.
     */
    @Test
    fun aListStillLoadingOrFailingEndsWithAFooterAndABlankHeaderIsLeftOut() {
        assertEquals(
            listOf("compact 1", "ListSectionFooterViewModel_"),
            convert(MyTicketsBuzzfeedState.Loading(), list("upcoming", pointer("1"), header = " "))
        )
        assertEquals(
            listOf("compact 1", "ListSectionFooterViewModel_"),
            convert(MyTicketsBuzzfeedState.ErrorLoadingMore(throwable = Exception()), list("upcoming", pointer("1")))
        )
    }
}
