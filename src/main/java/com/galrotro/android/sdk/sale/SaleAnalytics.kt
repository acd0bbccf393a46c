package com.galrotro.android.sdk.sale

/**
 * The host's analytics for sales, handed to the SDK by the builder.
 */
interface SaleAnalytics
