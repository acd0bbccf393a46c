/*
 * Single callback for publishing a notification about a marketplace sale.
 */
package com.galrotro.android.sdk.sale

import com.galrotro.api.model.sales.Sale

interface MarketplaceNotifier {
    fun publishMarketplaceSaleNotification(sale: Sale)
}
