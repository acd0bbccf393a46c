/*
 * Models a seat's location as either a section alone or a section plus a row, and lets either one
 * travel through an Android Parcel. Each variant carries formatted, normalized and unnormalized
 * forms of its names. Only the two subclasses are written and rebuilt, each through its own
 * CREATOR, so the reader must know which subclass it expects. Each writeToParcel must write fields
 * in the same order its createFromParcel reads them, because Parcel strings come back by position.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Subclasses pass their section names up, so code holding only a SeatLocation can read section
 * names from either variant.
 */
public sealed class SeatLocation(
    public open val formattedSectionName: String,
    public open val normalizedSectionName: String,
    public open val unnormalizedSectionName: String,
) : Parcelable {
    public data class Section(
        override val formattedSectionName: String,
        override val normalizedSectionName: String,
        override val unnormalizedSectionName: String,
    ) : SeatLocation(
        formattedSectionName = formattedSectionName,
        normalizedSectionName = normalizedSectionName,
        unnormalizedSectionName = unnormalizedSectionName,
    ) {

        /**
         * Zero means the parcel holds no file descriptors or other special objects.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the three names in the exact order createFromParcel reads them back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(formattedSectionName)
                writeString(normalizedSectionName)
                writeString(unnormalizedSectionName)
            }
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
         * unmarshalling looks for.
         */
        public companion object CREATOR : Parcelable.Creator<Section> {
            override fun createFromParcel(parcel: Parcel): Section {
                // Each readString takes the next string in the parcel; a null there fails the
                // non-null assertion with a NullPointerException.
                return Section(
                    formattedSectionName = parcel.readString()!!,
                    normalizedSectionName = parcel.readString()!!,
                    unnormalizedSectionName = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<Section?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Keeps row names beside the section names as a separate subclass, so the row fields are never
     * nullable.
     */
    public data class SectionAndRow(
        override val formattedSectionName: String,
        override val normalizedSectionName: String,
        override val unnormalizedSectionName: String,
        public val formattedRowName: String,
        public val normalizedRowName: String,
        public val unnormalizedRowName: String,
    ) : SeatLocation(
        formattedSectionName = formattedSectionName,
        normalizedSectionName = normalizedSectionName,
        unnormalizedSectionName = unnormalizedSectionName,
    ) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(formattedSectionName)
                writeString(normalizedSectionName)
                writeString(unnormalizedSectionName)
                // Row names follow the three section names; changing this order would make
                // createFromParcel put row values into section fields.
                writeString(formattedRowName)
                writeString(normalizedRowName)
                writeString(unnormalizedRowName)
            }
        }

        public companion object CREATOR : Parcelable.Creator<SectionAndRow> {
            override fun createFromParcel(parcel: Parcel): SectionAndRow {
                return SectionAndRow(
                    formattedSectionName = parcel.readString()!!,
                    normalizedSectionName = parcel.readString()!!,
                    unnormalizedSectionName = parcel.readString()!!,
                    formattedRowName = parcel.readString()!!,
                    normalizedRowName = parcel.readString()!!,
                    unnormalizedRowName = parcel.readString()!!,
                )
            }

            /**
             * Returns an array of the requested size with every slot null.
             */
            override fun newArray(size: Int): Array<SectionAndRow?> {
                return arrayOfNulls(size)
            }
        }
    }
}
