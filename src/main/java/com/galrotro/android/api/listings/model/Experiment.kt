/*
 * Pairs an experiment name with the experience it maps to, and parcels the experience as a nested
 * Parcelable ahead of the name. The Experience subclasses get their Parcelable code generated by
 * @Parcelize, while Experiment writes its own.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class Experiment(
    val experience: Experience,
    val experiment: String
) : Parcelable {

    sealed class Experience : Parcelable {
        @Parcelize
        object Swaps : Experience()

        @Parcelize
        data class Unmapped(val apiName: String) : Experience()
    }

    companion object CREATOR : Parcelable.Creator<Experiment> {
        override fun createFromParcel(parcel: Parcel): Experiment {
            // The class loader is passed so that readParcelable can resolve the Experience
            // subclass written by writeParcelable.
            return Experiment(parcel.readParcelable<Experience>(Experiment::class.java.classLoader)!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Experiment?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(experience, flags)
        parcel.writeString(experiment)
    }
}
