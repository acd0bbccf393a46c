/*
 * Supplies the strategies the inner feed controller is built with: state objects, URL lookup and
 * response construction. It also provides the empty outputs used when no user is logged in.
 * stateDelegate maps the generic states to this feed's state types and decides when to auto-load
 * more. urlDelegate reads the head and next URLs from list metadata. responseDelegate wraps
 * content lists into responses, and it or noTickets can produce empty placeholders.
 */
package com.galrotro.android.dayofevent.mytickets.api

import com.galrotro.android.buzzfeed.api.BuzzfeedResponseDelegate
import com.galrotro.android.buzzfeed.api.BuzzfeedUrlDelegate
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.api.model.BuzzfeedStateDelegate
import com.galrotro.android.buzzfeed.model.BuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState

/**
 * It is internal, so it is visible only within this module.
 */
internal object MyTicketsBuzzfeedDelegate {

    /**
     * Each getter returns a new state instance.
     */
    val stateDelegate = object : BuzzfeedStateDelegate<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedState> {
        override fun getNone() = MyTicketsBuzzfeedState.None()
        override fun getLoading() = MyTicketsBuzzfeedState.Loading()
        override fun getComplete() = MyTicketsBuzzfeedState.Complete()
        override fun getNoMoreNext() = MyTicketsBuzzfeedState.NoMoreNext()

        override fun getErrorReloading(throwable: Throwable) = MyTicketsBuzzfeedState.ErrorReloading(throwable = throwable)

        override fun getErrorLoadingMore(throwable: Throwable) = MyTicketsBuzzfeedState.ErrorLoadingMore(throwable = throwable)

        // Auto-loading happens only in None, Loading or Complete, and only when the first response
        // is flagged isLastInParent. An empty list or a missing flag gives false. Error states and
        // NoMoreNext always stop it.
        override fun shouldAutoLoadMore(responses: List<MyTicketsBuzzfeedResponse>, state: MyTicketsBuzzfeedState): Boolean {
            return when (state) {
                is MyTicketsBuzzfeedState.None,
                is MyTicketsBuzzfeedState.Loading,
                is MyTicketsBuzzfeedState.Complete -> {
                    // Return true if its the last child in the previous parent
                    return responses.firstOrNull()?.data?.isLastInParent ?: false
                }
                is MyTicketsBuzzfeedState.ErrorReloading -> false
                is MyTicketsBuzzfeedState.ErrorLoadingMore -> false
                is MyTicketsBuzzfeedState.NoMoreNext -> false
            }
        }
    }

    val urlDelegate = object : BuzzfeedUrlDelegate<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput> {
        // Throws ClassCastException if the prior output is another list type. Missing meta gives a
        // null head URL.
        override fun getHeadUrl(
            input: MyTicketsBuzzfeedInput,
            priorOutput: BuzzfeedContentList<*, *>
        ) = (priorOutput as MyTicketsBuzzfeedContentList).meta?.headUrl

        // The next URL comes from the last response. With no prior responses it is null.
        override fun getNextUrl(
            input: MyTicketsBuzzfeedInput,
            priorResponses: List<MyTicketsBuzzfeedResponse>
        ) = priorResponses.lastOrNull()?.data?.meta?.nextUrl
    }

    val responseDelegate = object : BuzzfeedResponseDelegate<MyTicketsBuzzfeedResponse> {
        // The cast fails on any other content list type.
        override fun generateInitialResponse(buzzfeedContentList: BuzzfeedContentList<*, *>): MyTicketsBuzzfeedResponse {
            return MyTicketsBuzzfeedResponse(buzzfeedContentList as MyTicketsBuzzfeedContentList)
        }

        // Keeps the wrapper, metadata and display info, and clears only the innermost content list
        // through nested copies.
        override fun empty(response: MyTicketsBuzzfeedResponse): MyTicketsBuzzfeedResponse {
            return response.copy(
                data = response.data.copy(
                    data = response.data.data.copy(
                        content = emptyList()
                    )
                )
            )
        }

        override fun mockEmpty(rootUrl: String?): MyTicketsBuzzfeedResponse {
            return defaultEmptyResponse(rootUrl)
        }
    }

    /**
     * Returns an output with no responses. Its default NoMoreNext state means shouldAutoLoadMore
     * returns false for it.
     */
    fun noTickets(
        input: MyTicketsBuzzfeedInput = MyTicketsBuzzfeedInput(),
        state: MyTicketsBuzzfeedState = MyTicketsBuzzfeedState.NoMoreNext()
    ) = BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>(input, state, emptyList(), emptyList())

    /**
     * Builds an empty list whose head URL is rootUrl, so getHeadUrl on it returns that root.
     */
    fun defaultEmptyResponse(rootUrl: String?): MyTicketsBuzzfeedResponse {
        return MyTicketsBuzzfeedResponse(
            MyTicketsBuzzfeedContentList(
                "",
                null,
                MyTicketsBuzzfeedList(emptyList(), MyTicketsBuzzfeedList.DisplayInfo()),
                MyTicketsBuzzfeedContentList.Meta(headUrl = rootUrl),
                null
            )
        )
    }
}
