package com.belravel.nba.mobile.gamestats;

import com.belravel.common.android.activity.YinzActivity;

/** The tabbed game stats screen. */
public class GameStatsTabActivity extends YinzActivity {
}
