/*
 * Fetches one event's widgets through the core API as an RxJava 2 Single, stamping the requested
 * event id on the response and dropping null widgets.
 */
package com.galrotro.android.dayofevent.widgets.api

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Single

internal class WidgetsApiImpl(private val api: CoreGalroTroApi) : WidgetsApi {

    /**
     * The eventId argument overwrites whatever eventId the server response carried.
     */
    override fun response(eventId: String, refreshCount: Long?): Single<WidgetsResponse> =
        RxJavaInterop.toV2Single(api.widgets(eventId))
            .map { it.copy(eventId = eventId) }
            // drop null widgets left behind by entries that could not be parsed
            .map { it.copy(widgets = it.widgets.filterNotNull()) }
}
