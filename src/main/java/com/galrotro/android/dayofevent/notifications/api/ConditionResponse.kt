/*
 * Models the condition attached to a notification. Gson reads it from JSON into a subclass chosen
 * by its "type" field, and it passes between components as a Parcelable. The annotation on the
 * sealed class points Gson at the adapter factory, which maps each Type to a concrete class and
 * uses the Unknown object as the default. Each subclass writes its fields to a Parcel in a fixed
 * order, and its CREATOR reads them back in that same order. Type itself is never parcelled,
 * because each subclass fixes it in its constructor.
 */
package com.galrotro.android.dayofevent.notifications.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter
import com.galrotro.api.gson.PolymorphicTypeAdapterFactories
import com.galrotro.api.gson.registerSubtypes
import java.util.Date

@JsonAdapter(ConditionResponse.AdapterFactory::class)
sealed class ConditionResponse(val type: Type) : Parcelable {
    /**
     * The JSON "type" picks the condition; an unknown or missing type is read as [Unknown].
     */
    internal class AdapterFactory : TypeAdapterFactory by (PolymorphicTypeAdapterFactories.create<ConditionResponse, Type>()
        .registerSubtypes { type ->
            when (type) {
                // Each Type value is tied to the subclass whose constructor passes that same Type.
                Type.GeoFence -> GeofenceResponse::class.java
                Type.TimeWindow -> TimeWindowResponse::class.java
                Type.ExactTime -> ExactTimeResponse::class.java
                // No class is given for Type.Unknown here; registerDefaultSubtype names Unknown
                // below.
                Type.Unknown -> null
            }
        }
        .registerDefaultSubtype(Unknown::class.java))

    data class GeofenceResponse(
        @SerializedName("radius") val radius: Double,
        @SerializedName("coordinates") val coordinates: CoordinateResponse
    ) : ConditionResponse(type = Type.GeoFence) {

        override fun describeContents(): Int = 0
        // The coordinates are written inline right after the radius, with no marker between them.
        // The CREATOR must therefore read the radius first and then hand the same parcel on to
        // CoordinateResponse.CREATOR.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeDouble(radius)
            coordinates.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GeofenceResponse> = object : Parcelable.Creator<GeofenceResponse> {
                override fun createFromParcel(source: Parcel): GeofenceResponse =
                    GeofenceResponse(radius = source.readDouble(), coordinates = CoordinateResponse.CREATOR.createFromParcel(source))

                override fun newArray(size: Int): Array<GeofenceResponse?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Only time_utc has a field-level UTC ISO 8601 adapter. The localTime field is parsed by
     * whatever Date handling the Gson instance uses, and it may be absent.
     */
    data class ExactTimeResponse(
        @JsonAdapter(UtcIso8601DateTypeAdapter::class)
        @SerializedName("time_utc")
        val time: Date,

        @SerializedName("time_user_local")
        val localTime: Date?
    ) : ConditionResponse(type = Type.ExactTime) {

        override fun describeContents(): Int = 0
        /**
         * writeSerializable accepts null, so a missing localTime is written as null and read back
         * as null through the Date? cast.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(time)
            dest.writeSerializable(localTime)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExactTimeResponse> = object : Parcelable.Creator<ExactTimeResponse> {
                // The cast of time to non-null Date holds because writeToParcel always writes the
                // non-null time first.
                override fun createFromParcel(source: Parcel): ExactTimeResponse =
                    ExactTimeResponse(time = source.readSerializable() as Date, localTime = source.readSerializable() as Date?)

                override fun newArray(size: Int): Array<ExactTimeResponse?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Only the UTC bounds carry the ISO 8601 adapter, and both are required, while the local
     * bounds may be null.
     */
    data class TimeWindowResponse(
        @JsonAdapter(UtcIso8601DateTypeAdapter::class)
        @SerializedName("start_utc") val startTime: Date,

        @JsonAdapter(UtcIso8601DateTypeAdapter::class)
        @SerializedName("end_utc") val endTime: Date,

        @SerializedName("start_user_local") val localStartTime: Date?,
        @SerializedName("end_user_local") val localEndTime: Date?
    ) : ConditionResponse(type = Type.TimeWindow) {

        override fun describeContents(): Int = 0
        /**
         * The order is start, end, local start, local end. All four are Dates, so swapping any two
         * writes here or reads in createFromParcel would silently exchange values rather than
         * fail.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(startTime)
            dest.writeSerializable(endTime)
            dest.writeSerializable(localStartTime)
            dest.writeSerializable(localEndTime)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TimeWindowResponse> = object : Parcelable.Creator<TimeWindowResponse> {
                override fun createFromParcel(source: Parcel): TimeWindowResponse = TimeWindowResponse(
                    startTime = source.readSerializable() as Date,
                    endTime = source.readSerializable() as Date,
                    localStartTime = source.readSerializable() as Date?,
                    localEndTime = source.readSerializable() as Date?
                )

                override fun newArray(size: Int): Array<TimeWindowResponse?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * A singleton for condition types this code does not model. It carries no data, so reading it
     * from a parcel always returns the same instance.
     */
    object Unknown : ConditionResponse(type = Type.Unknown) {

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes one int that createFromParcel reads and discards, keeping the reads and
            // writes the same size.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Unknown> = object : Parcelable.Creator<Unknown> {
            override fun createFromParcel(source: Parcel): Unknown {
                source.readInt()
                return Unknown
            }

            override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)
        }
    }

    /**
     * The SerializedName values are the JSON "type" strings that the adapter factory matches to
     * pick a subclass.
     */
    enum class Type {
        @SerializedName("geofence") GeoFence,
        @SerializedName("time_window") TimeWindow,
        @SerializedName("exact_time") ExactTime,
        @SerializedName("unknown") Unknown
    }
}
