/*
 * Holds an event venue's name, coordinates, optional address lines and optional structured
 * address, with Gson annotations mapping the snake_case JSON keys, and lets it be passed between
 * Android components through a Parcel. Venue's writeToParcel writes its fields in a fixed order
 * and puts the nested Address inline behind a presence flag. Each CREATOR reads the fields back in
 * that same order, so any change to one side must be matched on the other.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.LatLonLocation

data class Venue(
  val name: String?,
  val coordinates: LatLonLocation,
  @SerializedName("address_lines")
  val addressLines: List<String>? = null,
  val address: Address? = null
) : Parcelable {
  data class Address(
    val city: String?,
    val state: String?,
    val street: String?,
    val country: String?,
    @SerializedName("postal_code")
    val postalCode: String?
  ) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Parcel fields are positional, so the five strings must be read back in exactly this order:
     * city, state, street, country, postalCode.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(city)
      parcel.writeString(state)
      parcel.writeString(street)
      parcel.writeString(country)
      parcel.writeString(postalCode)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel) = Address(
          city = parcel.readString(),
          state = parcel.readString(),
          street = parcel.readString(),
          country = parcel.readString(),
          postalCode = parcel.readString()
        )

        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    // coordinates is written as a Parcelable and read back with a non-null assertion, so reading
    // fails if no Parcelable was written here.
    parcel.writeParcelable(coordinates, flags)
    parcel.writeStringList(addressLines)
    // An int flag comes before the address: 0 means absent and nothing follows, while 1 means the
    // five Address strings follow inline with no class name.
    if (address == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      address.writeToParcel(parcel, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Venue> {
      // Reads name, coordinates, string list, flag and then the address, which is the same
      // sequence writeToParcel uses.
      override fun createFromParcel(parcel: Parcel) = Venue(
        name = parcel.readString(),
        coordinates = parcel.readParcelable(Venue::class.java.classLoader)!!,
        addressLines = parcel.createStringArrayList(),
        address = if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel)
      )

      override fun newArray(size: Int): Array<Venue?> = arrayOfNulls(size)
    }
  }
}
