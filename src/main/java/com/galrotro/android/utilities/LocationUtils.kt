/*
 * Translates North American region names to postal abbreviations and abbreviations to a country
 * code. Canadian provinces and territories are listed once with every accepted abbreviation; from
 * that table the object derives a flat abbreviation list for country detection and, merged with US
 * states and territories, the upper-case name map used for lookups. All tables are built at object
 * initialisation and only read afterwards.
 */
package com.galrotro.android.utilities

import java.util.HashMap
import java.util.Locale

object LocationUtils {
    private const val COUNTRY_UNITED_STATES = "US"
    private const val COUNTRY_CANADA = "CA"

    /**
     * Upper-case province names map to all accepted abbreviations, the first being the primary
     * one; Quebec is listed under both the plain and the accented spelling so either resolves.
     */
    private val canadianStateNameMap = HashMap<String, List<String>>().apply {
        put("ALBERTA", listOf("AB"))
        put("BRITISH COLUMBIA", listOf("BC"))
        put("MANITOBA", listOf("MB"))
        put("NEW BRUNSWICK", listOf("NB"))
        put("NEWFOUNDLAND AND LABRADOR", listOf("NL", "NF", "LB"))
        put("NORTHWEST TERRITORIES", listOf("NT"))
        put("NOVA SCOTIA", listOf("NS"))
        put("NUNAVUT", listOf("NU"))
        put("ONTARIO", listOf("ON"))
        put("PRINCE EDWARD ISLAND", listOf("PE"))
        put("QUEBEC", listOf("QC", "PQ", "QU"))
        put("QU\u00c9BEC", listOf("QC", "PQ", "QU"))
        put("SASKATCHEWAN", listOf("SK"))
        put("YUKON", listOf("YT", "YK"))
    }

    /**
     * Flat list of every Canadian abbreviation, alternates such as NF or PQ included, used to
     * decide the country.
     */
    private val canadianAllStateAbbreviations =
        canadianStateNameMap.map { (_, abbreviations) ->
            abbreviations
        }.flatten()

    // Canadian provinces map to their primary abbreviation, followed by US states and territories
    private val stateAbbreviations = HashMap<String, String>().apply {
        // Only the primary Canadian abbreviation enters the name lookup, e.g. QUEBEC gives QC
        // rather than PQ.
        putAll(canadianStateNameMap.mapValues {
            it.value.first()
        })
        put("ALABAMA", "AL")
        put("ALASKA", "AK")
        put("AMERICAN SAMOA", "AS")
        put("ARIZONA", "AZ")
        put("ARKANSAS", "AR")
        put("CALIFORNIA", "CA")
        put("COLORADO", "CO")
        put("CONNECTICUT", "CT")
        put("DELAWARE", "DE")
        put("DISTRICT OF COLUMBIA", "DC")
        put("FEDERATED STATES OF MICRONESIA", "FM")
        put("FLORIDA", "FL")
        put("GEORGIA", "GA")
        put("GUAM", "GU")
        put("HAWAII", "HI")
        put("IDAHO", "ID")
        put("ILLINOIS", "IL")
        put("INDIANA", "IN")
        put("IOWA", "IA")
        put("KANSAS", "KS")
        put("KENTUCKY", "KY")
        put("LOUISIANA", "LA")
        put("MAINE", "ME")
        put("MARSHALL ISLANDS", "MH")
        put("MARYLAND", "MD")
        put("MASSACHUSETTS", "MA")
        put("MICHIGAN", "MI")
        put("MINNESOTA", "MN")
        put("MISSISSIPPI", "MS")
        put("MISSOURI", "MO")
        put("MONTANA", "MT")
        put("NEBRASKA", "NE")
        put("NEVADA", "NV")
        put("NEW HAMPSHIRE", "NH")
        put("NEW JERSEY", "NJ")
        put("NEW MEXICO", "NM")
        put("NEW YORK", "NY")
        put("NORTH CAROLINA", "NC")
        put("NORTH DAKOTA", "ND")
        put("NORTHERN MARIANA ISLANDS", "MP")
        put("OHIO", "OH")
        put("OKLAHOMA", "OK")
        put("OREGON", "OR")
        put("PALAU", "PW")
        put("PENNSYLVANIA", "PA")
        put("PUERTO RICO", "PR")
        put("RHODE ISLAND", "RI")
        put("SOUTH CAROLINA", "SC")
        put("SOUTH DAKOTA", "SD")
        put("TENNESSEE", "TN")
        put("TEXAS", "TX")
        put("UTAH", "UT")
        put("VERMONT", "VT")
        put("VIRGIN ISLANDS", "VI")
        put("VIRGINIA", "VA")
        put("WASHINGTON", "WA")
        put("WEST VIRGINIA", "WV")
        put("WISCONSIN", "WI")
        put("WYOMING", "WY")
    }

    /**
     * Upper-cases with Locale.US so the lookup matches the upper-case keys whatever the device
     * locale, e.g. "Ontario" gives "ON"; null or an unknown name returns null.
     */
    @JvmStatic
    fun getStateAbbreviation(fullStateName: String?): String? {
        return when (fullStateName) {
            null -> null
            else -> stateAbbreviations[fullStateName.uppercase(Locale.US)]
        }
    }

    /**
     * The membership test is case-sensitive and anything not in the Canadian list, null included,
     * falls back to US: "PQ" gives CA, while "qc" or "CA" (California) give US.
     */
    fun getCountryCodeFromStateAbbreviation(state: String?): String {
        return when {
            canadianAllStateAbbreviations.contains(state) -> COUNTRY_CANADA
            else -> COUNTRY_UNITED_STATES
        }
    }
}
