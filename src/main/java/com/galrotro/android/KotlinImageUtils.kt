package com.galrotro.android

import com.galrotro.kotlin.extensions.digitCount
import com.galrotro.kotlin.extensions.roundDownToNearestMultiple
import com.galrotro.kotlin.extensions.roundUpToNearestMultiple

/**
 * Rewrites the dimension segment (e.g. /100x100.gif) at the end of a plot URL so that it fits
 * the given width and height, rounded to a valid plot multiple.
 *
 * EXAMPLE:
 *
 * return the correct string for a known size on w:200 x h:200
 * http://cdn.cloudinary.com/assets/images/blog/cloudinary-201302051040.jpg.plot.s3.amazonaws.com/static/img/site/request.gif/100x100.gif
 * >>> http://cdn.cloudinary.com/assets/images/blog/cloudinary-201302051040.jpg.plot.s3.amazonaws.com/static/img/site/request.gif/200x200.gif
 *
 * return url unmodified on failure
 *
 * @return Plot url with dimensions
 */
internal fun String.plotServiceUrl(widthPx: Int, heightPx: Int): String {
    // determine position of last slash
    var lastSlashPos = -1
    // Scans backwards so only the final path segment is checked against the dimension pattern.
    for (i in this.length - 1 downTo 0) {
        if (this[i] == '/') {
            lastSlashPos = i
            break
        }
    }

    // search from the last slash with regex for a plot urlSegment
    val matchResult = imageDimensRegex.matchEntire(
        input = this.substring(lastSlashPos.coerceAtLeast(0))
    )

    // Only the extension is kept; both dimension groups allow zero to three digits, so "/x.gif"
    // also matches. Any URL whose last segment does not match is returned unchanged.
    val (_, _, extension) = matchResult
        ?.destructured
        ?: return this

    // Non-positive sizes cannot form a dimension segment, so the URL stays as given.
    if (lastSlashPos <= -1 || widthPx <= 0 || heightPx <= 0) {
        return this
    }

    // The step depends on digit count: 2 digits use 25, 3 digits use 50, and any other count uses
    // 100.
    val widthMultiplier = widthPx.toValidPlotMultiple()
    val heightMultiplier = heightPx.toValidPlotMultiple()

    // round up or down, given a multiple
    val finalWidth = if ((widthPx % widthMultiplier < (widthMultiplier / 2))) {
        // A remainder below half the multiple rounds down, otherwise up. For a width of 180, the
        // multiple is 50 and the remainder of 30 rounds it up. A width under 10 gets 100 and
        // rounds down, which can reach 0.
        widthPx.roundDownToNearestMultiple(widthMultiplier)
    } else {
        widthPx.roundUpToNearestMultiple(widthMultiplier)
    }

    val finalHeight = if ((heightPx % heightMultiplier < (heightMultiplier / 2))) {
        heightPx.roundDownToNearestMultiple(heightMultiplier)
    } else {
        heightPx.roundUpToNearestMultiple(heightMultiplier)
    }

    // if our new dimensions are viable, recreate the url, otherwise send back the original
    return if (finalWidth > 0 && finalHeight > 0) {
        // Drops the old segment, including any "b" suffix, and the new one keeps only the
        // extension.
        val originalUrlWithoutExtensionAndDimensions = this.substring(startIndex = 0, endIndex = lastSlashPos)

        "$originalUrlWithoutExtensionAndDimensions".plus(
            "/${finalWidth}x${finalHeight}.$extension"
        )
    } else {
        this
    }
}

internal fun Number.toValidPlotMultiple(): Long {
    return when (this.digitCount) {
        2 -> 25
        3 -> 50
        else -> 100
    }
}

private val imageDimensRegex by lazy {
    // Expression for determining GalroTro plot urlSegment:
    // 1. start with a /
    // 2. possibly leading zeros for width and height
    // 3. handles "b" dimension as well as the regular kind
    Regex(
        pattern = "^\\/(\\d{0,3})x(\\d{0,3})b?\\.(\\w+)$",
        option = RegexOption.IGNORE_CASE
    )
}
