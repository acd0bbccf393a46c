/*
 * Contract for a secure-entry feature that supplies its layout, emits the toggle image to show,
 * handles toggle clicks, and binds to an EventTicketMsv, pulling the ticket and display flags from
 * a Data supplier.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket

import io.reactivex.Observable

interface SecureEntryFeatureProvider {
    enum class ToggleImage {
        PDF_417, QR, HIDE
    }

    fun getLayoutRes(): Int

    val canHandleSecureEntry: Boolean

    fun getToggleImageChanged(): Observable<ToggleImage>

    fun onToggleClicked()

    fun prep(parent: EventTicketMsv, dataProvider: () -> Data)

    fun reattach(parent: EventTicketMsv)

    data class Data(
        val ticket: EventTicket?,
        val fullScreen: Boolean,
        val brightnessModeEnabled: Boolean,
    )

}
