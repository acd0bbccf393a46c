/*
 * Holds a performer as Gson reads it from the API, keeping the type string exactly as sent. It
 * parcels its fields one by one, and CREATOR rebuilds them in the same order.
 */
package com.galrotro.domain.common.model.performer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.Image

/**
 * A team, artist or show that performs at events.
 */
data class Performer(
    @JvmField
    var id: Long = 0,
    @JvmField
    var name: String? = null,
    @JvmField
    @SerializedName("short_name")
    var shortName: String = "",
    @JvmField
    @SerializedName("type")
    var rawType: String? = null,
    @JvmField
    var primary: Boolean = false,
    @JvmField
    var images: Image? = null,
) : Parcelable {

    fun getImage(size: Image.SquarishSize): String? = images?.getSquarishImage(size)

    fun getImage(size: Image.LandscapeSize): String? = images?.getLandscapeImage(size)

    /**
     * An image counts as present only when the HUGE squarish size resolves to a URL; no other size
     * is checked.
     */
    fun hasImage(): Boolean = getImage(Image.SquarishSize.HUGE) != null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(shortName)
        dest.writeString(rawType)
        // The Boolean is written as an int, 1 or 0. The reader treats any non-zero value as true.
        dest.writeInt(if (primary) 1 else 0)
        dest.writeParcelable(images, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Performer> {
            // Reads the fields in the order writeToParcel wrote them. The !! on shortName holds
            // for parcels this class wrote, because it writes the non-null property. The images
            // are read with Performer's class loader.
            override fun createFromParcel(source: Parcel) = Performer(
                id = source.readLong(),
                name = source.readString(),
                shortName = source.readString()!!,
                rawType = source.readString(),
                primary = source.readInt() != 0,
                images = source.readParcelable(Performer::class.java.classLoader),
            )

            override fun newArray(size: Int) = arrayOfNulls<Performer>(size)
        }
    }
}
