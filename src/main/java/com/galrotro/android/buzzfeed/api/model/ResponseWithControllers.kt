package com.galrotro.android.buzzfeed.api.model

import com.galrotro.android.buzzfeed.api.BuzzfeedInternalController
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

/**
 * A page together with the controllers of the lists it contains, keyed by list id.
 */
data class ResponseWithControllers<Response : BuzzfeedResponse, Input, State>(
    val response: Response,
    val controllers: Map<String, BuzzfeedInternalController<Response, Input, State>>
)
