package com.galrotro.android.sdk.sale.utilities

import com.galrotro.android.sdk.sale.SaleAnalytics

/**
 * Sale analytics for hosts that track nothing.
 */
object NopSaleAnalytics : SaleAnalytics
