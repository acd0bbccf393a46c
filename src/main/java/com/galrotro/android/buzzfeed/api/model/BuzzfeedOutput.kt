package com.galrotro.android.buzzfeed.api.model

import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

/**
 * The pages of a list with the state of its loading, and the outputs of the lists nested in them.
 */
data class BuzzfeedOutput<Response : BuzzfeedResponse, Input, State>(
    val input: Input,
    val state: State,
    val topLevelResponses: List<Response>,
    val innersResponses: List<BuzzfeedOutput<Response, Input, State>>
)
