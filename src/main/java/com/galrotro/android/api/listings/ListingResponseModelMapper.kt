package com.galrotro.android.api.listings

import com.galrotro.android.api.listings.model.AdaInfo
import com.galrotro.android.api.listings.model.ApiListingResponse
import com.galrotro.android.api.listings.model.ApiPillFilter
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ListingMark
import com.galrotro.android.api.listings.model.ListingWarning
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

public object ListingResponseModelMapper : ModelMapper<ApiListingResponse, ListingsResponse> {
    override fun invoke(from: ApiListingResponse): ListingsResponse {
        // Every listing is later looked up by market name and force-unwrapped, so listings without
        // markets fail here with a clear message instead of an NPE further down.
        if (from.listings.isNotEmpty() && (from.markets == null || from.markets.isEmpty())) {
            throw IllegalStateException("Markets shouldn't be empty if listings isn't empty")
        }

        val marketsMap: Map<String, Market> = from.markets
            ?.map { market ->
                market.name to Market(
                    logos = market.logos,
                    marketStatus = market.marketStatus,
                    displayName = market.displayName,
                    name = market.name,
                    id = market.id,
                    marketCharacteristics = market.marketCharacteristics,
                    customerServiceInfo = market.customerServiceInfo,
                    prettySellerName = from.prettySellerNames[market.name]
                )
            }
            ?.toMap()
            .orEmpty()

        val eligibleReturnPolicies: Map<Long, ReturnPolicy.Eligible> = from.returnPolicies
            ?.map { policy ->
                policy.id to ReturnPolicy.Eligible(
                    id = policy.id,
                    eligibleForReturnUntilUtc = ApiDateMapper.toDate(policy.eligibleForReturnUntilUtc),
                    summaryDisplayTitle = policy.summaryDisplayTitle,
                    summaryDisplayBody = policy.summaryDisplayBody,
                    detailDisplayTitle = policy.detailDisplayTitle,
                    detailDisplayBody = policy.richDetailDisplayBody,
                )
            }
            ?.toMap()
            .orEmpty()

        val displayReturnPolicy: ReturnPolicy =
            from.displayReturnPolicyId
                ?.let {
                    // A display id that points to no known policy is a server contract break and
                    // throws IllegalArgumentException rather than silently hiding the policy.
                    requireNotNull(eligibleReturnPolicies[it]) {
                        "Displayed return policy id must be in return policies list"
                    }
                }
                ?: when {
                    from.returnIneligibleText.isNotEmpty() -> ReturnPolicy.Ineligible(from.returnIneligibleText)
                    else -> ReturnPolicy.DontShow
                }

        // Keys are gathered from every width map and de-duplicated first, so a section present in
        // any width still gets an entry.
        val seatViewMap = from.seatviews
            .values
            .flatMap { it.keys }
            .distinct()
            .map {
                // A view URL exists only in the widths where the server sent it, so either field
                // may be null; a key seen in just the "640" map yields a SeatViews with
                // seatViews2048 null.
                val seatViews640 = from.seatviews["640"]?.get(it)
                val seatViews2048 = from.seatviews["2048"]?.get(it)

                it to SeatViews(seatViews2048 = seatViews2048, seatViews640 = seatViews640)
            }
            .toMap()

        // Unknown pill types map to null and are dropped, so the pill list only carries types the
        // app can act on.
        val pills = from.pills?.mapNotNull { pillFilter ->
            val data = when (pillFilter) {
                is ApiPillFilter.ExpectedValueRange -> PillData.ExpectedValueAdjustment(
                    minValue = pillFilter.metadata.minValue,
                    maxValue = pillFilter.metadata.maxValue,
                )

                is ApiPillFilter.PriceRange -> PillData.PriceAdjustment(
                    withFees = PillData.PriceAdjustment.Range(
                        minPrice = pillFilter.metadata.withFees.minValue,
                        maxPrice = pillFilter.metadata.withFees.maxValue,
                    ),
                    withoutFees = PillData.PriceAdjustment.Range(
                        minPrice = pillFilter.metadata.withoutFees.minValue,
                        maxPrice = pillFilter.metadata.withoutFees.maxValue,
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

            // The id, name and icon come from the API filter, and only the mapped data differs by
            // type.
            data?.let { pillData ->
                Pill(
                    id = pillFilter.id,
                    name = pillFilter.display,
                    iconUrl = pillFilter.iconUrl,
                    data = pillData,
                )
            }
        }.orEmpty()

        // Keyed by collection id, which equals the pill id, so listings can resolve their spatial
        // collection ids below; a duplicate id keeps the last pill.
        val spatialCollectionLookup = pills
            .map { it.data }
            .filterIsInstance<PillData.Collection>()
            .associateBy { it.collectionId }

        // The response-wide subtype list is the union across listings, with duplicates removed in
        // first-seen order.
        val adaSubtypes = from.listings
            .flatMap { it.adaSubtypes.orEmpty() }
            .distinct()

        // Only the first "is_verified" mark is used; if none exists, verified primary listings get
        // no mark.
        val markMark = from.marks
            .firstOrNull { it.mark == "is_verified" }
            ?.let { ListingMark(it.url) }

        val listings = from.listings.map { listing ->
            val section: SeatLocation = if (listing.unnormalizedRow.isEmpty()) {
                // Display name falls back to the normalized name when the server sends no
                // formatted one.
                SeatLocation.Section(
                    displayName = listing.formattedSection ?: listing.normalizedSection,
                    normalizedName = listing.normalizedSection,
                    unnormalizedName = listing.unnormalizedSection,
                )
            } else {
                SeatLocation.SectionAndRow(
                    displayName = listing.formattedSection ?: listing.normalizedSection,
                    normalizedName = listing.normalizedSection,
                    unnormalizedName = listing.unnormalizedSection,
                    rowDisplayName = listing.formattedRow ?: listing.normalizedRow,
                    rowNormalizedName = listing.normalizedRow,
                    rowUnnormalizedName = listing.unnormalizedRow,
                )
            }

            val mapKey = MapKey.fromRawString(listing.mapKey)
            val listingPackage = listing.toPackage()

            // Ids with no matching seat detail are skipped, and the result is ordered by priority
            // ascending; a null id list stays null rather than empty.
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

            // Ids not matching a spatial-collection pill are ignored; the set drops repeats.
            val spatialCollections = listing.spatialCollectionIds
                .orEmpty()
                .mapNotNull { pillId -> spatialCollectionLookup[pillId] }
                .toSet()

            Listing(
                id = listing.id,
                brokerNotes = listing.brokerNotes,
                fees = listing.fees,
                dealQuality = listing.dealQuality.toDealQuality(listingPackage),
                eligibleForPromo = listing.isEligibleForPromo,
                eticket = listing.isEticket,
                mapKey = mapKey,
                market = marketsMap[listing.market]!!,
                galroTroAddedNotes = listing.galroTroAddedNotes,
                quantity = listing.quantity,
                groupingKey = listing.groupingKey,
                groupRanking = listing.groupRanking,
                sectionName = section,
                splits = listing.splits,
                verifiedPrimary = listing.isVerifiedPrimary,
                warnings = listing.listingWarnings
                    ?.map { listingWarning -> ListingWarning.fromApiCode(code = listingWarning.code, message = listingWarning.message) }
                        ?: emptyList(),
                pricing = Pricing(
                    galroTroAddedDisplayPrice = listing.galroTroDisplayPrice,
                    displayPrice = listing.displayPrice,
                    displayFees = listing.displayFees,
                    galroTroAddedBasePrice = listing.galroTroBasePrice,
                    fees = listing.fees,
                    wholesalePrice = listing.wholesalePrice,
                    priceFees = listing.priceFees,
                ),
                verifiedListing = if (listing.isVerifiedPrimary) markMark else null,
                priceType = listingPackage,
                isWheelchairAccessible = listing.isWheelchairAccessible,
                adaInfo = listing.adaSubtypes
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { adaSubtypes ->
                        AdaInfo(
                            adaSubtypes = adaSubtypes,
                            adaDetails = listing.adaDetails,
                        )
                    },
                obstructedViewInfo = if (listing.isLimitedView) {
                    // The caption may be null; the flag alone decides whether the info object
                    // exists.
                    ObstructedViewInfo(listing.limitedViewCaption)
                } else {
                    null
                },
                seatInfo = listing.seatInfoCaption?.let(::SeatInfo),
                returnPolicy = listing.returnPolicyId?.let { eligibleReturnPolicies[it] } ?: ReturnPolicy.DontShow,
                seatViews = mapKey?.section?.let { section -> seatViewMap[section] },
                seatDetails = seatDetails,
                spatialCollections = spatialCollections,
            )
        }

        // areServicesEnabled is always empty here regardless of the response.
        return ListingsResponse(
            listings = listings,
            isDealQuality = from.isDealQuality,
            primaryLink = from.primaryLink,
            mobileCheckouts = from.mobileCheckouts ?: emptyList(),
            isPromoCodesEnabled = from.isPromoCodesEnabled,
            availability = from.availability,
            areServicesEnabled = emptyList(),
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
            priceTypes = listings
                .mapNotNull { listing -> listing.priceType }
                .distinct()
                .toSet(),
            rowMapUriFormat = requireNotNull(from.staticMapUriFormats["row"]) {
                "Row map URI must not be null"
            },
            sectionMapUriFormat = requireNotNull(from.staticMapUriFormats["section"]) {
                "Section map URI must not be null"
            },
        )
    }
}
