/*
 * Decorates a BuzzfeedApi so each fetched response has its types assigned in place before
 * subscribers receive it, while the request itself passes through unchanged.
 */
package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import io.reactivex.Single

internal class BuzzfeedApiWrapper<Response : BuzzfeedResponse, Input>(
    private val buzzfeedApi: BuzzfeedApi<Response, Input>
) : BuzzfeedApi<Response, Input> {
    override fun getResponse(input: Input, url: String): Single<Response> =
        buzzfeedApi.getResponse(input, url).map {
            (it.data as? BuzzfeedContent<*, *>)?.assignTypes()
            it.data.assignContentTypes()
            // The same response instance is emitted, now mutated, rather than a copy.
            it
        }
}
