package com.galrotro.android.sdk.sale.utilities

import com.galrotro.android.sdk.sale.MarketplaceNotifier
import com.galrotro.api.model.sales.Sale

/**
 * Notifier for hosts that show no notification of a marketplace sale.
 */
object NopMarketplaceNotifier : MarketplaceNotifier {
    /**
     * Every sale passed in is dropped; nothing is shown or stored.
     */
    override fun publishMarketplaceSaleNotification(sale: Sale) {
        // no notification
    }
}
