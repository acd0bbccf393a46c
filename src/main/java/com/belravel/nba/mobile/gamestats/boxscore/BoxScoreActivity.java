package com.belravel.nba.mobile.gamestats.boxscore;

import com.belravel.common.android.activity.YinzActivity;

/** The box score of a game. */
public class BoxScoreActivity extends YinzActivity {
}
