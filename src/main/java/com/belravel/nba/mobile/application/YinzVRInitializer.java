/*
 * Sets the VR player's activity title, text colors and disclaimer resource. It then registers the
 * player's URL resolver for the given feature name with the shared YCUrlResolver, which must
 * already exist.
 */
package com.belravel.nba.mobile.application;

import com.belravel.ahl.monsters.R;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.vrplayer.config.Config;

public class YinzVRInitializer {

    public static void initialize(String activityTitle, String featureName) {
        Config.setActivityTitle(activityTitle);
        Config.setPrimaryColor(R.color.primary_text);
        Config.setSecondaryColor(R.color.secondary_text);
        Config.setDisclaimerString(R.string.cardboard_disclaimer);
        YCUrlResolver.get().addFeatureResolver(Config.getURLResolver(featureName));
    }
}
