package com.galrotro.android.buzzfeed.model

/**
 * One page of a buzzfeed api response; its [data] is the content list the page holds.
 */
abstract class BuzzfeedResponse {
    /**
     * ResponseHolder.rootId reads this list's id from the first page.
     */
    abstract val data: BuzzfeedContentList<*, *>
}
