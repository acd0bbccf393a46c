package com.galrotro.domain.common.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.galrotro.api.gson.ColorRgbTypeAdapter

/**
 * An opaque colour as the API sends it, "#RRGGBB" (the "#" may be left out).
 */
@JsonAdapter(ColorRgbTypeAdapter::class)
data class ColorRgb(val rgb: Int) : Parcelable {

    /** The colour as an Android colour int, fully opaque. */
    fun toColorInt(): Int = OPAQUE or rgb

    /**
     * rgb from fromRgbHex fits in 24 bits; "#1A2B3C" gives 0x1A2B3C and prints back as "#1A2B3C".
     */
    fun toHexString(): String = "#%06X".format(rgb)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(rgb)
    }

    companion object {
        /**
         * Alpha FF in the top byte; toColorInt turns 0x1A2B3C into 0xFF1A2B3C.
         */
        private const val OPAQUE = 0xFF shl 24

        /**
         * @throws IllegalArgumentException when [hex] is not six hex digits, with or without "#"
         */
        @JvmStatic
        fun fromRgbHex(hex: String): ColorRgb = ColorRgb(parseHex(hex, 6).toInt())

        @JvmField
        val CREATOR = object : Parcelable.Creator<ColorRgb> {
            override fun createFromParcel(source: Parcel) = ColorRgb(source.readInt())

            override fun newArray(size: Int) = arrayOfNulls<ColorRgb>(size)
        }
    }
}

/**
 * Reads [digits] hex digits, with or without a leading "#".
 */
internal fun parseHex(hex: String, digits: Int): Long {
    val value = hex.removePrefix("#")
    // Length is checked first, so toLong never sees more than eight digits.
    require(value.length == digits && value.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' }) {
        "Not a $digits digit hex colour: $hex"
    }
    // Parsed as a Long because eight hex digits, e.g. "FFFFFFFF", exceed Int's range; callers
    // narrow with toInt().
    return value.toLong(16)
}
