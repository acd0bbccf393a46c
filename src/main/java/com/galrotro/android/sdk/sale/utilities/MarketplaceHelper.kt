/*
 * Builds a readable list of marketplace names for a set of ids, joined with the localized word for
 * "and".
 */
package com.galrotro.android.sdk.sale.utilities

import android.content.Context
import com.galrotro.android.sdk.sale.R
import com.galrotro.domain.common.model.tickets.Marketplace
import com.galrotro.domain.common.model.tickets.MarketplaceId
import kotlin.jvm.JvmStatic

object MarketplaceHelper {
    @JvmStatic
    fun getUserVisibleMarketplaceNames(context: Context, marketplaces: List<Marketplace>, marketplaceIds: List<MarketplaceId>): String {
        // Names follow the order of marketplaceIds. Ids with no matching marketplace are dropped,
        // and a repeated id yields its name twice.
        val marketplaceNamesMap = marketplaceIds.map { marketplaceId ->
            marketplaces.firstOrNull { it.id == marketplaceId }
        }.filterNotNull().map {
            it.name
        }

        // With names A, B and C this gives "A, B and C": joinToString's default separator is ", ",
        // and there is no comma before the final word.
        return if (marketplaceNamesMap.size > 2) {
            "${marketplaceNamesMap.subList(0, marketplaceNamesMap.size - 1).joinToString()} ${context.getString(R.string.sge_and)} ${marketplaceNamesMap[marketplaceNamesMap.size - 1]}"
        } else if (marketplaceNamesMap.size == 2) {
            "${marketplaceNamesMap[0]} ${context.getString(R.string.sge_and)} ${marketplaceNamesMap[1]}"
        } else if (marketplaceNamesMap.size == 1) {
            marketplaceNamesMap[0] ?: ""
        } else {
            ""
        }
    }
}
