package com.belravel.nba.mobile.onboarding;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.activity.YinzActivity;

/** The onboarding pages that the app shows when it first starts. */
public class OnboardingActivity extends YinzActivity {

    public static Intent createIntent(Context context) {
        // An explicit intent with no extras. The caller adds any flags it needs.
        return new Intent(context, OnboardingActivity.class);
    }
}
