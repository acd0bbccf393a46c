/*
 * Adapts EventTicket to the shared image store base class: it supplies the ticket's image URL,
 * pairs each cached URI Observable with its ticket in a ScreenshotTicketMeta, and leaves image URI
 * query parameters unchanged. The Picasso, scheduler factory and file manager arguments go
 * straight to the base class.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import android.net.Uri

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.image.AbstractDayOfEventImageStore
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.sebchlan.picassocompat.PicassoCompat

import io.reactivex.Observable

public class DefaultEventTicketScreenshotStore(
    picasso: PicassoCompat,
    schedulerFactory: RxSchedulerFactory2,
    fileManager: DayOfEventRepositoryFileManager
) : AbstractDayOfEventImageStore<EventTicket, ScreenshotTicketMeta>(
        picasso,
        schedulerFactory,
        fileManager
    ), EventTicketsScreenshotStore {
    /**
     * Null when the ticket has no image.
     */
    public override fun getImageUrl(item: EventTicket): String? = item.image?.url
    public override fun createImageMeta(item: EventTicket, cachedUri: Observable<Uri>): ScreenshotTicketMeta =
        ScreenshotTicketMeta(cachedUri, item)
    public override fun appendImageUriQueryParams(builder: Uri.Builder): Uri.Builder = builder
}
