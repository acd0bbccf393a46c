package com.galrotro.android.epoxy

import com.airbnb.epoxy.SimpleEpoxyController

/**
 * A [SimpleEpoxyController] that drops models whose id repeats an earlier one instead of
 * crashing; the dropped duplicates go to [NoDuplicateSimpleEpoxyControllerErrorHandler].
 */
open class NoDuplicateSimpleEpoxyController : SimpleEpoxyController() {
    init {
        // Set at construction, so duplicates are filtered from the first model build onward.
        setFilterDuplicates(true)
    }

    override fun onExceptionSwallowed(exception: RuntimeException) {
        NoDuplicateSimpleEpoxyControllerErrorHandler(null, exception, false)
    }
}
