package com.belravel.vrplayer;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belravel.ahl.monsters.R;
import com.belravel.vrplayer.config.Config;

/**
 * The VR player's screen. A stand-in: the headset renderer is not part of this build, so it shows the player's
 * title, its disclaimer and the video that it would play, in the colours that the app set.
 */
public class CardboardActivity extends AppCompatActivity {

    public static final String EXTRA_VIDEO_URL = "video url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardboard);
        setTitle(Config.getActivityTitle());
        TextView disclaimer = findViewById(R.id.cardboard_disclaimer);
        // setText(int) takes a string resource id, so the disclaimer must be set in Config before
        // this screen opens.
        disclaimer.setText(Config.getDisclaimerString());
        // Config holds colour resource ids, so they are resolved here; an id that was never set
        // makes getColor throw.
        disclaimer.setTextColor(ContextCompat.getColor(this, Config.getSecondaryColor()));
        TextView video = findViewById(R.id.cardboard_video_url);
        // Shows the link's url parameter as it was passed.
        video.setText(getIntent().getStringExtra(EXTRA_VIDEO_URL));
        video.setTextColor(ContextCompat.getColor(this, Config.getPrimaryColor()));
    }
}
