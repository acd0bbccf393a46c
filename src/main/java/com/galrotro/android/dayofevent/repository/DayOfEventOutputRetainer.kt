/*
 * Prunes a my-tickets feed output so that it keeps only content whose meta cache flag is true. The
 * content overload recurses through list content, and the output overload applies it to inner and
 * top-level responses and rebuilds the output with copies.
 */
package com.galrotro.android.dayofevent.repository

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContent
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState

/**
 * Logic to modify a [BuzzfeedOutput] and only retain the content that has [MyTicketsBuzzfeedContent.Meta.cache] set to true
 */
object DayOfEventOutputRetainer {

    /**
     * Content flagged for caching is returned whole, even when it is a list, without checking its
     * children. Unflagged non-list content gives null, and an unflagged list is rebuilt from its
     * retained children. For example, list [A(cache), B(no cache)] becomes list [A].
     */
    fun retain(data: MyTicketsBuzzfeedContent): MyTicketsBuzzfeedContent? {
        if (data.meta?.cache == true) return data
        if (data !is MyTicketsBuzzfeedContentList) return null

        val content = data.data.content
            .mapNotNull { retain(it) }

        // A list whose children were all dropped returns null rather than staying as an empty
        // list, so a parent's mapNotNull removes it as well.
        if (content.isEmpty()) {
            return null
        }

        return data.copy(data = data.data.copy(content = content))
    }

    fun retain(
        output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>
    ): BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>? {
        // Inner responses are pruned on their own and may end up empty; that alone does not make
        // the output null.
        val originalInnerResponses = output.innersResponses
        val retainedInnerResponses = originalInnerResponses
            .mapNotNull { retain(it) }
        val originalTopLevelResponses = output.topLevelResponses
        val retainedTopLevelResponses = originalTopLevelResponses
            .mapNotNull {
                // The cast throws ClassCastException if a top-level response carries data that is
                // not MyTicketsBuzzfeedContent.
                val copiedContent = retain(it.data as MyTicketsBuzzfeedContent)
                // A retained result that is not a list drops the response here.
                (copiedContent as? MyTicketsBuzzfeedContentList)?.let { list ->
                    it.copy(data = list)
                }
            }
            .filter { it.data is MyTicketsBuzzfeedContentList }
        // Only when no top-level list response survives is the whole output discarded.
        if (retainedTopLevelResponses.isEmpty()) return null

        val copiedOutputWithRetainedResponses =
            output.copy(topLevelResponses = retainedTopLevelResponses, innersResponses = retainedInnerResponses)
        return copiedOutputWithRetainedResponses
    }
}
