/*
 * Defines a closed set of pill payloads that can each be written to and rebuilt from an Android
 * Parcel. Every subtype writes its own fields in writeToParcel, and its CREATOR must read them
 * back in exactly the same order, since a Parcel holds only a position and no field names. The
 * objects write a single int that their creators read and discard, and they return the existing
 * singleton. PriceAdjustment nests two Range values by calling Range's writer and creator
 * directly, so its write order and read order must match.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

sealed class PillData : Parcelable {

    data class Collection(
        val collectionId: Long
    ) : PillData() {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Collection> {
                // Reads the one long that writeToParcel below writes.
                override fun createFromParcel(parcel: Parcel): Collection = Collection(parcel.readLong())
                override fun newArray(size: Int): Array<Collection?> = arrayOfNulls(size)
            }
        }

            /**
             * Zero declares that the parcel carries no file descriptors.
             */
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeLong(collectionId)
        }

    data class Unmapped(
        val apiPill: ApiPillFilter
    ) : PillData() {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Unmapped> {
                // Reads the nested parcelable using this class's loader. The non-null assertion
                // means a null stored in the parcel throws on read instead of producing an
                // Unmapped with a null pill.
                override fun createFromParcel(parcel: Parcel): Unmapped = Unmapped(
                    parcel.readParcelable(Unmapped::class.java.classLoader)!!
                )

                override fun newArray(size: Int): Array<Unmapped?> = arrayOfNulls(size)
            }
        }

            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeParcelable(apiPill, flags)
        }

    data class PriceAdjustment(
        val withFees: Range,
        val withoutFees: Range
    ) : PillData() {
        /**
         * Writes and reads two longs, min first and then max.
         */
        data class Range(
            val min: Long,
            val max: Long
        ) : Parcelable {
            companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR = object : Parcelable.Creator<Range> {
                    override fun createFromParcel(parcel: Parcel): Range = Range(parcel.readLong(), parcel.readLong())
                    override fun newArray(size: Int): Array<Range?> = arrayOfNulls(size)
                }
            }

            /**
             * These are computed on first access and then cached per instance. Because they are
             * declared in the body, they are not parcelled and do not take part in the data
             * class's equals or hashCode.
             */
            val minAsBigDecimal by lazy { BigDecimal(min) }
            val maxAsBigDecimal by lazy { BigDecimal(max) }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(min)
                parcel.writeLong(max)
            }
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<PriceAdjustment> {
                // The two calls consume four longs in order. For example, withFees 100..500 and
                // withoutFees 90..450 are read from 100, 500, 90, 450. Swapping these arguments,
                // or the writes below, would silently swap the ranges.
                override fun createFromParcel(parcel: Parcel): PriceAdjustment = PriceAdjustment(
                    Range.CREATOR.createFromParcel(parcel),
                    Range.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<PriceAdjustment?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Calls Range.writeToParcel directly rather than writeParcelable, so no class name is
         * written. The creator must therefore read with Range.CREATOR and not readParcelable.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            withFees.writeToParcel(parcel, flags)
            withoutFees.writeToParcel(parcel, flags)
        }
    }

    /**
     * Uses the same two-long layout as Range, with min written before max, but stores the fields
     * directly on this class.
     */
    data class ExpectedValueAdjustment(
        val min: Long,
        val max: Long
    ) : PillData() {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<ExpectedValueAdjustment> {
                override fun createFromParcel(parcel: Parcel): ExpectedValueAdjustment = ExpectedValueAdjustment(
                    parcel.readLong(),
                    parcel.readLong()
                )

                override fun newArray(size: Int): Array<ExpectedValueAdjustment?> = arrayOfNulls(size)
            }
        }

            val minAsBigDecimal by lazy { BigDecimal(min) }
            val maxAsBigDecimal by lazy { BigDecimal(max) }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(min)
                parcel.writeLong(max)
            }
        }

    object QuantityPrompt : PillData() {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuantityPrompt> {
            // Reading the int keeps the parcel position in step with the write below. Returning
            // the singleton preserves object identity after unparceling.
            override fun createFromParcel(parcel: Parcel): QuantityPrompt {
                parcel.readInt()
                return QuantityPrompt
            }

            override fun newArray(size: Int): Array<QuantityPrompt?> = arrayOfNulls(size)
        }

            override fun describeContents(): Int = 0
            /**
             * Writes a single int so that the creator has something to consume, even though the
             * object has no state.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        }

    object FiltersAndAccessibility : PillData() {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<FiltersAndAccessibility> {
            override fun createFromParcel(parcel: Parcel): FiltersAndAccessibility {
                parcel.readInt()
                return FiltersAndAccessibility
            }

            override fun newArray(size: Int): Array<FiltersAndAccessibility?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
    }

    /**
     * A sealed subgroup, so code can match every PackageType apart from the other pills; each
     * member follows the same singleton parcel pattern.
     */
    sealed class PackageType : PillData() {

        object Vip : PackageType() {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Vip> {
                override fun createFromParcel(parcel: Parcel): Vip {
                    parcel.readInt()
                    return Vip
                }

                override fun newArray(size: Int): Array<Vip?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        }

        object Prime : PackageType() {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Prime> {
                override fun createFromParcel(parcel: Parcel): Prime {
                    parcel.readInt()
                    return Prime
                }

                override fun newArray(size: Int): Array<Prime?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        }
    }

    /**
     * Follows the same single-int pattern as QuantityPrompt and FiltersAndAccessibility.
     */
    object WithFeesOption : PillData() {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<WithFeesOption> {
            override fun createFromParcel(parcel: Parcel): WithFeesOption {
                parcel.readInt()
                return WithFeesOption
            }

            override fun newArray(size: Int): Array<WithFeesOption?> = arrayOfNulls(size)
        }

            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        }
    }
