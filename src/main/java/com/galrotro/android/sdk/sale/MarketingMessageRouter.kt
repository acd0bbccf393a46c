/*
 * Declares four Rx streams, one per marketing message kind (marketplace sales, listing creates,
 * updates and closes); SdkSalesModule takes an implementation and passes it to the marketplace
 * controller.
 */
package com.galrotro.android.sdk.sale

import com.galrotro.android.sdk.sale.model.MessageListingClosed
import com.galrotro.android.sdk.sale.model.MessageListingCreated
import com.galrotro.android.sdk.sale.model.MessageListingUpdated
import com.galrotro.android.sdk.sale.model.MessageMarketplaceSale
import rx.Observable

interface MarketingMessageRouter {
    fun observeMarketplaceSales(): Observable<MessageMarketplaceSale>
    fun observeListingCreates(): Observable<MessageListingCreated>
    fun observeListingUpdates(): Observable<MessageListingUpdated>
    fun observeListingCloses(): Observable<MessageListingClosed>
}
