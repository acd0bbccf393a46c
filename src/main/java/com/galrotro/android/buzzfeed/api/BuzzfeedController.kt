package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import io.reactivex.Observable

/**
 * A feed: its [output] and the requests that change it. Calls without a list id act on the root
 * list.
 */
interface BuzzfeedController<Response : BuzzfeedResponse, Input, State> : BuzzfeedPaginatedController<Input> {
    /**
     * Each emission holds the root list together with the outputs of its nested lists.
     */
    val output: Observable<BuzzfeedOutput<Response, Input, State>>

    fun reload()

    fun reload(input: Input)

    /**
     * The list id picks a nested list, and that list's controller takes the call.
     */
    fun reload(listId: String)

    fun reload(listId: String, input: Input)

    fun clear()

    fun clear(input: Input)

    fun clear(listId: String)

    fun clear(listId: String, input: Input)
}
