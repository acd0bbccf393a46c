/*
 * Turns a raw listings API response into the app's ListingsResponse. It first builds lookup tables
 * from the response's side collections: markets by name, eligible return policies by id, seat-view
 * images by section key, and spatial collections taken from the pills. It then maps each listing,
 * resolving its market, return policy, seat views, seat details and collections against those
 * tables. Finally it assembles the top-level result. Extension helpers below convert package
 * types, experiments and deal quality, and translate deal-quality bucket codes 0–9 in both
 * directions.
 */
package com.galrotro.android.api.listings

import com.galrotro.android.api.listings.model.AdaInfo
import com.galrotro.android.api.listings.model.ApiDealQuality
import com.galrotro.android.api.listings.model.ApiExperiment
import com.galrotro.android.api.listings.model.ApiListing
import com.galrotro.android.api.listings.model.ApiListingResponse
import com.galrotro.android.api.listings.model.ApiPillFilter
import com.galrotro.android.api.listings.model.DealQuality
import com.galrotro.android.api.listings.model.DealQualityBucket
import com.galrotro.android.api.listings.model.EventSaleMode
import com.galrotro.android.api.listings.model.Experiment
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ListingMark
import com.galrotro.android.api.listings.model.ListingWarning
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.api.listings.model.MapKey
import com.galrotro.android.api.listings.model.Market
import com.galrotro.android.api.listings.model.ObstructedViewInfo
import com.galrotro.android.api.listings.model.Pill
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.android.api.listings.model.Pricing
import com.galrotro.android.api.listings.model.ReturnPolicy
import com.galrotro.android.api.listings.model.SeatDetail
import com.galrotro.android.api.listings.model.SeatInfo
import com.galrotro.android.api.listings.model.SeatLocation
import com.galrotro.android.api.listings.model.SeatViews
import com.galrotro.android.gson.ApiDateMapper
import com.galrotro.android.gson.adapter.ModelMapper
import java.math.BigDecimal

/**
 * Holds no state, so each call to invoke works only from its argument and can be reused freely.
 */
public object ListingResponseModelMapper : ModelMapper<ApiListingResponse, ListingsResponse> {
    override fun invoke(from: ApiListingResponse): ListingsResponse {
        // Every listing is later resolved to a market by name with a non-null assertion, so an
        // absent or empty market list is rejected up front with an IllegalStateException instead
        // of a bare null-pointer failure.
        if (from.listings.isNotEmpty() && (from.markets == null || from.markets.isEmpty())) {
            throw IllegalStateException("Markets shouldn't be empty if listings isn't empty")
        }

        // Markets are keyed by name, because listings refer to their market by name. If two
        // markets share a name, toMap keeps the last one. prettySellerName stays null when the
        // response has no entry for that name.
        val marketsMap: Map<String, Market> = from.markets
            ?.map { market ->
                market.name to Market(
                    logos = market.logos,
                    marketStatus = market.marketStatus,
                    displayName = market.displayName,
                    name = market.name,
                    id = market.id,
                    characteristics = market.marketCharacteristics,
                    customerService = market.customerServiceInfo,
                    prettySellerName = from.prettySellerNames[market.name]
                )
            }
            ?.toMap()
            .orEmpty()

        // Policies are keyed by id for the per-listing and displayed-policy lookups below; with
        // duplicate ids the last entry wins.
        val eligibleReturnPolicies: Map<Long, ReturnPolicy.Eligible> = from.returnPolicies
            ?.map { policy ->
                policy.id to ReturnPolicy.Eligible(
                    id = policy.id,
                    returnUntil = ApiDateMapper.toDate(policy.eligibleForReturnUntilUtc),
                    summaryDisplayTitle = policy.summaryDisplayTitle,
                    summaryDisplayBody = policy.summaryDisplayBody,
                    detailDisplayTitle = policy.detailDisplayTitle,
                    detailDisplayBody = policy.richDetailDisplayBody,
                )
            }
            ?.toMap()
            .orEmpty()

        // When a displayed policy id is present it must resolve, or requireNotNull throws
        // IllegalArgumentException. Without an id, non-empty ineligible text gives Ineligible, and
        // otherwise the policy is DontShow.
        val displayReturnPolicy: ReturnPolicy =
            from.displayReturnPolicyId
                ?.let {
                    requireNotNull(eligibleReturnPolicies[it]) {
                        "Displayed return policy id must be in return policies list"
                    }
                }
                ?: when {
                    from.returnIneligibleText.isNotEmpty() -> ReturnPolicy.Ineligible(from.returnIneligibleText)
                    else -> ReturnPolicy.DontShow
                }

        // seatviews maps a width key to a map of section key to image. Section keys are gathered
        // across all widths, then each is looked up under "640" and "2048" only. Example: if "640"
        // holds A and B and "2048" holds only B, then A gets w640 set and w2048 null. Keys found
        // only under another width get both images null.
        val seatViewMap = from.seatviews
            .values
            .flatMap { it.keys }
            .distinct()
            .map {
                val seatViews640 = from.seatviews["640"]?.get(it)
                val seatViews2048 = from.seatviews["2048"]?.get(it)

                it to SeatViews(w2048 = seatViews2048, w640 = seatViews640)
            }
            .toMap()

        // Each API pill filter becomes typed PillData. Unrecognised Other filters yield null and
        // are dropped by mapNotNull, and the order of the remaining pills is kept.
        val pills = from.pills?.mapNotNull { pillFilter ->
            val data = when (pillFilter) {
                is ApiPillFilter.ExpectedValueRange -> PillData.ExpectedValueAdjustment(
                    min = pillFilter.metadata.minValue,
                    max = pillFilter.metadata.maxValue,
                )

                is ApiPillFilter.PriceRange -> PillData.PriceAdjustment(
                    withFees = PillData.PriceAdjustment.Range(
                        min = pillFilter.metadata.withFees.minValue,
                        max = pillFilter.metadata.withFees.maxValue,
                    ),
                    withoutFees = PillData.PriceAdjustment.Range(
                        min = pillFilter.metadata.withoutFees.minValue,
                        max = pillFilter.metadata.withoutFees.maxValue,
                    ),
                )

                is ApiPillFilter.WithFees -> PillData.WithFeesOption

                is ApiPillFilter.Prompt.Prime -> PillData.PackageType.Prime
                is ApiPillFilter.Prompt.Quantity -> PillData.QuantityPrompt
                is ApiPillFilter.Prompt.Vip -> PillData.PackageType.Vip

                is ApiPillFilter.SpatialCollection -> PillData.Collection(
                    collectionId = pillFilter.id,
                )

                is ApiPillFilter.Other -> null
            }

            // The id, label and icon come from the filter itself, whichever subtype produced the
            // data.
            data?.let { pillData ->
                Pill(
                    id = pillFilter.id,
                    label = pillFilter.display,
                    icon = pillFilter.iconUrl,
                    data = pillData,
                )
            }
        }.orEmpty()

        // A collection's id is the pill's own id, so listings can match their spatial collection
        // ids directly against this map.
        val spatialCollectionLookup = pills
            .map { it.data }
            .filterIsInstance<PillData.Collection>()
            .associateBy { it.collectionId }

        // Subtypes are collected across all listings, with nulls removed and duplicates dropped in
        // first-seen order.
        val adaSubtypes = from.listings
            .flatMap { it.aDASubtypes.orEmpty().filterNotNull() }
            .distinct()

        // Only the first mark tagged "is_verified" is used. Further down it is attached only to
        // listings flagged as verified primary.
        val markMark = from.marks
            .firstOrNull { it.mark == "is_verified" }
            ?.let { ListingMark(it.url) }

        val listings = from.listings.map { listing ->
            val section: SeatLocation = if (listing.unnormalizedRow.isEmpty()) {
                // A listing with an empty unnormalized row gets a section-only location; otherwise
                // it gets section and row. In both cases a missing formatted name falls back to
                // the normalized one.
                SeatLocation.Section(
                    formattedSectionName = listing.formattedSection ?: listing.normalizedSection,
                    normalizedSectionName = listing.normalizedSection,
                    unnormalizedSectionName = listing.unnormalizedSection,
                )
            } else {
                SeatLocation.SectionAndRow(
                    formattedSectionName = listing.formattedSection ?: listing.normalizedSection,
                    normalizedSectionName = listing.normalizedSection,
                    unnormalizedSectionName = listing.unnormalizedSection,
                    formattedRowName = listing.formattedRow ?: listing.normalizedRow,
                    normalizedRowName = listing.normalizedRow,
                    unnormalizedRowName = listing.unnormalizedRow,
                )
            }

            // This can be null, which is why the seat-view lookup below goes through a safe call.
            val mapKey = MapKey.fromRawString(listing.mapKey)
            // The package is computed once and feeds both the deal-quality bucket and priceType.
            val listingPackage = listing.toPackage()

            // Each id is found by a linear search over the seat details, and ids with no match are
            // dropped. The result is sorted by ascending priority. It stays null when the listing
            // has no id list, as distinct from an empty list.
            val seatDetails = listing.seatDetailIds?.let { ids ->
                ids
                    .mapNotNull { id -> from.seatDetails?.values?.find { it.seatDetailId == id } }
                    .map { apiSeatDetail ->
                        SeatDetail(
                            displayNote = apiSeatDetail.displayNote,
                            priority = apiSeatDetail.priority,
                        )
                    }.sortedBy { it.priority }
            }

            // Ids that match no pill collection are skipped, and the result is a set, so repeated
            // ids collapse.
            val spatialCollections = listing.spatialCollectionIds
                .orEmpty()
                .mapNotNull { pillId -> spatialCollectionLookup[pillId] }
                .toSet()

            // A listing whose market name is missing from marketsMap makes the non-null assertion
            // on market throw, even after the emptiness check at the top.
            Listing(
                id = listing.id,
                brokerNotes = listing.brokerNotes,
                fees = listing.fees,
                dealQuality = listing.dealQuality.toDealQuality(listingPackage),
                eligibleForPromo = listing.isEligibleForPromo,
                isEticket = listing.isEticket,
                mapKey = mapKey,
                market = marketsMap[listing.market]!!,
                galroTroAddedNotes = listing.galroTroAddedNotes,
                quantity = listing.quantity,
                groupKey = listing.groupingKey,
                groupRank = listing.groupRanking,
                seatLocation = section,
                splits = listing.splits.filterNotNull(),
                isVerifiedPrimary = listing.isVerifiedPrimary,
                warnings = listing.listingWarnings
                    ?.map { listingWarning -> ListingWarning.fromApiCode(code = listingWarning.code, message = listingWarning.message) }
                        ?: emptyList(),
                pricing = Pricing(
                    displayBasePrice = listing.galroTroDisplayPrice,
                    displayAllInPrice = listing.displayPrice,
                    displayFees = listing.displayFees,
                    basePrice = listing.galroTroBasePrice,
                    fees = listing.fees,
                    wholesalePrice = listing.wholesalePrice,
                    pricePlusFeesAndShipping = listing.priceFees,
                ),
                mark = if (listing.isVerifiedPrimary) markMark else null,
                priceType = listingPackage,
                isWheelchairAccessible = listing.isWheelchairAccessible,
                adaInfo = listing.aDASubtypes
                    ?.filterNotNull()
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { adaSubtypes ->
                        AdaInfo(
                            adaSubTypes = adaSubtypes,
                            adaDetails = listing.aDADetails,
                        )
                    },
                obstructedView = if (listing.isLimitedView) {
                    // Built only for limited-view listings; the caption is passed as it stands.
                    ObstructedViewInfo(listing.limitedViewCaption)
                } else {
                    null
                },
                seatInfo = listing.seatInfoCaption?.let(::SeatInfo),
                returnPolicy = listing.returnPolicyId?.let { eligibleReturnPolicies[it] } ?: ReturnPolicy.DontShow,
                seatViews = mapKey?.section?.let { section -> seatViewMap[section] },
                seatDetails = seatDetails,
                collections = spatialCollections,
            )
        }

        // The packages field collects each distinct non-null package across the mapped listings.
        // The bucketLabels keys are parsed with toLong, so a non-numeric key throws
        // NumberFormatException. Both "row" and "section" static map URI formats are required, and
        // a missing one throws IllegalArgumentException. Unlike the displayed return policy, a
        // per-listing policy id that does not resolve quietly becomes DontShow.
        return ListingsResponse(
            listings = listings,
            isDealQualityEnabled = from.isDealQuality,
            primaryMarketLink = from.primaryLink,
            mobileCheckouts = from.mobileCheckouts ?: emptyList(),
            promoCodesEnabled = from.isPromoCodesEnabled,
            availability = from.availability,
            saleModes = from.saleModes.orEmpty().map(EventSaleMode::getEnumForValue),
            isBestSeatSortEnabled = from.isBestSeatSortEnabled,
            bucketLabels = from.bucketLabels
                .mapKeys { (key, _) -> dealQualityBucketLongToDealQualityBucket(key.toLong()) },
            experiments = from.experiments
                .map { experiment ->

                    experiment.toExperiment()
                },
            returnPolicy = displayReturnPolicy,
            adaSubtypes = adaSubtypes,
            pills = pills,
            packages = listings
                .mapNotNull { listing -> listing.priceType }
                .distinct()
                .toSet(),
            rowMapUri = requireNotNull(from.staticMapUriFormats["row"]) {
                "Row map URI must not be null"
            },
            sectionMapUri = requireNotNull(from.staticMapUriFormats["section"]) {
                "Section map URI must not be null"
            },
        )
    }
}

/**
 * Returns null when the listing has no package type. Once a type is present, the label and
 * description must also be set, or check throws IllegalStateException. After the checks both are
 * smart-cast to non-null.
 */
internal fun ApiListing.toPackage(): ListingsPackage? {
    val pricingPackage = this.pricingPackageType ?: return null

    check(packagePriceTypeLabel != null) {
        "When we have a package price type, we expect the label to be non-null"
    }

    check(packageTypeDescription != null) {
        "When we have a package price type, we expect the description to be non-null"
    }

    // Exact, case-sensitive matches map to known types. Any other string is kept in Unmapped, so
    // new server values do not fail.
    val packagePriceType = when (pricingPackage) {
        "Prime" -> ListingsPackage.PackagePriceType.Prime
        "Bundle" -> ListingsPackage.PackagePriceType.Bundle
        "VIP" -> ListingsPackage.PackagePriceType.Vip
        "VIP-NON-SGO" -> ListingsPackage.PackagePriceType.VipNonSgo
        else -> ListingsPackage.PackagePriceType.Unmapped(pricingPackage)
    }

    return ListingsPackage(
        priceTypeLabel = packagePriceTypeLabel,
        priceTypeDescription = packageTypeDescription,
        packagePriceType = packagePriceType
    )
}

/**
 * Only "flex_tickets" maps to Swaps; any other key is kept in Unmapped under its API name.
 */
internal fun ApiExperiment.toExperiment(): Experiment {
    val experience = when (this.experienceKey) {
        "flex_tickets" -> Experiment.Experience.Swaps
        else -> Experiment.Experience.Unmapped(apiName = this.experienceKey)
    }

    return Experiment(
        experience = experience,
        experiment = this.experimentName
    )
}

/**
 * Precedence: a Prime package gives PRIME, and any other package gives PACKAGE, whatever the
 * numeric bucket. Packages are checked first so they override the server's bucket code.
 */
internal fun ApiDealQuality.toDealQuality(listingsPackage: ListingsPackage?): DealQuality {
    val bucket = if (listingsPackage?.packagePriceType == ListingsPackage.PackagePriceType.Prime) {
        DealQualityBucket.PRIME
    } else if (listingsPackage?.packagePriceType != null) {
        DealQualityBucket.PACKAGE
    } else if (this.bucket == 0L && (dealQuality ?: BigDecimal.ZERO) <= BigDecimal.ZERO) {
        DealQualityBucket.NONE
    } else {
        getDealQualityBucketFromBucketLong()
    }

    // Missing absolute and expected values default to zero, so callers always get a number.
    return DealQuality(
        bucket = bucket,
        displayLabel = this.displayDealQuality,
        absolute = dealQuality ?: BigDecimal.ZERO,
        expectedValue = expectedValue ?: BigDecimal.ZERO
    )
}

/**
 * Translates this deal quality's raw bucket code through the shared table below, ignoring any
 * package.
 */
fun ApiDealQuality.getDealQualityBucketFromBucketLong(): DealQualityBucket {
    return dealQualityBucketLongToDealQualityBucket(bucket)
}

/**
 * Codes 0–9 map in order from best to worst, then NONE, PACKAGE and PRIME.
 */
fun dealQualityBucketLongToDealQualityBucket(dealQualityBucket: Long): DealQualityBucket {
    return when (dealQualityBucket) {
        0L -> DealQualityBucket.AMAZING
        1L -> DealQualityBucket.GREAT
        2L -> DealQualityBucket.GOOD
        3L -> DealQualityBucket.OKAY
        4L -> DealQualityBucket.SOSO
        5L -> DealQualityBucket.BAD
        6L -> DealQualityBucket.AWFUL
        7L -> DealQualityBucket.NONE
        8L -> DealQualityBucket.PACKAGE
        9L -> DealQualityBucket.PRIME

        // Unknown values fall back to no bucket.
        else -> DealQualityBucket.NONE
    }
}

/**
 * Reverses the code table for the listed constants, so for codes 0–9 converting to a bucket and
 * back returns the same code.
 */
fun DealQualityBucket.toApiLong() = when (this) {
    DealQualityBucket.AMAZING -> 0L
    DealQualityBucket.GREAT -> 1L
    DealQualityBucket.GOOD -> 2L
    DealQualityBucket.OKAY -> 3L
    DealQualityBucket.SOSO -> 4L
    DealQualityBucket.BAD -> 5L
    DealQualityBucket.AWFUL -> 6L
    DealQualityBucket.NONE -> 7L
    DealQualityBucket.PACKAGE -> 8L
    DealQualityBucket.PRIME -> 9L
}
