// Stand-in (with GeocoderLogger.java) for the geocoder-java fork the code was written against, which
// no registry serves: it takes a GeocoderLogger instead of slf4j. It builds the geocoding web service
// URL from a request (signed when a client id and key are given), fetches it through request(), which
// subclasses may replace, and parses the JSON into geocoder-java 0.16's model classes. The host is
// the system property "geocoder.host" when set.
package com.google.code.geocoder;

import com.google.code.geocoder.model.GeocodeResponse;
import com.google.code.geocoder.model.GeocoderRequest;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Geocoder {

    private static final String PATH = "/maps/api/geocode/json";

    private final String clientId;
    private final Mac mac;
    private final GeocoderLogger logger;

    public Geocoder(final GeocoderLogger logger) {
        this.clientId = null;
        this.mac = null;
        this.logger = logger;
    }

    public Geocoder(final String clientId, final String clientKey, final GeocoderLogger logger) throws InvalidKeyException {
        this.clientId = clientId;
        this.logger = logger;
        try {
            // The key is given in the URL-safe Base64 form.
            this.mac = Mac.getInstance("HmacSHA1");
            this.mac.init(new SecretKeySpec(Base64.getUrlDecoder().decode(clientKey), "HmacSHA1"));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public GeocodeResponse geocode(final GeocoderRequest geocoderRequest) throws IOException {
        final Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
        final String url = getURL(geocoderRequest);
        logger.log("Geocoding " + url);
        return request(gson, url);
    }

    protected GeocodeResponse request(final Gson gson, final String url) throws IOException {
        try (Reader reader = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, GeocodeResponse.class);
        }
    }

    private String getURL(final GeocoderRequest request) {
        final StringBuilder query = new StringBuilder(PATH).append("?sensor=false");
        if (request.getLocation() != null) {
            query.append("&latlng=").append(encode(request.getLocation().toUrlValue()));
        }
        if (request.getAddress() != null) {
            query.append("&address=").append(encode(request.getAddress()));
        }
        if (request.getLanguage() != null) {
            query.append("&language=").append(encode(request.getLanguage()));
        }
        if (request.getRegion() != null) {
            query.append("&region=").append(encode(request.getRegion()));
        }
        if (clientId != null) {
            query.append("&client=").append(encode(clientId));
            final byte[] signature = mac.doFinal(query.toString().getBytes(StandardCharsets.UTF_8));
            query.append("&signature=").append(Base64.getUrlEncoder().encodeToString(signature));
        }
        return System.getProperty("geocoder.host", "https://maps.googleapis.com") + query;
    }

    private static String encode(final String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
