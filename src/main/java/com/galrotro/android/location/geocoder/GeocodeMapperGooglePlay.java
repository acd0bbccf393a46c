/*
 * Turns a latitude/longitude into a city or country label through a network geocoding request.
 * Each public call runs getBestResult, which builds a new OkHttpGeocoder, sends the request and
 * hands the response to getBestGoogleGeocoderData to pick one GeocoderData; getCityNameFromMeta or
 * getCountryNameFromMeta then formats it. Nothing is kept between calls, so asking for city and
 * country of the same point makes two requests. Any exception while requesting or selecting is
 * logged and becomes a null result.
 */
package com.galrotro.android.location.geocoder;

import com.google.code.geocoder.Geocoder;
import com.google.code.geocoder.GeocoderRequestBuilder;
import com.google.code.geocoder.model.GeocodeResponse;
import com.google.code.geocoder.model.GeocoderAddressComponent;
import com.google.code.geocoder.model.GeocoderRequest;
import com.google.code.geocoder.model.GeocoderResult;
import com.google.code.geocoder.model.GeocoderResultType;
import com.google.code.geocoder.model.LatLng;
import com.google.gson.JsonSyntaxException;
import com.galrotro.android.contract.Logger;
import com.galrotro.java.util.SgTextUtils;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * GeocodeMapperGooglePlay provides a fallback {@link GeocodeMapper} in case the native
 * implementation cannot find any results.
 *
 * This {@link GeocodeMapper} will perform a network request and requires a network
 * connection.
 */
public class GeocodeMapperGooglePlay implements GeocodeMapper {

    private static final String TAG = "GeocodeMapperGooglePlay";

    private final Logger logger;

    public GeocodeMapperGooglePlay(final Logger logger) {
        this.logger = logger;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCity(final double lat, final double lng) {
        // getBestResult may return null, which getCityNameFromMeta passes through as null.
        final GeocoderData bestResult = getBestResult(lat, lng);
        return getCityNameFromMeta(bestResult);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCountry(final double lat, final double lng) {
        final GeocoderData bestResult = getBestResult(lat, lng);
        return getCountryNameFromMeta(bestResult);
    }

    private GeocoderData getBestResult(final double lat, final double lng) {
        // A fresh geocoder, and with it a fresh OkHttpClient, is made for every lookup; the
        // library's log messages go to the logger at verbose level under the tag OkHttpGeocoder.
        final Geocoder geocoder = new OkHttpGeocoder(message -> logger.v("OkHttpGeocoder", message));
        // new BigDecimal(double) keeps the double's exact binary value, so 0.1 becomes
        // 0.1000000000000000055511151231257827021181583404541015625 rather than 0.1.
        final GeocoderRequest geocoderRequest = new GeocoderRequestBuilder()
                .setLocation(new LatLng(new BigDecimal(lat), new BigDecimal(lng)))
                .getGeocoderRequest();
        GeocodeResponse result = null;
        try {
            // OkHttpGeocoder performs the HTTP call synchronously, so this blocks the calling
            // thread until the response is read.
            result = geocoder.geocode(geocoderRequest);

            // A successful call returns here even when the selection yields null.
            return getBestGoogleGeocoderData(result);
        }
        catch (final IOException e) {
            logger.e(TAG, "getCity google maps failure", e);
        }
        catch (final JsonSyntaxException e) {
            logger.e(TAG, "getCity google maps api parsing failure", e);
        }
        catch (Exception e) {
            logger.e(TAG, "getCity google maps unknown error", e);
        }

        // Reached only after one of the logged exceptions.
        return null;
    }

    private GeocoderData getBestGoogleGeocoderData(final GeocodeResponse response) {
        if (response == null || response.getResults() == null) return null;

        GeocoderData streetData  = null;
        GeocoderData localityData= null;
        GeocoderData adminData   = null;
        GeocoderData countryData = null;

        GeocoderData firstResult = null;

        // Results are scanned in response order and sorted into four tiers; the tiers are compared
        // only after the loop.
        for (GeocoderResult geocodeResult : response.getResults()) {
            // components are collected per result
            GeocoderAddressComponent subLocality      = null;
            GeocoderAddressComponent locality         = null;
            GeocoderAddressComponent adminArea        = null;
            GeocoderAddressComponent country          = null;

            // Within one result a later component of the same type overwrites an earlier one, and
            // a component listing several types can fill more than one slot.
            for (GeocoderAddressComponent component : geocodeResult.getAddressComponents()) {
                for (String type : component.getTypes()) {
                    if (GeocoderResultType.SUBLOCALITY.value().equalsIgnoreCase(type)) {
                        subLocality = component;
                    } else if (GeocoderResultType.LOCALITY.value().equalsIgnoreCase(type)) {
                        locality = component;
                    } else if (GeocoderResultType.ADMINISTRATIVE_AREA_LEVEL_1.value().equalsIgnoreCase(type)) {
                        adminArea = component;
                    } else if (GeocoderResultType.COUNTRY.value().equalsIgnoreCase(type)) {
                        country = component;
                    }
                }
            }

            // A result with both a sub-locality and a first-level administrative area is the best
            // possible match.
            if (subLocality != null && adminArea != null) {
                streetData = new GeocoderData(
                        subLocality.getLongName(),
                        null,
                        adminArea.getLongName(),
                        adminArea.getShortName(),
                        country.getLongName(),
                        country.getShortName()
                );
                // Stopping here means later results are never inspected once a sub-locality match
                // is found.
                break;
            } else if (locality != null && adminArea != null && localityData == null) {
                localityData = new GeocoderData(
                        null,
                        locality.getLongName(),
                        adminArea.getLongName(),
                        adminArea.getShortName(),
                        country.getLongName(),
                        country.getShortName()
                );
            } else if (adminArea != null && adminData == null) {
                adminData = new GeocoderData(
                        null,
                        null,
                        adminArea.getLongName(),
                        adminArea.getShortName(),
                        country.getLongName(),
                        country.getShortName()
                );
            } else if (country != null) {
                countryData = new GeocoderData(
                        null,
                        null,
                        null,
                        null,
                        country.getLongName(),
                        country.getShortName()
                );
            }
        }

        // Example: results [locality+admin, sublocality+admin] set localityData, then streetData
        // with a break, so streetData is returned; with only country-only results countryData is
        // returned, possibly null.
        if (streetData    != null) firstResult = streetData;
        else if (localityData != null) firstResult = localityData;
        else if (adminData    != null) firstResult = adminData;
        else firstResult = countryData;

        return firstResult;
    }

    /**
     * Formats city and state from {@link GeocoderData}
     *
     * @param data See {@link GeocoderData}
     * @return formatted String with the city as well as administrative area, if available
     */
    private String getCityNameFromMeta(final GeocoderData data) {
        if (data == null) return null;

        // getCityName falls back from sub-locality to locality, admin area and country, so
        // cityName is null only when all four are null.
        final String cityName  = data.getCityName();
        final String adminName = data.getAdminName();

        if (cityName == null) {
            return null;
        }

        // Example: locality "Austin", admin "Texas"/"TX", country "US" gives getAdminName "TX" and
        // the result "Austin, TX"; locality "Paris" with country "FR" gives "Paris, FR".
        if (adminName == null) {
            return String.format(LOCATION_FORMAT_NO_ADMIN, cityName);
        }

        return String.format(LOCATION_FORMAT, cityName, adminName);
    }

    /**
     * Formats country name or iso country code from {@link GeocoderData}
     *
     * @param data See {@link GeocoderData}
     * @return country long if available, otherwise country short
     */
    private String getCountryNameFromMeta(final GeocoderData data) {
        if (data == null) return null;

        // When countryLong counts as empty for SgTextUtils.isEmpty, countryShort is returned,
        // which may itself be null.
        if (!SgTextUtils.isEmpty(data.countryLong)) {
            return data.countryLong;
        } else {
            return data.countryShort;
        }
    }
}
