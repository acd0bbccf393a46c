/*
 * Registers the app's integrations with the shared YCUrlResolver, given an activity. It first sets
 * up legacy onboarding with the configured base URL, a settings checker and a page action factory,
 * then configures the VR player. Next it adds resolvers so that the LOYALTY_CODE_ENTRY and
 * LOYALTY_SCANNER features open their activities. Last, it adds a GalroTro feature resolver built
 * from three string resources.
 */
package com.belravel.nba.mobile.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.belravel.ahl.monsters.R;
import com.belravel.common.android.integrations.IntegrationYCUrlResolver;
import com.belravel.common.android.onboarding.LegacyOnboardingConfig;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.barcodescanner.BarcodeScannerActivity;
import com.belravel.nba.mobile.onboarding.DefaultOnboardingPageActionFactory;
import com.belravel.nba.mobile.onboarding.DefaultOnboardingSettingsChecker;
import com.belravel.nba.mobile.rewards.LoyaltyCodeEntryActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.galrotro.GalroTroResolver;

public class IntegrationInitializer {
    public void init(Activity activity) {
        final Application application = activity.getApplication();
        // Onboarding
        LegacyOnboardingConfig.init(
                application,
                YinzMenuActivity.ONBOARDING_ENABLED,
                activity.getString(R.string.config_base_url),
                new DefaultOnboardingSettingsChecker(activity),
                new DefaultOnboardingPageActionFactory());

        // VR Player
        final String activityTitle = application.getResources().getString(R.string.cardboard_activity_title);
        final String featureName = "YINZ_VR";
        YinzVRInitializer.initialize(activityTitle, featureName);

        // Loyalty code entry
        YCUrlResolver.get().addIntegrationResolver(new IntegrationYCUrlResolver() {
            @Override
            public String[] getFeatures() {
                // The only feature name this resolver answers to.
                return new String[] {"LOYALTY_CODE_ENTRY"};
            }
            @Override
            public android.content.Intent resolve(YCUrl ycUrl, Context context) {
                String title = ycUrl.getQueryParameter("title");
                String code = ycUrl.getQueryParameter("code");

                Intent intent =  new Intent(context, LoyaltyCodeEntryActivity.class);
                // Every intent from this resolver carries this flag set to true.
                intent.putExtra("Yinz Menu Activity is low level feature", true);
                return intent;
            }
        });

        // Scanner
        YCUrlResolver.get().addIntegrationResolver(new IntegrationYCUrlResolver() {
            @Override
            public String[] getFeatures() {
                // Answers only the scanner feature; the code entry feature is handled by the
                // resolver above.
                return new String[] {"LOYALTY_SCANNER"};
            }
            @Override
            public android.content.Intent resolve(YCUrl ycUrl, Context context) {
                String title = ycUrl.getQueryParameter("title");
                String code = ycUrl.getQueryParameter("code");

                Intent intent =  new Intent(context, BarcodeScannerActivity.class);
                intent.putExtra("Yinz Menu Activity is low level feature", true);
                // Unlike code entry, the scanner intent also turns on automatic selection and
                // autofocus.
                intent.putExtra("Auto Select", true);
                intent.putExtra("AutoFocus", true);
                return intent;
            }
        });

        // GalroTro
        YCUrlResolver.get().addFeatureResolver(
                new GalroTroResolver(
                        application.getResources().getString(R.string.galrotro_client_id),
                        application.getResources().getString(R.string.galrotro_instance_name),
                        application.getResources().getString(R.string.galrotro_redirect_uri)
                )
        );
    }
}
