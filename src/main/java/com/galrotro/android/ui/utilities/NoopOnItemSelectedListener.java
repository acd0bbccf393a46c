package com.galrotro.android.ui.utilities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item selected listener that ignores every call; subclasses override only what they need.
 */
public abstract class NoopOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

    /**
     * Both callbacks are empty, so a subclass overrides only the one it needs.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // no-op
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // no-op
    }
}
