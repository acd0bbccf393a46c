package com.galrotro.android.dayofevent.widgets.api

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import io.reactivex.Single

/**
 * The widgets endpoint of an event. refreshCount is accepted for symmetry with the event tickets
 * endpoint.
 */
interface WidgetsApi {
    /**
     * refreshCount may be null, but the event id is required.
     */
    fun response(eventId: String, refreshCount: Long?): Single<WidgetsResponse>
}
