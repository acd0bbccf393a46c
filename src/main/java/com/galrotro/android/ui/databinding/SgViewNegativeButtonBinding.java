/*
 * Wraps the GalroTroButton that is the root of sg_view_negative_button. Both inflate overloads
 * produce the view and pass it to bind, the only caller of the private constructor, so each
 * instance holds a null-checked, cast root.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroButton;

/**
 * A view binding for {@code sg_view_negative_button.xml}
 */
public final class SgViewNegativeButtonBinding implements ViewBinding {
    @NonNull
    private final GalroTroButton rootView;

    private SgViewNegativeButtonBinding(@NonNull GalroTroButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public GalroTroButton getRoot() {
        return rootView;
    }

    @NonNull
    public static SgViewNegativeButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the button is detached and layout params from XML are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SgViewNegativeButtonBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attach is passed as false and is done by hand below; attachToParent true with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.sg_view_negative_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SgViewNegativeButtonBinding bind(@NonNull View rootView) {
        // Fails with a message naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a GalroTroButton throws ClassCastException.
        return new SgViewNegativeButtonBinding((GalroTroButton) rootView);
    }
}
