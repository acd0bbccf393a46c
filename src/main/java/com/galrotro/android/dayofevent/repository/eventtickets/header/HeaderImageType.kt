package com.galrotro.android.dayofevent.repository.eventtickets.header

/**
 * Header image variants; values lists the ones prefetched.
 */
sealed class HeaderImageType {
    // The performer image
    data class Performer(val usePlotService: Boolean = true) : HeaderImageType()

    // The flattened layered image
    object FlattenedLayeredImage : HeaderImageType()

    // The layered image (needs zIndex)
    object LayeredImage : HeaderImageType()

    // The compact image
    object Compact : HeaderImageType()

    // The primary logo image
    object Primary : HeaderImageType()

    // The secondary logo image
    object Secondary : HeaderImageType()

    /**
     * A getter, so each read builds a new list with a fresh Performer instance.
     */
    companion object {
        val values: List<HeaderImageType>
            get() = listOf(Performer(), FlattenedLayeredImage, LayeredImage, Compact, Primary, Secondary)
    }
}
