/*
 * Puts the transaction history fragment into the SDK's single fragment container layout, once for
 * each activity.
 */
package com.galrotro.android.sdk.ui.activity.transaction;

import android.os.Bundle;

import com.galrotro.android.dayofevent.history.TransactionsFragment;
import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.sdk.ui.activity.BaseGalroTroActivity;

/**
 * Hosts the user's transaction history.
 */
public class SdkTransactionsActivity extends BaseGalroTroActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sg_sdk_fragment);
        // After a configuration change the fragment manager restores the fragment under its tag,
        // so adding only when the tag is absent keeps one copy instead of stacking a second one on
        // top.
        if (getSupportFragmentManager().findFragmentByTag(TransactionsFragment.TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.sg_fragment_container, TransactionsFragment.newInstance(), TransactionsFragment.TAG)
                    .commit();
        }
    }
}
