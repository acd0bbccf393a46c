package com.galrotro.android.dayofevent.ticketsale.listonseatgeek.analytics

import com.galrotro.android.dayofevent.api.model.core.internal.ListOnGalroTroRequest

/**
 * The events of the sheet that offers to list a marketplace listing on GalroTro too.
 */
interface ListOnGalroTroAnalytics {
    /**
     * Every event carries the analytics data of the request that opened the sheet. Success adds
     * the new listing's id, and an error adds the API code and a nullable message.
     */
    fun onUpsellSellItemShow(analyticsData: ListOnGalroTroRequest.Analytics)
    fun onUpsellSellItemClick(analyticsData: ListOnGalroTroRequest.Analytics)
    fun onUpsellSellCreateSubmit(analyticsData: ListOnGalroTroRequest.Analytics)
    fun onUpsellSellCreateSuccess(listingId: String, analyticsData: ListOnGalroTroRequest.Analytics)
    fun onUpsellSellCreateError(code: Long, message: String?, analyticsData: ListOnGalroTroRequest.Analytics)
}
