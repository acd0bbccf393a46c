package com.belravel.common.android.onboarding;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.belravel.common.android.onboarding.interfaces.OnboardingConfig;
import com.belravel.nba.mobile.onboarding.DefaultOnboardingPageActionFactory;
import com.belravel.nba.mobile.onboarding.DefaultOnboardingSettingsChecker;

/**
 * The onboarding of the app, set up once by the app's start. Its pages are to show while onboarding is enabled and
 * the user has not been through it yet (the "onboarding_complete" flag of its preferences). The pages themselves
 * (from the base URL, with the settings checker and page actions) belong to the onboarding screen.
 */
public class LegacyOnboardingConfig implements OnboardingConfig {

    private static final String PREFERENCES = "onboarding";
    private static final String KEY_COMPLETE = "onboarding_complete";

    /**
     * Null until init runs, so getInstance returns null before then.
     */
    private static LegacyOnboardingConfig instance;

    private final SharedPreferences preferences;
    private final boolean enabled;

    private LegacyOnboardingConfig(Application application, boolean enabled) {
        // MODE_PRIVATE keeps the preferences file to this app alone.
        this.preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.enabled = enabled;
    }

    public static void init(Application application, boolean enabled, String baseUrl,
                            DefaultOnboardingSettingsChecker settingsChecker,
                            DefaultOnboardingPageActionFactory pageActionFactory) {
        // Each call replaces the instance, so the enabled flag of the last init wins.
        instance = new LegacyOnboardingConfig(application, enabled);
    }

    public static LegacyOnboardingConfig getInstance() {
        return instance;
    }

    @Override
    public boolean hasOnBoardingPagesToShow() {
        // A missing flag reads as false: on a fresh install, or after app data is cleared,
        // onboarding shows again while enabled.
        return enabled && !preferences.getBoolean(KEY_COMPLETE, false);
    }
}
