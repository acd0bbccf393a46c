package com.belravel.galrotro;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belravel.ahl.monsters.R;
import com.galrotro.android.sdk.ui.GalroTroFragment;

/**
 * Hosts the ticketing SDK's screen. Opened before the application started the SDK (as when the
 * system restores it), it starts the SDK with the instance that it was opened for.
 */
public class GalroTroActivity extends AppCompatActivity {

    private static final String EXTRA_CLIENT_ID = "com.belravel.galrotro.CLIENT_ID";
    private static final String EXTRA_INSTANCE_NAME = "com.belravel.galrotro.INSTANCE_NAME";
    private static final String EXTRA_REDIRECT_URI = "com.belravel.galrotro.REDIRECT_URI";

    public static Intent newIntent(Context context, String clientId, String instanceName, String redirectUri) {
        return new Intent(context, GalroTroActivity.class)
                .putExtra(EXTRA_CLIENT_ID, clientId)
                .putExtra(EXTRA_INSTANCE_NAME, instanceName)
                .putExtra(EXTRA_REDIRECT_URI, redirectUri);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!GalroTroIntegration.isInitialized()) {
            String redirectUri = getIntent().getStringExtra(EXTRA_REDIRECT_URI);
            GalroTroIntegration.init(getApplication(),
                    getIntent().getStringExtra(EXTRA_CLIENT_ID),
                    Uri.parse(redirectUri).getScheme(),
                    getIntent().getStringExtra(EXTRA_INSTANCE_NAME),
                    redirectUri,
                    null);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.galrotro_activity);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.galrotro_container, new GalroTroFragment())
                    .commit();
        }
    }
}
