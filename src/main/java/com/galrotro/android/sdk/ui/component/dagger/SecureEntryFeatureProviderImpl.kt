/*
 * Supplies a secure-entry feature that is switched off. It reports that it cannot handle secure
 * entry, ignores prep, reattach and toggle clicks, and exposes no toggle images or layout.
 */
package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.dayofevent.ui.view.shared.SecureEntryFeatureProvider
import io.reactivex.Observable

internal class SecureEntryFeatureProviderImpl : SecureEntryFeatureProvider {
    override fun prep(parent: EventTicketMsv, dataProvider: () -> SecureEntryFeatureProvider.Data) {
        // no-op
    }

    override fun reattach(parent: EventTicketMsv) {
        // no-op
    }

    override fun onToggleClicked() {
        // no-op
    }

    override val canHandleSecureEntry: Boolean get() = false
    /**
     * Observable.empty completes at once without emitting, so subscribers never receive a toggle
     * image.
     */
    override fun getToggleImageChanged(): Observable<SecureEntryFeatureProvider.ToggleImage> = Observable.empty()
    /**
     * -1 stands for "no layout" alongside canHandleSecureEntry being false.
     */
    override fun getLayoutRes(): Int = -1
}
