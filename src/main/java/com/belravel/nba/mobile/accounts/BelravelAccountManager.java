package com.belravel.nba.mobile.accounts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belravel.ahl.monsters.R;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.accounts.data.SSOConfigData.SSOFeatureType;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.web.WebActivity;

import java.util.Locale;

/**
 * The user's team account (single sign-on) for the features that need one (the config_sso_features setting).
 * Sign-in is a stand-in: the account service is not part of this build, so no feature is signed in and no terms are
 * accepted; the landing page is the team server's sign-in page.
 */
public final class BelravelAccountManager {

    private BelravelAccountManager() {}

    public static boolean isSSOFeature(SSOFeatureType feature) {
        return Config.isSSOFeature(feature);
    }

    public static boolean isFeatureAuthenticated(SSOFeatureType feature) {
        return false;
    }

    public static boolean userHasAcceptedTnCs(SSOFeatureType feature) {
        return false;
    }

    /** The sign-in landing page of the feature; once signed in, it carries on to the given link. */
    public static Intent initLandingPage(Context context, SSOFeatureType feature, YCUrl next, boolean clearTop) {
        String url = Config.getBaseUrl() + "sso/" + feature.name().toLowerCase(Locale.US)
                + "?next=" + Uri.encode(next.toString());
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WebActivity.EXTRA_URL, url);
        intent.putExtra(WebActivity.EXTRA_TITLE, context.getString(R.string.app_name));
        if (clearTop) {
            // If a WebActivity is already in the task, the screens above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }
}
