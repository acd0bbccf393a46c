package com.galrotro.api.model.image

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.DisplayMetrics
import com.google.gson.annotations.SerializedName

data class Image(
        @SerializedName("image_android@mdpi") val mdpi:String? = null,
        @SerializedName("image_android@hdpi") val hdpi:String? = null,
        @SerializedName("image_android@xhdpi") val xhdpi:String? = null,
        @SerializedName("image_android@xxhdpi") val xxhdpi:String? = null,
        @SerializedName("image_android@xxxhdpi") val xxxhdpi:String? = null)
    : Parcelable {


    enum class DisplayDensity {
        OTHER, XXXHDPI, XXHDPI, XHDPI, HDPI, MDPI
    }

    /**
     * Thresholds are inclusive upper bounds. For example, 160 dpi gives MDPI, 161 gives HDPI, 480
     * gives XXHDPI, and anything above 640 gives OTHER.
     */
    private fun getDisplayDensity(c: Context): DisplayDensity {
        val densityDPI = c.resources.displayMetrics.densityDpi
        return when {
            densityDPI <= DisplayMetrics.DENSITY_MEDIUM -> DisplayDensity.MDPI
            densityDPI <= DisplayMetrics.DENSITY_HIGH -> DisplayDensity.HDPI
            densityDPI <= DisplayMetrics.DENSITY_XHIGH -> DisplayDensity.XHDPI
            densityDPI <= DisplayMetrics.DENSITY_XXHIGH -> DisplayDensity.XXHDPI
            densityDPI <= DisplayMetrics.DENSITY_XXXHIGH -> DisplayDensity.XXXHDPI
            else -> DisplayDensity.OTHER
        }
    }

    private fun getImage(display: DisplayDensity) =
        when (display) {
            // OTHER is above 640 dpi, so it uses the largest image available.
            DisplayDensity.OTHER, DisplayDensity.XXXHDPI -> xxxhdpi
            DisplayDensity.XXHDPI -> xxhdpi
            DisplayDensity.XHDPI -> xhdpi
            DisplayDensity.HDPI -> hdpi
            DisplayDensity.MDPI -> mdpi
        }

    /**
     * Fetches image per device
     *
     * If no matching size is found, selects the next higher density (towards XXXHDPI), then the next lower density (towards MDPI)
     *
     * @param context used for checking pixel density
     * @return image url
     */
    fun imageForDevice(context: Context) : String? {
        val display = getDisplayDensity(context)
        val values = DisplayDensity.values()
        val valuesLength = values.size
        // Position in DisplayDensity.values() drives the search below, so the enum order must stay
        // largest-to-smallest, with OTHER first. Reordering or inserting constants changes which
        // fallback gets picked.
        val index = values.indexOf(display)

        //we'll move "lower" on the list, when we can't find an image, to bigger images
        if (index >= 0) for (i in index downTo 0) {
            val image = getImage(values[i])
            if (image != null) return image
        }

        //since we didn't find any match yet, start going "up" on the list, towards smaller images
        if (index + 1 < valuesLength) for (i in index + 1 until valuesLength) {
            val image = getImage(values[i])
            if (image != null) return image
        }

        //getting here means, we couldn't find a suitable match in sizes
        return null
    }

    override fun describeContents() = 0

    /**
     * Write order must match the read order in createFromParcel, because Parcel fields carry no
     * names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mdpi)
        dest.writeString(hdpi)
        dest.writeString(xhdpi)
        dest.writeString(xxhdpi)
        dest.writeString(xxxhdpi)
    }

    companion object {
        @JvmField public val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
            override fun createFromParcel(source: Parcel) =
                    Image(mdpi = source.readString(),
                            hdpi = source.readString(),
                            xhdpi = source.readString(),
                            xxhdpi = source.readString(),
                            xxxhdpi = source.readString(),
                    )

            override fun newArray(size: Int) = arrayOfNulls<Image>(size)
        }
    }
}
