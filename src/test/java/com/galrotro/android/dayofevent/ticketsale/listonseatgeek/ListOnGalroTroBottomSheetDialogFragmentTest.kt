package com.galrotro.android.dayofevent.ticketsale.listonseatgeek

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.dayofevent.api.model.core.internal.ListOnGalroTroRequest
import com.galrotro.android.dayofevent.ticketsale.R
import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.transfer.awaitUntil
import com.galrotro.android.transfer.connectWifi
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ListOnGalroTroBottomSheetDialogFragmentTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java)
        .apply { get().setTheme(com.galrotro.android.ui.R.style.SgSdkTheme) }.setup().get()
    private val stand = SdkOnApiStub(activity.application)

    @After
    fun shutdown() = stand.shutdown()

    @Test
    fun aListingOnThePartnersExchangeIsAlsoListedOnTheMarketplace() {
        connectWifi()
        val listing = JsonObject().apply {
            addProperty("id", "l-upsell")
            addProperty("status", "open")
            addProperty("quantity", 2)
            addProperty("price_per_ticket", BigDecimal("45.00"))
            add("user_marketplace_ids", JsonArray().apply { add("nfl_ticket_exchange") })
            add("ticket_ids", JsonArray())
        }
        stand.api.sales.listings += listing

        ListOnGalroTroBottomSheetDialogFragment.create(
            ListOnGalroTroRequest(
                "l-upsell", listOf(MarketplaceId.NFL_TICKET_EXCHANGE),
                ListOnGalroTroRequest.Analytics(
                    ListOnGalroTroRequest.AnalyticsOrigin.NFL_UPSELL, 5301, BigDecimal("45.00"), 2, null, null, "tg-5301-1",
                ),
            ),
        ).show(activity.supportFragmentManager, ListOnGalroTroBottomSheetDialogFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = activity.supportFragmentManager.findFragmentByTag(ListOnGalroTroBottomSheetDialogFragment.TAG)!!
        sheet.requireView().findViewById<View>(R.id.button_positive).performClick()
        awaitUntil({ sheet.isAdded }) { !it }

        assertEquals(listOf("galrotro_open", "nfl_ticket_exchange"), listing.getAsJsonArray("user_marketplace_ids").map { it.asString })
        assertEquals("the sheet closes once listed", false, sheet.isAdded)
    }
}
