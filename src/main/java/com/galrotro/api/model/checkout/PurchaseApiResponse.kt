package com.galrotro.api.model.checkout

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.response.meta.Meta

/**
 * What a purchase call answers: the purchase, or the errors that stopped it, with what the market
 * offers for it.
 */
interface PurchaseApiResponse : ApiErrorProvider<ApiError> {
    /**
     * Null when the purchase did not go through; the errors then come from ApiErrorProvider.
     */
    fun getPurchase(): Purchase?
    fun getMeta(): Meta?
    fun getSplits(): List<Int>?
    fun getMarketSpecificFields(): PurchaseSummaryMarketSpecificFields?
    fun getAvailableDeliveryMethods(): List<PurchaseDelivery>?
}
