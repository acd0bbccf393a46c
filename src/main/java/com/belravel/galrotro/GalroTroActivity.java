package com.belravel.galrotro;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.belravel.ahl.monsters.R;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.sdk.ui.transactions.TransactionsMenuView;

/**
 * Hosts the ticketing SDK's screen, with the SDK's entry to the transaction history in its action
 * bar. Opened before the application started the SDK (as when the system restores it), it starts
 * the SDK with the instance that it was opened for.
 */
public class GalroTroActivity extends AppCompatActivity {

    private static final String EXTRA_CLIENT_ID = "com.belravel.galrotro.CLIENT_ID";
    private static final String EXTRA_INSTANCE_NAME = "com.belravel.galrotro.INSTANCE_NAME";
    private static final String EXTRA_REDIRECT_URI = "com.belravel.galrotro.REDIRECT_URI";

    public static Intent newIntent(Context context, String clientId, String instanceName, String redirectUri) {
        // The three extras let the activity start the SDK itself when the application has not.
        return new Intent(context, GalroTroActivity.class)
                .putExtra(EXTRA_CLIENT_ID, clientId)
                .putExtra(EXTRA_INSTANCE_NAME, instanceName)
                .putExtra(EXTRA_REDIRECT_URI, redirectUri);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Done before super.onCreate, which recreates a restored SDK fragment that needs the SDK
        // started.
        if (!GalroTroIntegration.isInitialized()) {
            // The redirect extra must be set, because Uri.parse needs it and its scheme becomes
            // the instance prefix.
            String redirectUri = getIntent().getStringExtra(EXTRA_REDIRECT_URI);
            GalroTroIntegration.init(getApplication(),
                    getIntent().getStringExtra(EXTRA_CLIENT_ID),
                    Uri.parse(redirectUri).getScheme(),
                    getIntent().getStringExtra(EXTRA_INSTANCE_NAME),
                    redirectUri,
                    null);
        }
        // The SDK's screens that inflate in this activity's theme (phone verification) read the SDK's
        // attributes: they come in under the app's own, as the SDK's other screens take its theme
        getTheme().applyStyle(R.style.SgSdkTheme, false);
        // Runs after the SDK start and the style, so fragments that it restores find both.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.galrotro_activity);
        // The SDK's own entry to the user's transaction history, at the end of the action bar
        ActionBar bar = getSupportActionBar();
        // The theme must have an action bar, or getSupportActionBar is null. END keeps the view at
        // the trailing end, also in right-to-left layouts.
        bar.setCustomView(new TransactionsMenuView(bar.getThemedContext()), new ActionBar.LayoutParams(Gravity.END | Gravity.CENTER_VERTICAL));
        bar.setDisplayShowCustomEnabled(true);
        // Only on first creation. After a restore the fragment manager has already brought back
        // the SDK fragment, and adding one would stack two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.galrotro_container, new GalroTroFragment())
                    .commit();
        }
    }
}
