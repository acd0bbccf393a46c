package com.belravel.nba.mobile.rewards;

import com.belravel.common.android.activity.YinzActivity;

/** The screen where the user enters a loyalty code. */
public class LoyaltyCodeEntryActivity extends YinzActivity {
}
