/*
 * Pairs a ticket with an Observable of its cached screenshot URI, as built by the screenshot
 * store.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import android.net.Uri

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket

import io.reactivex.Observable

public data class ScreenshotTicketMeta(
    val screenshotUri: Observable<Uri>,
    val ticket: EventTicket
)
