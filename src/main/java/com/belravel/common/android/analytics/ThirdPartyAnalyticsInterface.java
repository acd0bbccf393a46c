package com.belravel.common.android.analytics;

import android.location.Location;

import java.util.ArrayList;

/** The analytics that a team app forwards to its third-party trackers. */
public interface ThirdPartyAnalyticsInterface {

    void setLocation(Location location);

    void trackEvent(String eventName);

    void trackEventWithExtras(String eventName, ArrayList<String> extras);

    /**
     * Starts tracking the media item that later trackMediaEvent calls name by the same assetID.
     */
    void startTrackingMediaItem(String assetID, double duration, String type, String feedString);

    void trackMediaEvent(String eventName, String assetID, double playTime);
}
