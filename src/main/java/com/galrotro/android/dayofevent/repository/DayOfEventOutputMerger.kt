/*
 * Combines a previously held feed output with a newer one, so entries the newer one lacks are not
 * lost. The outer merge pairs top-level responses by position and pairs inner outputs by the id of
 * their first top-level response. Inner outputs whose id is not matched are appended. The content
 * merge recurses through lists, matching children by id. A null newer value returns the old one
 * unchanged.
 */
package com.galrotro.android.dayofevent.repository

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContent
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState

internal object DayOfEventOutputMerger {

    fun merge(
        old: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
        output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>?,
    ): BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> {
        if (output == null) {
            return old
        }
        // Old response i pairs with new response i. New responses beyond the old count are
        // dropped, and any response whose merged data is not a content list is removed.
        val topLevelResponses = old.topLevelResponses
            .mapIndexed { index, response ->
                val newResponse = output.topLevelResponses.getOrNull(index)
                merge(response.data, newResponse?.data)
                    .let { it as? MyTicketsBuzzfeedContentList }
                    ?.let {
                        response.copy(data = it)
                    }
            }
            .filterNotNull()

        // Inner outputs match by the first top-level response's id, so two outputs whose ids are
        // both null also match.
        val filterList = old.innersResponses
            .map { oldResponse ->
                val newResponse = output.innersResponses.find {
                    it.topLevelResponses.firstOrNull()?.data?.id == oldResponse.topLevelResponses.firstOrNull()?.data?.id
                }
                merge(oldResponse, newResponse)
            }.toMutableList().also {
                it.addAll(
                    output.innersResponses.filter { newInnerResponse ->
                        old.innersResponses.none {
                            it.topLevelResponses.firstOrNull()?.data?.id == newInnerResponse.topLevelResponses.firstOrNull()?.data?.id
                        }
                    }
                )
            }

        // Copying from output means every field other than these two lists comes from the newer
        // output.
        return output.copy(
            topLevelResponses = topLevelResponses,
            innersResponses = filterList
        )
    }

    fun merge(old: MyTicketsBuzzfeedContent, content: MyTicketsBuzzfeedContent?): MyTicketsBuzzfeedContent {
        if (content == null) {
            return old
        }
        // Old children keep their order, and each is merged with the same-id new child; for
        // example, old [a, b] and new [b', c] give [a, merge(b, b'), c].
        if (old is MyTicketsBuzzfeedContentList && content is MyTicketsBuzzfeedContentList) {
            val mergedOldElements = old.data.content.map { oldChild ->
                val newChild = content.data.content.find { it.id == oldChild.id } ?: return@map oldChild
                merge(oldChild, newChild)
            }.toMutableList().also { merged ->
                merged.addAll(content.data.content.filter { newItem -> merged.none { it.id == newItem.id } })
            }
            return old.copy(
                data = old.data.copy(
                    content = mergedOldElements
                )
            )
        } else {
            // When either side is not a list, the newer content replaces the old entirely.
            return content
        }
    }
}
