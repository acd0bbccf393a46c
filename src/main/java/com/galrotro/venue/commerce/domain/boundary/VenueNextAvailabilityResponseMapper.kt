/*
 * Turns backend commerce directives into in-app navigation directives, and declares a mapping from
 * availability responses to remote-controlled menu items. The companion holds a standalone
 * directive mapper that takes its crash reporter as an argument. Each directive subtype selects
 * one target, and optional ids choose between a detail screen and a list fallback. A missing
 * required id is reported to the crash reporter and yields null instead of throwing.
 */
package com.galrotro.venue.commerce.domain.boundary

import com.galrotro.android.contract.CrashReporter
import com.galrotro.domain.common.model.venue.commerce.RemoteControlledMenuItem
import com.galrotro.domain.common.model.venue.commerce.VenueCommerceDirective
import com.galrotro.domain.common.model.venue.commerce.VenueNextConfig
import com.galrotro.kotlin.extensions.exhaustive
import com.galrotro.venue.commerce.api.galrotro.VenueNextAvailabilityResponse

/**
 * Maps [VenueNextAvailabilityResponse]s from the GalroTro backend into the corresponding
 * [RemoteControlledMenuItem]s.
 */
public interface VenueNextAvailabilityResponseMapper {

  public fun mapExternalDirectiveToInternalDirective(
    directive: VenueNextConfig.Directive?,
  ): VenueCommerceDirective?

  public fun mapToButtons(
    response: VenueNextAvailabilityResponse,
  ): List<RemoteControlledMenuItem>

  public companion object {

    // Returns null for a null, unknown or incomplete directive, so callers must handle the
    // no-navigation case; the crash reporter is called only for the two required-id failures
    // below.
    public fun mapExternalDirectiveToInternalDirective(
      crashReporter: CrashReporter,
      directive: VenueNextConfig.Directive?,
    ): VenueCommerceDirective? {
      return when (directive) {
        is VenueNextConfig.Directive.Experiences -> {
          val menuId = directive.menuId ?: run {
            crashReporter.failsafe(
              RuntimeException("menuId is required"),
            )
            // This return exits the whole function from inside run, so a missing menuId skips
            // building either experience directive.
            return null
          }
          val itemId = directive.itemId

          // A blank id such as "  " counts as absent here, so it opens the menu list rather than a
          // detail page for an empty item.
          if (itemId.isNullOrBlank()) {
            // Shows the menu list
            VenueCommerceDirective.ExperienceMenu(
              productId = directive.eventId,
              menuId = menuId,
            )
          } else {
            // Shows details for specific item
            VenueCommerceDirective.ExperienceDetail(
              productId = directive.eventId,
              itemId = itemId,
              menuId = menuId,
            )
          }
        }

        is VenueNextConfig.Directive.Menu -> {
          when (directive.productType) {
            VenueNextConfig.Directive.Menu.ProductType.EXPERIENCE -> {
              // Without a menuId the directive falls back to the general experiences list rather
              // than failing.
              directive.menuId?.let {
                VenueCommerceDirective.ExperienceMenu(
                  productId = null,
                  menuId = it,
                )
              } ?: VenueCommerceDirective.Experiences
            }

            // An absent product type yields no directive and, unlike a missing id, is not
            // reported.
            null -> null
          }
        }

        is VenueNextConfig.Directive.OrderStatus -> {
          when (directive.productType) {
            VenueNextConfig.Directive.OrderStatus.ProductType.EXPERIENCE -> {
              // A missing order id degrades to the order list instead of being reported, for both
              // experience and food orders.
              directive.orderId?.let {
                VenueCommerceDirective.ExperienceRedemption(
                  orderId = it,
                )
              } ?: VenueCommerceDirective.MyOrders
            }

            VenueNextConfig.Directive.OrderStatus.ProductType.FOOD -> {
              directive.orderId?.let {
                VenueCommerceDirective.FoodReceipt(
                  orderId = it,
                )
              } ?: VenueCommerceDirective.MyOrders
            }

            null -> null
          }
        }

        is VenueNextConfig.Directive.Concessions -> VenueCommerceDirective.Concessions
        is VenueNextConfig.Directive.Food -> VenueCommerceDirective.Food
        is VenueNextConfig.Directive.Wallet -> VenueCommerceDirective.Wallet
        is VenueNextConfig.Directive.MyOrders -> VenueCommerceDirective.MyOrders
        is VenueNextConfig.Directive.TransferStatus -> directive.itemId?.let {
          VenueCommerceDirective.TransferredExperienceRedemption(
            transfer_item_id = it,
          )
        } ?: run {
          // Unlike order status, a transfer without an item id has no fallback screen, so it is
          // reported and mapped to null.
          crashReporter.failsafe(
            RuntimeException("itemId is required"),
          )
          null
        }
        is VenueNextConfig.Directive.Unknown -> null

        // A null directive maps to null; the trailing exhaustive keeps this when exhaustive
        // over every directive subtype.
        null -> null
      }.exhaustive
    }
  }
}
