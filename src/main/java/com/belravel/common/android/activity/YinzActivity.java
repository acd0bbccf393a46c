package com.belravel.common.android.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/** The base of the app's screens: each one colours the status bar with the team colour that the app sets. */
public class YinzActivity extends AppCompatActivity {

    /** A colour resource; 0 leaves the theme's status bar colour. */
    public static int STATUS_BAR_COLOR = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resource id 0 is never a real resource, so it means no team colour and the theme's
        // status bar colour stays.
        if (STATUS_BAR_COLOR != 0) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, STATUS_BAR_COLOR));
        }
    }
}
