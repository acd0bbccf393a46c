package com.belravel.common.android.ui.menu;

import com.belravel.common.android.activity.YinzActivity;

/** The app's menu screen. */
public class YinzMenuActivity extends YinzActivity {

    /** Whether the menu's apps go through onboarding. */
    public static final boolean ONBOARDING_ENABLED = true;
}
