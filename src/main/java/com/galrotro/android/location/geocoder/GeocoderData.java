package com.galrotro.android.location.geocoder;

/**
 * Holds the location parts resolved by a geocoder.
 */
public class GeocoderData {

    public final String countryLong;
    public final String countryShort;

    private final String subLocality;
    private final String locality;
    private final String adminAreaLong;
    private final String adminAreaShort;


    public GeocoderData(final String subLocality, final String locality, final String adminAreaLong, final String adminAreaShort, final String countryLong, final String countryShort) {
        this.subLocality    = subLocality;
        this.locality       = locality;
        this.adminAreaLong  = adminAreaLong;
        this.adminAreaShort = adminAreaShort;
        this.countryLong    = countryLong;
        this.countryShort   = countryShort;
    }

    /**
     * Display the most relevant part of this GeoCode
     * @return sub locality, locality, adminAreaLong, country (in that order of priority)
     */
    public String getCityName() {
        // Falls back through wider areas, so a result holding only a country still gives a
        // non-null name.
        if (subLocality != null) return subLocality;
        if (locality    != null) return locality;
        if (adminAreaLong != null) return adminAreaLong;
        if (countryLong   != null) return countryLong;
        return null;
    }

    /**
     * Display the administrative area for this GeoCode; outside the US and CA, or when only
     * the administrative area is known, display the country code
     * @return country code, adminAreaShort or adminAreaLong, or null
     */
    public String getAdminName() {
        // Only US and CA addresses show a state or province; every other country shows its country
        // code.
        if ("US".equalsIgnoreCase(countryShort) || "CA".equalsIgnoreCase(countryShort)) {
            // When the admin area is itself the city name, this returns the country code so the
            // area is not shown twice.
            if (adminAreaLong != null && subLocality == null && locality == null) {
                return countryShort;
            } else if (adminAreaLong != null && adminAreaShort != null){
                return adminAreaShort;
            } else if (adminAreaLong != null) {
                return adminAreaLong;
            }
            return null;
        }

        return countryShort;
    }
}
