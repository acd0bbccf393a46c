/*
 * Base activity that shows errors in a snackbar for four seconds. It also adjusts back handling so
 * that the fragment uncovered in the shared container becomes visible again after a pop.
 */
package com.galrotro.android.sdk.ui.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.ui.utilities.CoreActivityUtils;
import com.galrotro.android.ui.utilities.ViewUtils;

public abstract class BaseGalroTroActivity extends AppCompatActivity {
    /**
     * 4000 ms, so each error snackbar stays on screen for 4 seconds.
     */
    private static final int DURATION_ERROR_MESSAGE_MS = 4000;

    public void showError(CharSequence text) {
        ViewUtils.makeErrorSnackbar(CoreActivityUtils.getSnackBarViewParent(this), text, DURATION_ERROR_MESSAGE_MS)
                 .show();
    }

    @Override public void onBackPressed() {
        if (isFinishing()) {
            return; // If we are in the process of finishing, don't do anything.
        }
        // The top fragment is recorded before the pop so it can be compared with whatever the
        // container holds afterwards.
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.sg_fragment_container);
        super.onBackPressed();
        if (top != null) {
            Fragment now = getSupportFragmentManager().findFragmentById(R.id.sg_fragment_container);
            // The fragment is shown only when a different fragment now fills the container and it
            // is hidden. commitNow applies the change before this method returns.
            if (now != null && now != top && now.isHidden()) {
                getSupportFragmentManager().beginTransaction().show(now).commitNow();
            }
        }
    }
}
