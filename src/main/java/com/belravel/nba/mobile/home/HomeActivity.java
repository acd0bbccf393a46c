package com.belravel.nba.mobile.home;

import com.belravel.common.android.activity.YinzActivity;

/** The home screen of the apps whose home is not the cards feed. */
public class HomeActivity extends YinzActivity {
}
