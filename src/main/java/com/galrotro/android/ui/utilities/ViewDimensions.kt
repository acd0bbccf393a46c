package com.galrotro.android.ui.utilities

/**
 * A width and height in pixels.
 */
data class ViewDimensions(
    val width: Int,
    val height: Int,
)

/**
 * How [scaleForTablet] treats one side of a view instead of applying the computed size.
 */
enum class Constraint {
    /**
     * Each constant names one side of the view; scaleForTablet decides what matching or keeping it
     * does.
     */
    MATCH_WIDTH_CONSTRAINT,
    MATCH_HEIGHT_CONSTRAINT,
    KEEP_WIDTH,
    KEEP_HEIGHT,
}
