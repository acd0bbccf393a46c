/*
 * Resolves a city or country label by asking the platform-backed mapper first and calling the
 * network-backed mapper only when the first gives nothing. The two mappers are injected under the
 * names defined in GeocodeMapper.
 */
package com.galrotro.android.location.geocoder;

import android.text.TextUtils;

import javax.inject.Named;

/**
 * GeocodeMapperGalroTro gets city and country using more than one geocoder mapper
 */
public class GeocodeMapperGalroTro implements GeocodeMapper {

    private final GeocodeMapper geocodeMapperAndroid;
    private final GeocodeMapper geocodeMapperGooglePlay;

    /**
     * The qualifiers decide which implementation fills each slot, so they fix which mapper is
     * asked first.
     */
    public GeocodeMapperGalroTro(@Named(GeocodeMapper.ANDROID   ) GeocodeMapper geocodeMapperAndroid,
                                 @Named(GeocodeMapper.GOOGLE_PLAY) GeocodeMapper geocodeMapperGooglePlay) {
        this.geocodeMapperAndroid    = geocodeMapperAndroid;
        this.geocodeMapperGooglePlay = geocodeMapperGooglePlay;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCity(final double lat, final double lng) {
        String result = geocodeMapperAndroid.getCity(lat, lng);

        // TextUtils.isEmpty treats both null and "" as no answer; the fallback's result, null
        // included, is returned unchanged.
        if (TextUtils.isEmpty(result)) {
            result = geocodeMapperGooglePlay.getCity(lat, lng);
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCountry(final double lat, final double lng) {
        String result = geocodeMapperAndroid.getCountry(lat, lng);

        if (TextUtils.isEmpty(result)) {
            result = geocodeMapperGooglePlay.getCountry(lat, lng);
        }

        return result;
    }

}
