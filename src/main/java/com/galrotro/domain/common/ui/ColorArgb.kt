package com.galrotro.domain.common.ui

import com.google.gson.annotations.JsonAdapter
import com.galrotro.api.gson.ColorArgbTypeAdapter

/**
 * A colour with alpha as the API sends it, "#AARRGGBB" (the "#" may be left out).
 */
@JsonAdapter(ColorArgbTypeAdapter::class)
data class ColorArgb(val argb: Int) {
    /**
     * parseHex returns a Long; "FF000000" gives 4278190080, and toInt() wraps it to -16777216, so
     * alpha above 7F yields a negative argb.
     */
    companion object {
        /**
         * @throws IllegalArgumentException when [hex] is not eight hex digits, with or without "#"
         */
        @JvmStatic
        fun fromArgbHex(hex: String): ColorArgb = ColorArgb(parseHex(hex, 8).toInt())
    }
}

/**
 * %08X prints an Int's two's complement bits, so -16777216 gives "#FF000000" again.
 */
fun ColorArgb.toHexString(): String = "#%08X".format(argb)
