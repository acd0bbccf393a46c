/*
 * Tests two My Tickets storage helpers on outputs built with MyTicketsTestData.
 * DayOfEventOutputRetainer.retain keeps only cacheable content and returns null when nothing is
 * left. DayOfEventOutputMerger.merge joins an old output and a new one by content id.
 */
package com.galrotro.android.dayofevent.repository

import com.galrotro.android.dayofevent.mytickets.MyTicketsTestData.list
import com.galrotro.android.dayofevent.mytickets.MyTicketsTestData.output
import com.galrotro.android.dayofevent.mytickets.MyTicketsTestData.pointer
import com.galrotro.android.dayofevent.mytickets.MyTicketsTestData.prompt
import com.galrotro.android.dayofevent.mytickets.MyTicketsTestData.transfer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * What My Tickets keeps on the device for offline use.
 */
class DayOfEventOutputRetainerTest {

    /**
     * Every content item must be a BuzzfeedContent; any other element makes the cast throw.
     */
    private fun ids(content: List<Any>) = content.map { (it as com.galrotro.android.buzzfeed.model.BuzzfeedContent<*, *>).id }

    @Test
    fun onlyCacheableContentIsKeptAndEmptiedListsAreDropped() {
        val stored = DayOfEventOutputRetainer.retain(
            output(
                MyTicketsBuzzfeedState.NoMoreNext(),
                list("upcoming", transfer("t1"), pointer("1", cache = true), prompt("p1"), pointer("2")),
                list("offers", prompt("p2")),
            )
        )!!

        // Only "upcoming" survives at the top, because "offers" held a single prompt and nothing
        // in it was kept.
        assertEquals(listOf("upcoming"), ids(stored.topLevelResponses.single().data.data.content))
        // Inside "upcoming", only pointer 1, built with cache = true, remains; the transfer, the
        // prompt and the uncached pointer 2 are dropped.
        assertEquals(listOf("pointer-1"), ids(stored.innersResponses.first().topLevelResponses.single().data.data.content))
        // When every list empties, retain returns null rather than an empty output.
        assertNull(
            DayOfEventOutputRetainer.retain(output(MyTicketsBuzzfeedState.NoMoreNext(), list("offers", prompt("p2"))))
        )
    }

    @Test
    fun aPartialResponseIsMergedIntoWhatWasStoredByContentId() {
        val old = output(MyTicketsBuzzfeedState.NoMoreNext(), list("upcoming", pointer("1"), pointer("2")))
        val new = output(MyTicketsBuzzfeedState.NoMoreNext(), list("upcoming", pointer("2"), pointer("3")))

        val merged = DayOfEventOutputMerger.merge(old, new)

        // Old 1,2 plus new 2,3 gives 1,2,3: the shared id 2 appears once and the old order comes
        // first.
        assertEquals(
            listOf("pointer-1", "pointer-2", "pointer-3"),
            ids(merged.innersResponses.single().topLevelResponses.single().data.data.content)
        )
    }
}
