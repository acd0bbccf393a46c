package com.galrotro.android.buzzfeed.api.model

import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

/**
 * The pages loaded so far for one list, in load order, with the input and state they were loaded
 * with.
 */
data class ResponseHolder<Response : BuzzfeedResponse, Input, State>(
    val input: Input,
    val state: State,
    val responses: List<ResponseWithControllers<Response, Input, State>>
) {
    /**
     * Starts with one page. rootId reads the first page, and first() throws on an empty responses
     * list.
     */
    constructor(input: Input, state: State, response: ResponseWithControllers<Response, Input, State>) :
        this(input, state, listOf(response))

    /** The id of the list that the first page holds */
    val rootId: String
        get() = responses.first().response.data.id

    /**
     * Drops the controllers and keeps the pages in load order.
     */
    val responsesWithoutControllers: List<Response>
        get() = responses.map { it.response }
}
