/*
 * Defines the closed set of analytics actions that Android code can report: one case wraps a
 * platform-shared action, and a nested sealed group holds venue commerce events such as checkout,
 * menu, cart and purchase steps. Each commerce event carries the venue's domain slug, event id and
 * session origin, so a consumer can match every case exhaustively.
 */
package com.galrotro.analytics.core.model

import com.galrotro.domain.common.model.venue.commerce.SessionOrigin
import com.galrotro.domain.common.model.venue.commerce.VenueCommerceDirective

interface AndroidAnalyticsActionTarget : AnalyticsActionTarget<AndroidAnalyticsActionTarget.AnalyticsAction> {

  /**
   * Narrows the generic action type to this sealed hierarchy, so implementers can only report the
   * cases declared below.
   */
  override val action: AnalyticsAction

  sealed class AnalyticsAction : TargetActionModel {
    /**
     * Also implementing SharedAnalyticsActionTarget lets this wrapper be passed wherever a shared
     * target is expected, with its one `action` property satisfying both interfaces.
     */
    data class SharedAction(override val action: SharedAnalyticsActionTarget.AnalyticsAction) : AnalyticsAction(), SharedAnalyticsActionTarget

    /**
     * Being sealed, a `when` over these events is exhaustive, so a new subclass makes every such
     * `when` handle it.
     */
    sealed class VenueCommerce : AnalyticsAction() {

      data class CheckoutBegan(
        val domainSlug: String,
        val eventId: String,
        val sessionOrigin: SessionOrigin
      ) : VenueCommerce()

      data class CheckoutProgressUpdated(
        val domainSlug: String,
        val eventId: String,
        val sessionOrigin: SessionOrigin
      ) : VenueCommerce()

      data class MenuItemSelected(
        val domainSlug: String,
        val eventId: String,
        val itemCategory: String,
        val itemId: String,
        val itemName: String,
        val price: String,
        val variant: String,
        val sessionOrigin: SessionOrigin
      ) : VenueCommerce()

      /**
       * Money amounts are kept as strings with no numeric parsing here, while quantity is a Long
       * count.
       */
      data class CompletedPurchase(
        val discount: String,
        val domainSlug: String,
        val eventId: String,
        val orderId: String,
        val quantity: Long,
        val sessionOrigin: SessionOrigin,
        val tax: String,
        val tip: String,
        val total: String
      ) : VenueCommerce()

      data class ItemAddedToCart(
        val domainSlug: String,
        val eventId: String,
        val itemCategory: String,
        val itemId: String,
        val itemName: String,
        val price: String,
        val quantity: Long,
        val variant: String,
        val sessionOrigin: SessionOrigin
      ) : VenueCommerce()

      data class ItemRemovedFromCart(
        val domainSlug: String,
        val eventId: String,
        val itemCategory: String,
        val itemId: String,
        val itemName: String,
        val price: String,
        val quantity: Long,
        val variant: String,
        val sessionOrigin: SessionOrigin
      ) : VenueCommerce()

      /**
       * Unlike RootMenuItemShow, this also records the directive that the clicked item carried.
       */
      data class RootMenuItemActionClick(
        val directive: VenueCommerceDirective,
        val domainSlug: String,
        val eventId: String,
        val sessionOrigin: SessionOrigin
      ) : VenueCommerce()

      data class RootMenuItemShow(
        val domainSlug: String,
        val eventId: String,
        val sessionOrigin: SessionOrigin
      ) : VenueCommerce()
    }
  }
}
