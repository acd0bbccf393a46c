package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import io.reactivex.Single

/**
 * Fetches one page of a feed from [url].
 */
interface BuzzfeedApi<Response : BuzzfeedResponse, Input> {
    /**
     * Emits exactly one page or an error, as a Single does.
     */
    fun getResponse(input: Input, url: String): Single<Response>
}
