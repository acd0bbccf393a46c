// Stand-in (with Geocoder.java) for the geocoder-java fork the code was written against, which no
// registry serves; the served geocoder-java 0.16 provides the model classes and the request builder.
package com.google.code.geocoder;

/**
 * Receives the geocoder's log lines.
 */
public interface GeocoderLogger {
    void log(String message);
}
