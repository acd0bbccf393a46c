package com.galrotro.android.dayofevent.widgets.directions

/**
 * The ways of getting to the venue that the directions widget offers.
 */
enum class TransitType {
    CAR,
    /**
     * Transit is the only mode that GoogleMapsDirectionsApiImpl requests from Google.
     */
    PUBLIC_TRANS,
    WALKING,
}
