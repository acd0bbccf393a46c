package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.model.BuzzfeedContentList
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

/**
 * Builds the responses a controller starts from before anything is fetched.
 */
interface BuzzfeedResponseDelegate<Response : BuzzfeedResponse> {
    /** Wraps a list already received inside a parent response as the first page of its own controller */
    fun generateInitialResponse(buzzfeedContentList: BuzzfeedContentList<*, *>): Response

    /** The same response with its content removed */
    fun empty(response: Response): Response

    /** An empty response for a controller that has no response yet */
    fun mockEmpty(rootUrl: String?): Response
}
