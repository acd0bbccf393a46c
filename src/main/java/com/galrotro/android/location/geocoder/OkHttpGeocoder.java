/*
 * Replaces the HTTP transport of the library Geocoder with OkHttp: the superclass supplies the
 * request URL and the Gson instance, and request fetches that URL and parses the JSON body into a
 * GeocodeResponse.
 */
package com.galrotro.android.location.geocoder;

import com.google.code.geocoder.Geocoder;
import com.google.code.geocoder.GeocoderLogger;
import com.google.code.geocoder.model.GeocodeResponse;
import com.google.gson.Gson;

import java.io.IOException;
import java.security.InvalidKeyException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttpGeocoder performs the geocoder requests with OkHttp
 */
public class OkHttpGeocoder extends Geocoder {

    private final OkHttpClient mOkHttpClient = new OkHttpClient();

    /**
     * The credentials go to the superclass, and its checked InvalidKeyException is left to the
     * caller.
     */
    public OkHttpGeocoder(final String clientId, final String clientKey, final GeocoderLogger logger) throws InvalidKeyException {
        super(clientId, clientKey, logger);
    }

    public OkHttpGeocoder(final GeocoderLogger logger) {
        super(logger);
    }


    @Override
    protected GeocodeResponse request(Gson gson, String url) throws IOException {
        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        // execute runs the call on the calling thread; connection failures surface as IOException,
        // which request passes on.
        final Response response = mOkHttpClient.newCall(request).execute();

        // Malformed JSON makes Gson throw JsonSyntaxException, which GeocodeMapperGooglePlay
        // catches and logs.
        return gson.fromJson(response.body().string(), GeocodeResponse.class);
    }
}
