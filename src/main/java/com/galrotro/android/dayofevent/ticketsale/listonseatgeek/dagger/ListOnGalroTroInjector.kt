package com.galrotro.android.dayofevent.ticketsale.listonseatgeek.dagger

import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.analytics.ListOnGalroTroAnalytics
import com.galrotro.android.sdk.sale.MarketplaceController

/**
 * What the list-on-GalroTro view model takes from the SDK's component.
 */
interface ListOnGalroTroInjector {
    /**
     * Whatever implements this must provide both members; adding one here means the component must
     * supply it too.
     */
    val marketplaceController: MarketplaceController
    val listOnGalroTroAnalytics: ListOnGalroTroAnalytics
}
