/*
 * Models how far a purchase's delivery has come, both for Gson and for Android parcels. Gson goes
 * through AdapterFactory, which maps the JSON type value to a class through Type. A parcel holds
 * the status string and then the date, and FulfillmentElectronic appends its own data after that
 * same prefix.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter
import com.galrotro.api.gson.PolymorphicTypeAdapterFactories
import java.util.Date

/**
 * How far the delivery of a purchase has come. The JSON "type" picks the kind: electronic delivery
 * is a [FulfillmentElectronic], any other kind is read as a plain Fulfillment.
 */
@JsonAdapter(Fulfillment.AdapterFactory::class)
open class Fulfillment(
    @JvmField
    @SerializedName("display_status")
    val displayStatus: String?,
    @JvmField
    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    @SerializedName("datetime_utc")
    val dateTime: Date?,
) : Parcelable {

    enum class Type {
        @SerializedName("electronic") ELECTRONIC,
    }

    /**
     * Class delegation sends every TypeAdapterFactory call to the built polymorphic factory. A new
     * Type constant without a registerSubtype line here falls to the default class.
     */
    internal class AdapterFactory : TypeAdapterFactory by PolymorphicTypeAdapterFactories.create<Fulfillment, Type>()
        .registerSubtype(FulfillmentElectronic::class.java, Type.ELECTRONIC)
        .registerDefaultSubtype(Fulfillment::class.java)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayStatus)
        dest.writeSerializable(dateTime)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Fulfillment> {
            // Reads in the order writeToParcel writes. writeParcelable records the runtime class
            // name, so a FulfillmentElectronic parceled that way comes back through its own
            // CREATOR, not this one.
            override fun createFromParcel(source: Parcel) = Fulfillment(source.readString(), source.readSerializable() as Date?)

            override fun newArray(size: Int) = arrayOfNulls<Fulfillment>(size)
        }
    }
}
