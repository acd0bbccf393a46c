package com.belravel.nba.mobile.util.config;

import android.content.Context;
import android.content.res.Resources;

import com.belravel.ahl.monsters.R;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;

import java.util.Arrays;
import java.util.Locale;

/**
 * The app's traits and URLs. The static config is the league, read from the app's id
 * (com.belravel.&lt;league&gt;.&lt;team&gt;); the context config comes from the app's resource settings (config_*). The
 * system property config_base_url, when set, points the app at another server than its config_base_url setting.
 */
public final class Config {

    /**
     * Empty until loadStaticConfig runs, so no league matches before then.
     */
    private static String league = "";
    private static boolean cardsStyleApp;
    /**
     * Null until loadContextConfig runs.
     */
    private static String baseUrl;
    private static String homeCardsUrl;
    private static String[] ssoFeatures = new String[0];

    private Config() {}

    public static void loadStaticConfig() {
        // R's class name starts with the app's package: com.belravel.ahl.monsters.R splits into
        // com, belravel, ahl, monsters and R, so the league is AHL.
        String[] appId = R.class.getName().split("\\.");
        // With fewer than three segments the league is empty, and every isXApp returns false.
        league = appId.length > 2 ? appId[2].toUpperCase(Locale.US) : "";
    }

    public static void loadContextConfig(Context context) {
        Resources resources = context.getResources();
        cardsStyleApp = resources.getBoolean(R.bool.config_cards_style_app);
        // The system property, when set, wins over the resource setting.
        baseUrl = System.getProperty("config_base_url", resources.getString(R.string.config_base_url));
        // Plain concatenation. Because baseUrl ends in "/", config_home_cards_path must not start
        // with one.
        homeCardsUrl = baseUrl + resources.getString(R.string.config_home_cards_path);
        // Entries must match SSOFeatureType names exactly, case included.
        ssoFeatures = resources.getStringArray(R.array.config_sso_features);
    }

    public static boolean isNBAApp() {
        return "NBA".equals(league);
    }

    public static boolean isNBADLeagueApp() {
        return "NBADL".equals(league);
    }

    public static boolean isWNBAApp() {
        return "WNBA".equals(league);
    }

    public static boolean isNHLApp() {
        return "NHL".equals(league);
    }

    public static boolean isAHLApp() {
        return "AHL".equals(league);
    }

    public static boolean isNBLApp() {
        return "NBL".equals(league);
    }

    public static boolean isNCAAApp() {
        return "NCAA".equals(league);
    }

    public static boolean isNFLApp() {
        return "NFL".equals(league);
    }

    /** The apps that carry the NBA's own features (its stats among them): the NBA's and the D-League's. */
    public static boolean isNBAFeature() {
        return isNBAApp() || isNBADLeagueApp();
    }

    /** Whether the home screen is the cards feed. */
    public static boolean isCardsStyleApp() {
        return cardsStyleApp;
    }

    /** The team's server, ending in "/". */
    public static String getBaseUrl() {
        return baseUrl;
    }

    /** The home feed's cards. */
    public static String getHomeCardsUrl() {
        return homeCardsUrl;
    }

    /** Whether the feature needs the user's team account (single sign-on). */
    public static boolean isSSOFeature(SSOConfigData.SSOFeatureType feature) {
        // Case-sensitive, so "loyalty" in the setting does not match LOYALTY.
        return Arrays.asList(ssoFeatures).contains(feature.name());
    }
}
