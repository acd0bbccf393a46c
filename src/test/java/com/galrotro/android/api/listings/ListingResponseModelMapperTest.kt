/*
 * Parses listing responses with the standard Gson, passes them to ListingResponseModelMapper, and
 * checks the mapped listings and the response-level fields. The first test maps a plain listing
 * and a VIP one. Each failing test breaks exactly one consistency rule that the mapper enforces on
 * construction.
 */
package com.galrotro.android.api.listings

import com.galrotro.android.api.listings.model.ApiListingResponse
import com.galrotro.android.api.listings.model.DealQualityBucket
import com.galrotro.android.api.listings.model.EventSaleMode
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.api.listings.model.ReturnPolicy
import com.galrotro.android.api.listings.model.SeatLocation
import com.galrotro.android.gson.GalroTroGson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class ListingResponseModelMapperTest {

    /**
     * The extra text is spliced in before the closing brace, so it must begin with a comma.
     * Listing "b" repeats "rr", and the assertions expect the later value "Row 7" to be read.
     */
    private fun listing(id: String, extra: String = "") = """
        {"id": "$id", "m": "galrotro", "s": "101", "sr": "Sec 101", "r": "A", "rr": "", "gk": "g1", "gr": 1, "q": 2,
         "sp": [1, 2], "f": 5, "pf": 60, "sgp": 50, "sgd": 50, "dp": 55, "df": 5,
         "dq": {"b": 1, "dq": 7.5, "ddq": "Great deal", "ev": 3}, "mk": "s:101 r:A" $extra}
    """

    /**
     * The extra text lands before the response object's closing brace, so it can add fields or
     * repeat ones such as "markets" to replace them.
     */
    private fun response(listings: String, extra: String = "") = GalroTroGson.standardGson.fromJson(
        """
        {"availability": {"access_code_description": "", "has_remediation": false, "available_for_sale": true},
         "bucket_labels": {"1": "Great"}, "plural_bucket_labels": {}, "experiments": [{"experience_key": "flex_tickets", "experiment_name": "swaps"}],
         "best_seat_sort_enabled": true, "deal_quality": true, "promo_codes_enabled": false,
         "listings": [$listings],
         "markets": [{"name": "galrotro", "display_name": "GalroTro", "id": 1, "logos": {}, "status": {}, "characteristics": {},
                      "customer_service_info": {}}],
         "marks": [], "pretty_seller_names": {"galrotro": "GalroTro"}, "return_ineligible_text": "",
         "sale_modes": ["seated", "auction"],
         "seatviews": {"640": {"101": "small.jpg"}, "2048": {"101": "big.jpg"}},
         "static_map_uri_formats": {"row": "row/{key}", "section": "section/{key}"} $extra}
        """,
        ApiListingResponse::class.java,
    )

    @Test
    fun mapsAnApiListingResponseToListings() {
        val result = ListingResponseModelMapper(
            response(
                listing("a") + "," + listing("b", """, "rr": "Row 7", "ppt": "VIP", "ptl": "VIP", "ptd": "Lounge", "rp": 9"""),
                """, "return_policies": [{"id": 9, "eligible_for_return_until_utc": "2030-01-02T03:04:05",
                     "summary_display_title": "t", "summary_display_body": "b", "detail_display_title": "dt",
                     "rich_detail_display_body": "db"}]""",
            ),
        )

        // Destructuring takes the listings in input order, "a" then "b".
        val (plain, vip) = result.listings
        assertEquals("GalroTro", plain.market.prettySellerName)
        // With "rr" empty, the first listing becomes a Section; the second, with "Row 7", becomes
        // a SectionAndRow.
        assertEquals(SeatLocation.Section("101", "101", "Sec 101"), plain.seatLocation)
        assertEquals(DealQualityBucket.GREAT, plain.dealQuality.bucket)
        // The "2048" and "640" entries of seatviews, keyed by section "101", become w2048 and
        // w640.
        assertEquals("big.jpg", plain.seatViews?.w2048)
        assertEquals("small.jpg", plain.seatViews?.w640)
        // The first listing has no "rp", so it gets DontShow. The second has "rp": 9, which
        // matches the listed policy with id 9.
        assertEquals(ReturnPolicy.DontShow, plain.returnPolicy)
        assertEquals(BigDecimal("50"), plain.pricing.basePrice)
        assertEquals(55L, plain.pricing.displayAllInPrice)

        assertTrue(vip.seatLocation is SeatLocation.SectionAndRow)
        assertEquals(ListingsPackage.PackagePriceType.Vip, vip.priceType?.packagePriceType)
        // Both listings share "dq" bucket 1, which gives GREAT for the plain one, but a listing
        // with a package price type gets PACKAGE.
        assertEquals(DealQualityBucket.PACKAGE, vip.dealQuality.bucket)
        assertEquals(9L, (vip.returnPolicy as ReturnPolicy.Eligible).id)

        // The unrecognised "auction" becomes UNKNOWN instead of being dropped.
        assertEquals(listOf(EventSaleMode.SEATED, EventSaleMode.UNKNOWN), result.saleModes)
        assertEquals(mapOf(DealQualityBucket.GREAT to "Great"), result.bucketLabels)
        // Only the VIP listing has a price type, so the package set holds that single entry.
        assertEquals(setOf(vip.priceType), result.packages)
        assertEquals("row/{key}", result.rowMapUri)
        assertNull(result.primaryMarketLink)
    }

    /**
     * Listings name market "galrotro", but the markets list is emptied.
     */
    @Test(expected = IllegalStateException::class)
    fun listingsWithoutMarketsFail() {
        ListingResponseModelMapper(response(listing("a"), """, "markets": []"""))
    }

    /**
     * Display policy 4 has no entry among the return policies, which are absent here.
     */
    @Test(expected = IllegalArgumentException::class)
    fun aDisplayedReturnPolicyThatIsNotListedFails() {
        ListingResponseModelMapper(response(listing("a"), """, "display_return_policy_id": 4"""))
    }

    /**
     * Price type "Prime" comes with no "ptl" label.
     */
    @Test(expected = IllegalStateException::class)
    fun aPackageTypeWithoutItsLabelFails() {
        ListingResponseModelMapper(response(listing("a", """, "ppt": "Prime"""")))
    }

    /**
     * The map URI formats lack the "section" entry.
     */
    @Test(expected = IllegalArgumentException::class)
    fun aMissingMapUriFails() {
        ListingResponseModelMapper(response(listing("a"), """, "static_map_uri_formats": {"row": "row/{key}"}"""))
    }
}
