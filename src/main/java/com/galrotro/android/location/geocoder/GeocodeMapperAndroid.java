package com.galrotro.android.location.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.utilities.LocationUtils;
import com.galrotro.java.util.SgTextUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * {@link GeocodeMapper} backed by the platform {@link Geocoder}
 */
public class GeocodeMapperAndroid implements GeocodeMapper {

    private static final String TAG = "GeocodeMapperAndroid";

    private final Context context;
    private final Logger  logger;

    public GeocodeMapperAndroid(final Context context, final Logger logger) {
        // Keeps only the application context so this long-lived mapper does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
        this.logger = logger;
    }

    // the geocoder will run synchronously and may throw IO exception

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCity(final double lat, final double lng) {
        // Geocoder.isPresent() is false on devices without a backend; returning null then lets a
        // caller fall back to another mapper.
        if (isPresent()) {
            final GeocoderData bestResult = getBestResult(lat, lng);
            if (bestResult != null) {
                return getCityNameFromMeta(bestResult);
            }
        }

        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCountry(final double lat, final double lng) {
        if (isPresent()) {
            final GeocoderData bestResult = getBestResult(lat, lng);
            if (bestResult != null) {
                return getCountryNameFromMeta(bestResult);
            }
        }

        return null;
    }

    /**
     * Formats city and state from {@link GeocoderData}
     *
     * @param data See {@link GeocoderData}
     * @return formatted String with the city as well as administrative area, if available
     */
    private String getCityNameFromMeta(final GeocoderData data) {
        if (data == null) return null;

        final String cityName  = data.getCityName();
        final String adminName = data.getAdminName();

        if (cityName == null) {
            return null;
        }

        if (adminName == null) {
            return String.format(LOCATION_FORMAT_NO_ADMIN, cityName);
        }

        return String.format(LOCATION_FORMAT, cityName, adminName);
    }

    /**
     * Formats country name or iso country code from {@link GeocoderData}
     *
     * @param data See {@link GeocoderData}
     * @return country name if available, otherwise the country code
     */
    private String getCountryNameFromMeta(final GeocoderData data) {
        if (data == null) return null;

        if (!SgTextUtils.isEmpty(data.countryLong)) {
            return data.countryLong;
        } else {
            return data.countryShort;
        }
    }

    /**
     * Whether {@link Geocoder} instance is present, ie. the API is implemented by platform.
     *
     * @return true, if Geocoder is implemented on the used device, false otherwise
     */
    private boolean isPresent() {
        return Geocoder.isPresent();
    }

    /**
     * Handles network request for result from {@link Geocoder}.
     *
     * @param lat          Position Latitude
     * @param lng          Position Longitude
     * @return the most relevant {@link GeocoderData} from {@link Geocoder#getFromLocation(double, double, int)}, or null
     */
    private GeocoderData getBestResult(final double lat, final double lng) {
        // Stays null on IOException, so any network or backend failure reads the same as "no
        // result".
        GeocoderData result = null;

        final Geocoder       geocoder  = new Geocoder(context, Locale.getDefault());
        // Only one address is requested, so the ranking in getBestGeocoderData normally sees a
        // single candidate.
        final int            maxResult = 1;
        final List<Address>  addresses;
        try {
            // Synchronous call that may block on the network; it should not run on the main
            // thread.
            addresses = geocoder.getFromLocation(lat, lng, maxResult);
            result = getBestGeocoderData(addresses);
        } catch (final IOException e) {
            logger.e(TAG, "GeocodeMapper failure", e);
        }

        return result;
    }

    /**
     * Returns {@link GeocoderData}
     *
     * @param addressList list of {@link Address}
     * @return {@link GeocoderData} built from the most relevant {@link Address} in {@code addressList}
     */
    private GeocoderData getBestGeocoderData(final List<Address> addressList) {
        // The platform may return null or an empty list; both end up returning null.
        if (addressList == null) {
            return null;
        }

        GeocoderData streetData  = null;
        GeocoderData localityData= null;
        GeocoderData adminData   = null;
        GeocoderData countryData = null;

        GeocoderData firstResult = null;

        for (Address address : addressList) {
            String subLocality  = address.getSubLocality();
            String locality     = address.getLocality();
            String adminArea    = address.getAdminArea();
            // Computed once per address so every GeocoderData built below carries the same
            // abbreviation as its long admin name.
            String adminAreaSt  = LocationUtils.getStateAbbreviation(adminArea);
            String countryLong  = address.getCountryName();
            String countryShort = address.getCountryCode();

            // Only the most specific field present is kept per address; a later address overwrites
            // an earlier one at the same level.
            if (subLocality != null) {
                streetData = new GeocoderData(
                        subLocality,
                        null,
                        adminArea,
                        adminAreaSt,
                        countryLong,
                        countryShort
                );
            } else if (locality != null) {
                localityData = new GeocoderData(
                        null,
                        locality,
                        adminArea,
                        adminAreaSt,
                        countryLong,
                        countryShort
                );
            } else if (adminArea != null) {
                adminData = new GeocoderData(
                        null,
                        null,
                        adminArea,
                        adminAreaSt,
                        countryLong,
                        countryShort
                );
            } else if (countryLong != null) {
                countryData = new GeocoderData(
                        null,
                        null,
                        null,
                        null,
                        countryLong,
                        countryShort
                );
            }
        }

        // Priority is sublocality, then locality, then admin area, then country; null only if no
        // address had any of these.
        if (streetData    != null) firstResult = streetData;
        else if (localityData != null) firstResult = localityData;
        else if (adminData    != null) firstResult = adminData;
        else firstResult = countryData;

        return firstResult;
    }

}
