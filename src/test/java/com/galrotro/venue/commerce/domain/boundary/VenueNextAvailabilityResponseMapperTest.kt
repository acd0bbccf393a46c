package com.galrotro.venue.commerce.domain.boundary

import com.galrotro.android.contract.CrashReporter
import com.galrotro.domain.common.model.venue.commerce.VenueCommerceDirective
import com.galrotro.domain.common.model.venue.commerce.VenueNextConfig.Directive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.lang.reflect.Proxy

class VenueNextAvailabilityResponseMapperTest {
    private val reported = mutableListOf<Throwable>()
    /**
     * Records the throwable passed to failsafe. Every call returns null.
     */
    private val crashReporter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CrashReporter::class.java)) { _, method, args ->
        if (method.name == "failsafe") reported += args[0] as Throwable
        null
    } as CrashReporter

    private fun map(directive: Directive?) =
        VenueNextAvailabilityResponseMapper.mapExternalDirectiveToInternalDirective(crashReporter, directive)

    @Test
    fun `availability directives map to the venue commerce screens they open`() {
        // A blank itemId counts as none, so this opens the menu rather than an item. eventId
        // becomes productId.
        assertEquals(VenueCommerceDirective.ExperienceMenu(productId = "42", menuId = "m-1"), map(Directive.Experiences(itemId = " ", menuId = "m-1", eventId = "42")))
        assertEquals(VenueCommerceDirective.ExperienceDetail(productId = "42", itemId = "i-7", menuId = "m-1"), map(Directive.Experiences(itemId = "i-7", menuId = "m-1", eventId = "42")))
        // Without an orderId the directive opens the list of orders. With one, it opens that
        // order's receipt.
        assertEquals(VenueCommerceDirective.MyOrders, map(Directive.OrderStatus(orderId = null, productType = Directive.OrderStatus.ProductType.FOOD)))
        assertEquals(VenueCommerceDirective.FoodReceipt("o-3"), map(Directive.OrderStatus(orderId = "o-3", productType = Directive.OrderStatus.ProductType.FOOD)))
        // Unknown opens nothing and is not reported, as the empty list below shows.
        assertNull(map(Directive.Unknown))
        assertEquals(emptyList<Throwable>(), reported)
    }

    @Test
    fun `directives missing the id they need open nothing and are reported`() {
        // A missing menuId, like a missing transfer itemId, opens nothing. Each is reported once.
        assertNull(map(Directive.Experiences(itemId = "i-7", menuId = null, eventId = "42")))
        assertNull(map(Directive.TransferStatus(itemId = null)))
        assertEquals(2, reported.size)
    }
}
