/*
 * Describes a listings package by a label, a description and a price type, and carries all three
 * through an Android Parcel. The price type is a sealed set of four singleton objects plus an
 * Unmapped case that keeps a raw API name. The outer class writes its two strings and then the
 * price type through writeParcelable. Its creator reads them back in that same order, using this
 * class's loader to find the nested creator.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable

data class ListingsPackage(
    val priceTypeLabel: String,
    val priceTypeDescription: String,
    val packagePriceType: PackagePriceType
) : Parcelable {
    sealed class PackagePriceType : Parcelable {
        object VipNonSgo : PackagePriceType() {
            @JvmField
            val CREATOR = object : Parcelable.Creator<VipNonSgo> {
                override fun createFromParcel(source: Parcel): VipNonSgo {
                    // Reads and drops the placeholder int from writeToParcel so the parcel
                    // position stays aligned; the singleton itself is returned, so identity
                    // comparisons still hold.
                    source.readInt()
                    return VipNonSgo
                }

                override fun newArray(size: Int): Array<VipNonSgo?> = arrayOfNulls(size)
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Writes a dummy 1 to pair with the read in createFromParcel; the value carries no
                // meaning.
                dest.writeInt(1)
            }
        }

        object Bundle : PackagePriceType() {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Bundle> {
                override fun createFromParcel(source: Parcel): Bundle {
                    source.readInt()
                    return Bundle
                }

                override fun newArray(size: Int): Array<Bundle?> = arrayOfNulls(size)
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        object Prime : PackagePriceType() {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Prime> {
                override fun createFromParcel(source: Parcel): Prime {
                    source.readInt()
                    return Prime
                }

                override fun newArray(size: Int): Array<Prime?> = arrayOfNulls<Prime?>(size)
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        object Vip : PackagePriceType() {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Vip> {
                override fun createFromParcel(source: Parcel): Vip {
                    source.readInt()
                    return Vip
                }

                override fun newArray(size: Int): Array<Vip?> = arrayOfNulls<Vip?>(size)
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        /**
         * Catch-all case that carries the raw API name as a string, and that name is its only
         * parcelled field.
         */
        data class Unmapped(val apiName: String) : PackagePriceType() {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(apiName)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Unmapped> {
                    override fun createFromParcel(source: Parcel) = Unmapped(source.readString()!!)
                    override fun newArray(size: Int) = arrayOfNulls<Unmapped?>(size)
                }
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(priceTypeLabel)
        dest.writeString(priceTypeDescription)
        // writeParcelable records the concrete class name before the payload, which lets
        // readParcelable pick the matching nested CREATOR.
        dest.writeParcelable(packagePriceType, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ListingsPackage> {
            // The read order must match writeToParcel, and each !! throws if a string or the price
            // type comes back null.
            override fun createFromParcel(source: Parcel) = ListingsPackage(
                source.readString()!!,
                source.readString()!!,
                source.readParcelable<PackagePriceType>(ListingsPackage::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<ListingsPackage?>(size)
        }
    }
}
