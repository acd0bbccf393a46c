/*
 * Gives a CardView the library's card ambient and spot shadow colors, resolved against the view's
 * own theme. These outline shadow color properties exist only from Android P on, so on older
 * versions the call does nothing.
 */
@file:JvmName("CardUtils")

package com.galrotro.android.ui.utilities

import android.os.Build

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat

import com.galrotro.android.ui.R

@Suppress("DEPRECATION")
public fun CardView.applyGalroTroShadowColors() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        outlineAmbientShadowColor = ResourcesCompat.getColor(
            context.resources,
            R.color.sg_deprecated_card_ambient_shadow,
            context.theme
        )
        outlineSpotShadowColor = ResourcesCompat.getColor(
            context.resources,
            R.color.sg_deprecated_card_spot_shadow,
            context.theme
        )
    }
}
