package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.model.BuzzfeedContentList
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

/**
 * Tells the controllers where a list starts and where its next page is; a null url means there is
 * none.
 */
interface BuzzfeedUrlDelegate<Response : BuzzfeedResponse, Input> {
    /**
     * The head url comes from the content list already held, while getNextUrl looks at every page
     * loaded so far.
     */
    fun getHeadUrl(input: Input, priorOutput: BuzzfeedContentList<*, *>): String?

    fun getNextUrl(input: Input, priorResponses: List<Response>): String?
}
