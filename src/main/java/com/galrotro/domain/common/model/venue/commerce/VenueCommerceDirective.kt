/*
 * Names the screen a venue commerce session opens on; the object cases need no data, while each
 * data class carries the ids that screen needs, such as an order id for a receipt or a menu id for
 * a menu.
 */
package com.galrotro.domain.common.model.venue.commerce

/**
 * The venue commerce screen a session opens on.
 */
sealed class VenueCommerceDirective {
    object Experiences : VenueCommerceDirective()
    /**
     * The product id may be null, but the menu id is always given.
     */
    data class ExperienceMenu(val productId: String?, val menuId: String) : VenueCommerceDirective()
    data class ExperienceDetail(val productId: String?, val itemId: String, val menuId: String) : VenueCommerceDirective()
    data class ExperienceRedemption(val orderId: String) : VenueCommerceDirective()
    data class TransferredExperienceRedemption(val transfer_item_id: String) : VenueCommerceDirective()
    data class FoodReceipt(val orderId: String) : VenueCommerceDirective()
    object MyOrders : VenueCommerceDirective()
    object Concessions : VenueCommerceDirective()
    object Food : VenueCommerceDirective()
    object Wallet : VenueCommerceDirective()
}
