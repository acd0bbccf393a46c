/*
 * Holds URLs for one picture in several named renditions, each in a nullable field, and picks one
 * for callers. Two enums group the renditions as squarish or landscape, each ordered largest
 * first. The getters start at a requested size, widen toward larger and then smaller renditions,
 * and finally fall back to the other shape. Parceling writes and reads the nine fields in one
 * fixed order.
 */
package com.galrotro.domain.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Image(
        var huge
                : String? = null,
        var mongo
                : String? = null,
        @SerializedName(value = "ipad_mini_explore")
        var ipadMiniExplore
                : String? = null,
        @SerializedName(value = "square_mid")
        var squareMid
                : String? = null,
        @SerializedName(value = "ipad_event_modal")
        var ipadEventModal
                : String? = null,
        // rectangle
        @SerializedName(value = "1200x525")
        var _1200x525: String? = null,
        var banner
                : String? = null,
        var block
                : String? = null,
        @SerializedName("ipad_header")
        var ipadHeader
                : String? = null) : Parcelable {

    /**
     * Declaration order matters: the lookups search by index and treat lower ordinals as larger
     * renditions, so reordering entries changes which URL is returned.
     */
    enum class SquarishSize(val width: Int, val height: Int) {
        IPAD_EVENT_MODAL(776, 616),
        SQUARE_MID(600, 600),
        HUGE(280, 210),
        IPAD_MINI_EXPLORE(208, 208)
    }

    enum class LandscapeSize(val width: Int, val height: Int) {
        IPAD_HEADER(1536, 650),
        _1200x525(1200, 525),
        BANNER(970, 250),
        BLOCK(713, 312),
        MONGO(640, 270)
    }

    /**
     * The when is an expression, so it must be exhaustive; a new enum entry will not compile until
     * it is mapped to a field here.
     */
    private fun getField(squarishSize: SquarishSize): String? =
            when (squarishSize) {
                SquarishSize.IPAD_EVENT_MODAL -> ipadEventModal
                SquarishSize.HUGE -> huge
                SquarishSize.SQUARE_MID -> squareMid
                SquarishSize.IPAD_MINI_EXPLORE -> ipadMiniExplore
            }

    private fun getField(landscapeSize: LandscapeSize): String? =
            when (landscapeSize) {
                LandscapeSize._1200x525 -> _1200x525
                LandscapeSize.IPAD_HEADER -> ipadHeader
                LandscapeSize.BANNER -> banner
                LandscapeSize.BLOCK -> block
                LandscapeSize.MONGO -> mongo
            }

    fun getSquarishImage(defaultSize: SquarishSize): String? = getSquarishImage(defaultSize, true)

    /**
     * Searches from defaultSize down to index 0, then from just after defaultSize to the end,
     * returning the first non-null URL. For SQUARE_MID the order is SQUARE_MID, IPAD_EVENT_MODAL,
     * HUGE, IPAD_MINI_EXPLORE.
     */
    private fun getSquarishImage(defaultSize: SquarishSize, tryLandscape: Boolean): String? {
        val values = SquarishSize.values()
        var high = values.size - 1
        var low = values.indexOf(defaultSize)

        if (low >= 0) {
            var i = low
            while (i >= 0) {
                getField(values[i--])?.let { return it }
            }
        }
        // The post-increment in the loop test means values[low - 1] visits each index after
        // defaultSize once.
        low++
        while (low++ <= high) {
            getField(values[low - 1])?.let { return it }
        }

        // Passing false stops the landscape search from calling back here, so the two searches
        // recurse at most once.
        if (tryLandscape) {
            // No squarish images ¯\_(ツ)_/¯
            return getLandscapeImage(LandscapeSize.values()[0], false)
        }

        return null
    }

    fun getLandscapeImage(defaultSize: LandscapeSize) = getLandscapeImage(defaultSize, true)

    /**
     * Same search over LandscapeSize, e.g. BANNER tries BANNER, _1200x525, IPAD_HEADER, BLOCK,
     * MONGO.
     */
    private fun getLandscapeImage(defaultSize: LandscapeSize, trySquarish: Boolean): String? {
        val values = LandscapeSize.values()
        var high = values.size - 1
        var low = values.indexOf(defaultSize)

        if (low >= 0) {
            var i = low
            while (i >= 0) {
                getField(values[i--])?.let { return it }
            }
        }
        low++
        while (low++ <= high) {
            getField(values[low - 1])?.let { return it }
        }


        if (trySquarish) {
            // No landscape images ¯\_(ツ)_/¯
            return getSquarishImage(SquarishSize.values()[0], false)
        }

        return null
    }

    /**
     * Replaces the last "huge" in the huge URL with the size, e.g. ".../huge/a.jpg" with 100 and
     * 50 gives ".../100x50/a.jpg". If huge is null it returns null, and if the URL lacks that word
     * it returns the URL unchanged.
     */
    fun getExactSizeImage(width:Int, height: Int): String? {
        val src: String = huge ?: return null
        val index = src.lastIndexOf("huge")
        if (index < 0) 
            return src
        
        val before = src.substring(0, index)
        val after = src.substring(index + 4)
        
        return "$before${width}x$height$after"
    }

    override fun describeContents(): Int = 0

    /**
     * Parcel values are read back by position, so this order must match the argument order in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(huge)
        writeString(mongo)
        writeString(ipadMiniExplore)
        writeString(squareMid)
        writeString(ipadEventModal)
        writeString(_1200x525)
        writeString(banner)
        writeString(block)
        writeString(ipadHeader)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image = Image(
                    huge = parcel.readString(),
                    mongo = parcel.readString(),
                    ipadMiniExplore = parcel.readString(),
                    squareMid = parcel.readString(),
                    ipadEventModal = parcel.readString(),
                    _1200x525 = parcel.readString(),
                    banner = parcel.readString(),
                    block = parcel.readString(),
                    ipadHeader = parcel.readString()
            )

            override fun newArray(size: Int): Array<Image?> = Array(size) { null }
        }
    }
}
