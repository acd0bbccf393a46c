package com.galrotro.android.api.listings

import com.galrotro.android.api.listings.model.ApiDealQuality
import com.galrotro.android.api.listings.model.ApiExperiment
import com.galrotro.android.api.listings.model.ApiListing
import com.galrotro.android.api.listings.model.DealQuality
import com.galrotro.android.api.listings.model.DealQualityBucket
import com.galrotro.android.api.listings.model.Experiment
import com.galrotro.android.api.listings.model.ListingsPackage
import java.math.BigDecimal

/**
 * Returns null when the listing has no pricing package type; a package type with a missing label
 * or description throws IllegalStateException instead.
 */
internal fun ApiListing.toPackage(): ListingsPackage? {
    val pricingPackage = this.pricingPackageType ?: return null

    check(packagePriceTypeLabel != null) {
        "When we have a package price type, we expect the label to be non-null"
    }

    check(packageTypeDescription != null) {
        "When we have a package price type, we expect the description to be non-null"
    }

    // Unrecognised package strings are kept verbatim in Unmapped rather than rejected, so new
    // server values still produce a package.
    val packagePriceType = when (pricingPackage) {
        "Prime" -> ListingsPackage.PackagePriceType.Prime
        "Bundle" -> ListingsPackage.PackagePriceType.Bundle
        "VIP" -> ListingsPackage.PackagePriceType.Vip
        "VIP-NON-SGO" -> ListingsPackage.PackagePriceType.VipNonSgo
        else -> ListingsPackage.PackagePriceType.Unmapped(pricingPackage)
    }

    return ListingsPackage(
        packagePriceTypeLabel = packagePriceTypeLabel,
        packageTypeDescription = packageTypeDescription,
        packagePriceType = packagePriceType
    )
}

internal fun ApiExperiment.toExperiment(): Experiment {
    val experience = when (this.experienceKey) {
        "flex_tickets" -> Experiment.Experience.Swaps
        else -> Experiment.Experience.Unmapped(experienceKey = this.experienceKey)
    }

    return Experiment(
        experience = experience,
        experimentName = this.experimentName
    )
}

internal fun ApiDealQuality.toDealQuality(listingsPackage: ListingsPackage?): DealQuality {
    // Package type outranks the server bucket: Prime maps to PRIME, any other package type
    // (including Unmapped) to PACKAGE, whatever bucket says.
    val bucket = if (listingsPackage?.packagePriceType == ListingsPackage.PackagePriceType.Prime) {
        DealQualityBucket.PRIME
    } else if (listingsPackage?.packagePriceType != null) {
        DealQualityBucket.PACKAGE
    } else if (this.bucket == 0L && (dealQuality ?: BigDecimal.ZERO) <= BigDecimal.ZERO) {
        DealQualityBucket.NONE
    } else {
        getDealQualityBucketFromBucketLong()
    }

    // Null dealQuality and expectedValue become zero, so DealQuality never carries nulls for them.
    return DealQuality(
        dealQualityBucket = bucket,
        displayDealQuality = this.displayDealQuality,
        dealQuality = dealQuality ?: BigDecimal.ZERO,
        totalExpectedValue = expectedValue ?: BigDecimal.ZERO
    )
}

fun ApiDealQuality.getDealQualityBucketFromBucketLong(): DealQualityBucket {
    return dealQualityBucketLongToDealQualityBucket(bucket)
}

/**
 * Must stay the inverse of toApiLong for 0 to 9; any other value, including negatives, becomes
 * NONE.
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
 * Numbering mirrors dealQualityBucketLongToDealQualityBucket, so a round trip returns the same
 * bucket.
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
