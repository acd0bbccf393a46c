package com.galrotro.android.buzzfeed.api.model

import com.galrotro.android.buzzfeed.api.BuzzfeedInternalController
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

/**
 * What one internal controller holds: its pages, the controller itself and the models of the lists
 * nested in its pages.
 */
data class BuzzfeedModel<Response : BuzzfeedResponse, Input, State>(
    val input: Input,
    val state: State,
    val topLevelResponses: List<Response>,
    val topLevelController: BuzzfeedInternalController<Response, Input, State>,
    val inners: List<BuzzfeedModel<Response, Input, State>>
)
