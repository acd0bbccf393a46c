package com.galrotro.api.model.transactions

import android.os.Parcel
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PrelistInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Models read from the API survive being parcelled, as they are when a screen saves its state (the sale screen keeps
 * its prelist info in its saved state).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TransactionsParcelTest {

    /**
     * Writes the value to a parcel and reads it back through its creator. This is the same path
     * saved screen state takes.
     */
    private inline fun <reified T> roundTrip(value: android.os.Parcelable, creator: android.os.Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // The write leaves the position at the end, so it is rewound before reading.
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            // The parcel is recycled in finally, so it is released even when reading throws.
            parcel.recycle()
        }
    }

    @Test
    fun prelistInfoKeepsItsPayoutMethods() {
        val info = GalroTroGson.standardGson.fromJson(
            """{"max_quantity": 4, "recoupment_required": true, "price_per_ticket_mode": "payout",
                "payout_methods": [{"id": "p1", "status": "active", "funding": {"type": "sro_account_credit"},
                                    "date_of_birth": "1990-05-17"},
                                   {"id": "p2", "funding": {"type": "bank"}}, {"id": "p3", "funding": {"type": "email"}},
                                   {"id": "p4", "funding": {"type": "phone"}}, {"id": "p5", "funding": {"type": "venmo"}}]}""",
            PrelistInfo::class.java,
        )

        val restored = roundTrip(info, PrelistInfo.CREATOR)

        // With payout methods cleared, every other field must survive the round trip unchanged.
        assertEquals(info.copy(payoutMethods = null), restored.copy(payoutMethods = null))
        val methods = restored.payoutMethods!!
        // Each method must match apart from its funding. The funding is taken from the restored
        // copy and is checked by type below.
        assertEquals(info.payoutMethods!!.zip(methods) { read, kept -> read.copy(funding = kept.funding) }, methods)
        val types = listOf(PayoutMethodFundingType.SRO_ACCOUNT_CREDIT, PayoutMethodFundingType.BANK, PayoutMethodFundingType.EMAIL,
            PayoutMethodFundingType.PHONE, PayoutMethodFundingType.VENMO)
        // Every funding type appears once, so each of its subtypes is parcelled.
        assertEquals(types, info.payoutMethods!!.map { it.funding.type })
        assertEquals(types, methods.map { it.funding.type })
        // The pricing mode comes back with the name it was read from.
        assertEquals("payout", restored.pricingMode.serializedName)
    }
}
