/*
 * Extends the shared team-app start-up with loyalty and social hooks. After the parent's onCreate
 * has run, it initializes the Facebook SDK if needed and adds an action resolver for
 * LOYALTY_BEACON URLs. That resolver either sends the user to the single sign-on landing page or
 * records the beacon and opens the loyalty user hub. It also reports radio listening as a loyalty
 * action and initializes GalroTro. Supplying the legacy onboarding config lets the parent's
 * onboardingNeedsShown check actually consult onboarding pages.
 */
package com.belravel.nba.mobile.application;

import android.content.Context;
import android.content.Intent;

import com.facebook.FacebookSdk;
import com.belravel.ahl.monsters.R;
import com.belravel.common.android.bus.events.RadioListenStartedEvent;
import com.belravel.common.android.onboarding.LegacyOnboardingConfig;
import com.belravel.common.android.onboarding.interfaces.OnboardingConfig;
import com.belravel.common.android.onboarding.interfaces.ProvideOnboardingConfig;
import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.galrotro.GalroTroIntegration;

import rx.functions.Action1;

public class MonstersApplication extends NBAMobileApplication implements ProvideOnboardingConfig {

    @Override
    public void onCreate() {
        // Must run first: the parent creates the YCUrlResolver instance that the registration
        // below fetches with get().
        super.onCreate();

        // Skipping when already initialized keeps the SDK from being set up twice.
        if (!FacebookSdk.isInitialized())
            FacebookSdk.sdkInitialize(this);

        DLog.v("PengiunsApplication on create");
        YCUrlResolver.get().addActionResolver(new AbstractYcUrlResolver() {
            @Override
            public String[] getFeatures() {
                return new String[]{"LOYALTY_BEACON"};
            }

            @Override
            public Intent resolve(YCUrl ycUrl, Context context) {
                parseYCUrl(ycUrl);

                boolean hasAcceptedTC = BelravelAccountManager.userHasAcceptedTnCs(SSOConfigData.SSOFeatureType.LOYALTY);
                boolean isSSOFeature = BelravelAccountManager.isSSOFeature(SSOConfigData.SSOFeatureType.LOYALTY);
                boolean isAuthenticated = BelravelAccountManager.isFeatureAuthenticated(SSOConfigData.SSOFeatureType.LOYALTY);

                Intent userHub = null;

                DLog.v("LoyaltyUserHub", "Launching Loyalty: logged in: " + isAuthenticated + " accepted terms: " + hasAcceptedTC);

                // The landing page is used only when loyalty is an SSO feature and the user is
                // signed out or has not accepted the terms. For example, an SSO feature with a
                // signed-in user who accepted the terms goes to the else branch, and so does any
                // non-SSO feature.
                if (isSSOFeature && (!isAuthenticated || !hasAcceptedTC)) {
                    userHub = BelravelAccountManager.initLandingPage(context, SSOConfigData.SSOFeatureType.LOYALTY, ycUrl, false);
                } else {
                    // The beacon is recorded with the URL's campaign value before the user hub URL
                    // is resolved through the same resolver.
                    LoyaltyManager.submitLoyaltyBeaconAction(context, ycUrl.getQueryParameter("campaign"));
                    userHub = YCUrlResolver.get().resolveUrl("yc://feature/LOYALTY_USER_HUB", context);
                }

                return userHub;
            }
        });

        // Each radio-listen event on the bus reports one LISTEN_RADIO action, using the
        // application context.
        RxBus.getInstance().register(RadioListenStartedEvent.class, new Action1<RadioListenStartedEvent>() {
            @Override
            public void call(RadioListenStartedEvent radioListenStartedEvent) {
                LoyaltyManager.reportAction(getApplicationContext(), new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.LISTEN_RADIO));
            }
        });

        GalroTroIntegration.init(this, getString(R.string.galrotro_client_id), getString(R.string.galrotro_instance_prefix), getString(R.string.galrotro_instance_name), getString(R.string.galrotro_redirect_uri), null);
    }

    @Override
    public OnboardingConfig provideInstance() {
        return LegacyOnboardingConfig.getInstance();
    }
}
