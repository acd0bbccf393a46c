package com.galrotro.android.location.geocoder;

/**
 * GeoCodeMapper maps lat/lng to more detail information
 */
public interface GeocodeMapper {

    String ANDROID     = "android";
    String GOOGLE_PLAY = "google_play";

    /**
     * City followed by administrative area, e.g. "Brooklyn, NY"; the single-argument form is used
     * when no admin name is available.
     */
    String LOCATION_FORMAT          = "%s, %s";
    String LOCATION_FORMAT_NO_ADMIN = "%s";

    /**
     * Returns a formatted String with the most specific location name as well as the administrative area, if appropriate.
     *
     * @param lat Position Latitude
     * @param lng Position Longitude
     * @return formatted String with the city as well as administrative area, if appropriate
     */
    String getCity(double lat, double lng);

    /**
     * Returns a formatted String with name or code of the country
     *
     * @param lat Position Latitude
     * @param lng Position Longitude
     * @return formatted String with name or code of the country
     */
    String getCountry(double lat, double lng);

}
