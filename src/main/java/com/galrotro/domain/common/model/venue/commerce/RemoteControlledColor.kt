package com.galrotro.domain.common.model.venue.commerce

import androidx.annotation.ColorInt

/**
 * A colour the API picks for a menu item.
 */
data class RemoteControlledColor(@ColorInt val colorInt: Int)
