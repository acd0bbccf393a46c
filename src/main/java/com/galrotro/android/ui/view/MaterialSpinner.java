/*
 * Restricts a spinner to MaterialSpinnerAdapter adapters and keeps the adapter's enabled flag in
 * step with the spinner: setAdapter copies the current state into the adapter when it is attached,
 * and setEnabled forwards every later change.
 */
package com.galrotro.android.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatSpinner;

import com.galrotro.android.ui.adapter.MaterialSpinnerAdapter;

public class MaterialSpinner extends AppCompatSpinner {

    private MaterialSpinnerAdapter adapter;

    /**
     * Every shorter constructor delegates to the five-argument one, defaulting to the AppCompat
     * spinnerStyle attribute and dropdown mode, with no popup theme.
     */
    public MaterialSpinner(Context context) {
        this(context, null, R.attr.spinnerStyle, Spinner.MODE_DROPDOWN, null);
    }

    public MaterialSpinner(Context context, int mode) {
        this(context, null, R.attr.spinnerStyle, mode, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.spinnerStyle, Spinner.MODE_DROPDOWN, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, Spinner.MODE_DROPDOWN, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        this(context, attrs, defStyleAttr, mode, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode, Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, mode, popupTheme);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        // Layout previews accept any adapter and skip the field assignment, so setEnabled then
        // leaves the adapter alone.
        if (isInEditMode()) {
            super.setAdapter(adapter);
            return;
        }

        // A null adapter also fails this check and is rejected.
        if (!(adapter instanceof MaterialSpinnerAdapter)) {
            throw new IllegalArgumentException(adapter + " must be an instance of " + MaterialSpinnerAdapter.class);
        }

        this.adapter = (MaterialSpinnerAdapter) adapter;
        this.adapter.setEnabled(isEnabled());

        super.setAdapter(adapter);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Before any adapter is attached there is nothing to update; setAdapter picks up the
        // current state later.
        if (adapter != null) {
            adapter.setEnabled(enabled);
        }
    }
}
