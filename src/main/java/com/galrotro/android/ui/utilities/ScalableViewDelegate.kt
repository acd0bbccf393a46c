package com.galrotro.android.ui.utilities

import android.content.Context
import android.view.View
import com.galrotro.android.common.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that sizes a view from a default width and height, widening it on tablets to
 * an equal share of the screen width.
 */
class ScalableViewDelegate(private val defaultWidthDimen: Int = DEFAULT_DIMEN,
                           private val defaultHeightDimen: Int = DEFAULT_DIMEN,
                           private val defaultWidthPx: Int = DEFAULT_DIMEN,
                           private val defaultHeightPx: Int = DEFAULT_DIMEN,
                           private val defaultHeightFunc: (Int) -> Int = { if (it != 0) it * 3 / 2 else it },
                           private val portraitTabletColumnCount: Int =
                               DEFAULT_PORTRAIT_TABLET_COLUMN_COUNT,
                           private val landscapeTabletColumnCount: Int =
                               DEFAULT_LANDSCAPE_TABLET_COLUMN_COUNT)
    : ReadOnlyProperty<View, ViewDimensions> {

    private lateinit var context: Context

    /**
     * Returns a ViewDimensions based on an particular view's context configuration.
     *
     * This delegate assumes the context configuration does not change while it's maintaining state
     *
     * The algorithm for calculating the width:
     *
     * Default view size = defaultWidthDimen (if set) or defaultWidthPx (if set), otherwise 0
     * Scaled to tablet width = screenWidth / (portrait or landscape tablet column count depending
     * on orientation); non-tablets keep the default width
     *
     * @param thisRef The view that the delegate function is called on. This is used for the view's
     * context
     * @param property The metadata for the @ViewDimensions property being handled
     */
    override fun getValue(thisRef: View, property: KProperty<*>): ViewDimensions {
        // Reread on every access so the current resources of the view are used.
        context = thisRef.context

        val defaultBaseWidth = when {
            defaultWidthDimen != DEFAULT_DIMEN -> {
                context.resources.getDimensionPixelSize(defaultWidthDimen)
            }
            defaultWidthPx != DEFAULT_DIMEN -> {
                defaultWidthPx
            }
            else -> {
                0
            }
        }

        // The default func gives a 2:3 width-to-height ratio, for example 200 px wide gives 300 px
        // tall, and leaves 0 as 0.
        val defaultBaseHeight = defaultHeightFunc(defaultBaseWidth)

        // An explicit height dimen or px takes priority over the height derived from the width.
        val defaultHeight = when {
            defaultHeightDimen != DEFAULT_DIMEN -> {
                context.resources.getDimensionPixelSize(defaultHeightDimen)
            }
            defaultHeightPx != DEFAULT_DIMEN -> {
                defaultHeightPx
            }
            // The DEFAULT_DIMEN sentinel of -1 is treated as unset here too, falling back to 0.
            defaultBaseHeight != DEFAULT_DIMEN -> {
                defaultBaseHeight
            }
            else -> {
                0
            }
        }

        val scaledWidth = calculateScaledWidth(defaultBaseWidth)

        var initialDefaultWidth = defaultBaseWidth.toFloat()

        //the scale threshold prevents the scaling factor from being negative if defaultWidthDimen is small
        val scaleThreshold = 1f

        // Equals scaledWidth / initialDefaultWidth (or 1 when there is no default width), so the
        // height grows by the same ratio as the width. For example, 200 widened to 300 gives 1.5,
        // so a height of 300 becomes 450.
        val scalingFactor = if (initialDefaultWidth == 0f) scaleThreshold
            else scaleThreshold + ((scaledWidth - initialDefaultWidth) / initialDefaultWidth)

        return ViewDimensions(
                width = scaledWidth,
                height = (defaultHeight * scalingFactor).toInt()
        )
    }

    // Width 0 means no default was given, so it is returned without scaling.
    private fun calculateScaledWidth(width: Int): Int {
        if (width == 0) {
            return width
        }

        val config = context.resources.displayMetrics
        val isTablet = context.resources.getBoolean(R.bool.sg_is_tablet)
        // A square screen counts as landscape.
        val isPortrait = (config.heightPixels > config.widthPixels)

        return if (isTablet) {
            // Ignores the default width and gives each column an equal share, for example 1200 px
            // / 4 = 300 px.
            config.widthPixels / if (isPortrait) portraitTabletColumnCount else landscapeTabletColumnCount
        } else {
            width
        }
    }

    companion object {
        const val DEFAULT_PORTRAIT_TABLET_COLUMN_COUNT = 3
        const val DEFAULT_LANDSCAPE_TABLET_COLUMN_COUNT = 4
        /**
         * Sentinel meaning the dimen or px value was not supplied.
         */
        const val DEFAULT_DIMEN = -1
    }

}
