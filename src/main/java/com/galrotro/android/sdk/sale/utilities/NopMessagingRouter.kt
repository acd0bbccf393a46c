/*
 * MarketingMessageRouter whose streams all complete at once without emitting, so subscribers get
 * no messages and no errors. It can stand in wherever a router is needed, such as SdkSalesModule's
 * constructor.
 */
package com.galrotro.android.sdk.sale.utilities

import com.galrotro.android.sdk.sale.MarketingMessageRouter
import com.galrotro.android.sdk.sale.model.MessageListingClosed
import com.galrotro.android.sdk.sale.model.MessageListingCreated
import com.galrotro.android.sdk.sale.model.MessageListingUpdated
import com.galrotro.android.sdk.sale.model.MessageMarketplaceSale
import rx.Observable

/**
 * As an object it has one shared instance for every caller, and it holds no state.
 */
object NopMessagingRouter : MarketingMessageRouter {
    override fun observeMarketplaceSales(): Observable<MessageMarketplaceSale> = Observable.empty()
    override fun observeListingCreates(): Observable<MessageListingCreated> = Observable.empty()
    override fun observeListingUpdates(): Observable<MessageListingUpdated> = Observable.empty()
    override fun observeListingCloses(): Observable<MessageListingClosed> = Observable.empty()
}
