package com.belravel.nba.mobile.accounts.data;

/** The single sign-on settings of the app's features. */
public class SSOConfigData {

    /** The features that may need the user's team account. */
    public enum SSOFeatureType {
        /**
         * Config.isSSOFeature matches this name exactly against the config_sso_features entries.
         */
        LOYALTY
    }
}
