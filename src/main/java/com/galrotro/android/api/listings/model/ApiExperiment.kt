/*
 * Holds an experiment name and its experience key from JSON parsed by Gson, and parcels them as
 * two strings, experienceKey first and then experimentName.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiExperiment(
    @SerializedName("experience_key")
    val experienceKey: String,
    @SerializedName("experiment_name")
    val experimentName: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(experienceKey)
        parcel.writeString(experimentName)
    }

    companion object CREATOR : Parcelable.Creator<ApiExperiment> {
        override fun createFromParcel(parcel: Parcel): ApiExperiment =
            ApiExperiment(
                experienceKey = parcel.readString()!!,
                experimentName = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<ApiExperiment?> = arrayOfNulls(size)
    }
}
