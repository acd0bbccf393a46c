package com.belravel.nba.mobile.onboarding;

import android.app.Activity;

/** Checks the device settings (location, notifications) that the onboarding pages ask for, from the activity. */
public class DefaultOnboardingSettingsChecker {

    private final Activity activity;

    public DefaultOnboardingSettingsChecker(Activity activity) {
        // Holds the activity, so a checker must not outlive it.
        this.activity = activity;
    }
}
