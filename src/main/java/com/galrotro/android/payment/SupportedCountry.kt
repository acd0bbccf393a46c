/*
 * Maps a country detected by CountryDeterminer, or an ISO code, to one of three supported
 * countries: USA, Mexico or Canada. A country name is matched case-insensitively against each
 * country's nameVariations, and a locale is matched by each country's own equality check. The
 * companion searches a fixed list in order and returns null when nothing matches. Each country is
 * a singleton object that implements Parcelable by writing one marker int; reading it back returns
 * the same object, so identity and equality comparisons still hold after the country crosses a
 * Bundle or Intent.
 */
package com.galrotro.android.payment

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import java.util.Locale

/**
 * countryIsoCode is the key that matching(String) compares against, for example "US" for USA.
 */
sealed class SupportedCountry(val countryIsoCode: String) : Parcelable {
    abstract val nameVariations: List<String>

    /**
     * A CountryName matches when any name variation equals it ignoring case, so "usa" and "Usa"
     * both select USA; a CountryLocale falls through to the subclass's locale check.
     */
    fun matches(country: CountryDeterminer.Country): Boolean {
        return when (country) {
            is CountryDeterminer.Country.CountryName -> nameVariations.any { it.equals(country.name, ignoreCase = true) }
            is CountryDeterminer.Country.CountryLocale -> matches(country.locale)
        }
    }

    abstract fun matches(locale: Locale): Boolean

    object USA : SupportedCountry("US") {
        override val nameVariations: List<String> = listOf("United States", "US", "USA")

        override fun matches(locale: Locale): Boolean {
            // Locale equality needs the same language and country, so only en_US matches; es_US
            // does not.
            return locale == Locale.US
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<USA> = object : Parcelable.Creator<USA> {
            override fun createFromParcel(parcel: Parcel): USA? {
                // The marker int is consumed so the parcel position moves past what writeToParcel
                // wrote, and the existing singleton is returned rather than a new instance.
                parcel.readInt()
                return USA
            }

            override fun newArray(size: Int): Array<USA?> {
                return arrayOfNulls(size)
            }
        }
    }

    object MEXICO : SupportedCountry("MX") {
        override val nameVariations: List<String> = listOf("Mexico", "MX")

        override fun matches(locale: Locale): Boolean {
            // Only Spanish-Mexico matches; en_MX is rejected.
            return locale == Locale("es", "MX")
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<MEXICO> {

            override fun createFromParcel(parcel: Parcel): MEXICO? {
                parcel.readInt()
                return MEXICO
            }

            override fun newArray(size: Int): Array<MEXICO?> {
                return arrayOfNulls(size)
            }
        }
    }

    object CANADA : SupportedCountry("CA") {
        override val nameVariations: List<String> = listOf("Canada", "CA", "CAN")

        override fun matches(locale: Locale): Boolean {
            // Both en_CA and fr_CA are accepted.
            return locale == Locale.CANADA || locale == Locale.CANADA_FRENCH
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CANADA> {

            override fun createFromParcel(parcel: Parcel): CANADA? {
                parcel.readInt()
                return CANADA
            }

            override fun newArray(size: Int): Array<CANADA?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * The list is built once, on first access; find returns the earliest match in this order.
         */
        private val supportedCountries: List<SupportedCountry> by lazy { listOf(USA, MEXICO, CANADA) }

        fun matching(country: CountryDeterminer.Country): SupportedCountry? {
            return this.supportedCountries.find { it.matches(country) }
        }

        /**
         * The comparison is case-sensitive, so "us" or null gives null.
         */
        fun matching(countryIsoCode: String?): SupportedCountry? {
            return this.supportedCountries.find { it.countryIsoCode == countryIsoCode }
        }
    }
}
