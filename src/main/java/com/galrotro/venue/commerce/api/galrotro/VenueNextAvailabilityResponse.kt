/*
 * Models a Gson-parsed availability response and makes every level Parcelable by hand. Each
 * writeToParcel writes fields in exactly the order its CREATOR reads them: the top level writes a
 * presence flag, Availability writes the fab count, then each Fab (its Meta, then its type name),
 * then the config, and Meta writes only its config. Reading and writing must change together,
 * since a Parcel carries no field names and any mismatch shifts every later read.
 */
package com.galrotro.venue.commerce.api.galrotro

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.venue.commerce.VenueNextConfig

data class VenueNextAvailabilityResponse(
    val availability: Availability?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VenueNextAvailabilityResponse> {
        // A leading 0 marks a missing availability; otherwise it is written inline
        override fun createFromParcel(parcel: Parcel) = VenueNextAvailabilityResponse(
            if (parcel.readInt() == 0) null else Availability.createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<VenueNextAvailabilityResponse?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * Writing 1 before the availability lets createFromParcel tell a present value from null; the
     * flag must come before the nested write.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (availability == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            availability.writeToParcel(out, flags)
        }
    }

    data class Availability(
        val fabs: List<Fab>,
        @SerializedName("venuenext_config") val venueNextConfig: VenueNextConfig
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<Availability> {
            override fun createFromParcel(parcel: Parcel): Availability {
                // The count written first tells how many Fab records follow: two fabs give 2, then
                // two Meta-and-type pairs.
                val count = parcel.readInt()
                val fabs = ArrayList<Fab>(count)
                for (i in 0 until count) {
                    fabs.add(Fab.createFromParcel(parcel))
                }
                // The config is read only after every Fab, matching writeToParcel; the !! throws
                // if a null config was written.
                return Availability(fabs, parcel.readParcelable(Availability::class.java.classLoader)!!)
            }
            override fun newArray(size: Int) = arrayOfNulls<Availability>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(fabs.size)
            for (fab in fabs) {
                fab.writeToParcel(out, flags)
            }
            out.writeParcelable(venueNextConfig, flags)
        }

        data class Fab(
            val meta: Meta,
            val type: Type
        ) : Parcelable {

            companion object CREATOR : Parcelable.Creator<Fab> {
                /**
                 * Meta is read before the type name, as written; valueOf throws
                 * IllegalArgumentException for a name not in Type.
                 */
                override fun createFromParcel(parcel: Parcel) = Fab(Meta.createFromParcel(parcel), Type.valueOf(parcel.readString()!!))
                override fun newArray(size: Int) = arrayOfNulls<Fab>(size)
            }

            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                meta.writeToParcel(out, flags)
                out.writeString(type.name)
            }

            enum class Type {
                /**
                 * Gson maps the JSON value venue_next to this constant, while parceling uses the
                 * Kotlin name VENUE_NEXT instead.
                 */
                @SerializedName("venue_next") VENUE_NEXT
            }

            data class Meta(
                @SerializedName("venuenext_config") val venueNextConfig: VenueNextConfig
            ) : Parcelable {
                companion object CREATOR : Parcelable.Creator<Meta> {
                    override fun createFromParcel(parcel: Parcel) = Meta(parcel.readParcelable(Meta::class.java.classLoader)!!)
                    override fun newArray(size: Int) = arrayOfNulls<Meta>(size)
                }

                override fun describeContents() = 0

                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeParcelable(venueNextConfig, flags)
                }
            }
        }
    }
}
