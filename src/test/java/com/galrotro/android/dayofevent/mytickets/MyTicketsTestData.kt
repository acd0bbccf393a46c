/*
 * Builders for My Tickets feed content, shared by the transformer and presenter tests. list,
 * pointer, transfer and prompt each fill a content type's many constructor fields with fixed
 * values, taking the id from their argument. output wraps lists into a BuzzfeedOutput that holds a
 * root response whose content is those lists, plus one inner output per list. The tests identify
 * content by these ids: "pointer-1" comes from pointer("1") and "transfer-t1" from transfer("t1").
 */
package com.galrotro.android.dayofevent.mytickets

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContent
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsEventTicketPointerData

/**
 * My Tickets content as the feed sends it, built in code.
 */
object MyTicketsTestData {

    /**
     * The content goes into a MyTicketsBuzzfeedList whose display info carries header, and a null
     * header gives a list without one. The style is always "list_vertical", and cache defaults to
     * false.
     */
    fun list(id: String, vararg content: MyTicketsBuzzfeedContent, header: String? = null, cache: Boolean = false) =
        MyTicketsBuzzfeedContentList(
            id = id,
            type = null,
            data = MyTicketsBuzzfeedList(content.toList(), MyTicketsBuzzfeedList.DisplayInfo(header)),
            meta = MyTicketsBuzzfeedContentList.Meta(cache = cache),
            localMetadata = null,
            rawDataType = "list",
            rawStyleType = "list_vertical",
        )

    /**
     * The id is "pointer-" plus eventId. The style becomes rawStyleType, which is "compact" by
     * default; the transformer test passes "featured". prefetch and eventId are the first and
     * fourth positional fields of the pointer data.
     */
    fun pointer(eventId: String, style: String = "compact", prefetch: Boolean = false, cache: Boolean = false) =
        MyTicketsBuzzfeedContentEventTicketsPointer(
            id = "pointer-$eventId",
            type = null,
            localMetadata = null,
            meta = MyTicketsBuzzfeedContent.MetaDefault(cache = cache),
            data = MyTicketsEventTicketPointerData(prefetch, null, null, eventId, null),
            rawDataType = "event_tickets_pointer",
            rawStyleType = style,
        )

    /**
     * The id is "transfer-" plus transferId, and the bare transferId also goes into data, which is
     * what the transformer matches against pendingAccepts. Every other field is fixed.
     */
    fun transfer(transferId: String) = MyTicketsBuzzfeedContentTransferIncoming(
        id = "transfer-$transferId",
        type = null,
        meta = null,
        data = MyTicketsBuzzfeedContentTransferIncoming.Data(
            displayInfo = MyTicketsBuzzfeedContentTransferIncoming.Data.DisplayInfo(null, null),
            event = MyTicketsBuzzfeedContentTransferIncoming.Data.Event("7", null, null),
            transferId = transferId,
            actions = null,
            ticketGroupId = null,
            acknowledgements = null,
            type = null,
            sender = "Sam",
            payment = null,
            signature = "signature",
        ),
        rawDataType = "transfer_incoming",
    )

    /**
     * Unlike the other builders, the id is used unprefixed, so excludedContentIds can name a
     * prompt directly, as in "dismissed".
     */
    fun prompt(id: String) = MyTicketsBuzzfeedContentPrompt(
        id = id,
        type = null,
        localMetadata = null,
        meta = null,
        data = MyTicketsBuzzfeedContentPrompt.Data(null, null, null),
        rawDataType = "prompt",
    )

    /**
     * The output of a feed whose root holds [lists], each with its own inner output, as the
     * controllers build it.
     */
    fun output(
        state: MyTicketsBuzzfeedState,
        vararg lists: MyTicketsBuzzfeedContentList,
        rootId: String = "my_tickets",
    ): BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> {
        // The root is a list named rootId whose content is the given lists, with its style cleared
        // to null; the presenter test's feed() builds the same shape.
        val root = MyTicketsBuzzfeedResponse(list(rootId, *lists).copy(rawStyleType = null))
        // Content types are assigned on the root's data only, before it is wrapped; the inner
        // responses built below get no such call.
        root.data.assignContentTypes()
        // Arguments: input, state, top-level responses (the root), then inner outputs. Each inner
        // output wraps one list with the same state and no inners of its own, and the presenter
        // test reads content ids back from these inners.
        return BuzzfeedOutput(
            MyTicketsBuzzfeedInput(),
            state,
            listOf(root),
            lists.map { BuzzfeedOutput(MyTicketsBuzzfeedInput(), state, listOf(MyTicketsBuzzfeedResponse(it)), emptyList()) },
        )
    }
}
