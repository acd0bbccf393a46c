/*
 * Wraps the GalroTroButton root of the sg_view_button_red layout in a binding object. Both inflate
 * overloads funnel into bind, which checks for null and casts the view, and getRoot then hands
 * back that same button.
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
 * A view binding for {@code sg_view_button_red.xml}
 */
public final class SgViewButtonRedBinding implements ViewBinding {
    @NonNull
    private final GalroTroButton rootView;

    private SgViewButtonRedBinding(@NonNull GalroTroButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public GalroTroButton getRoot() {
        return rootView;
    }

    @NonNull
    public static SgViewButtonRedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SgViewButtonRedBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent without adding the view; attachToParent true with a null parent makes addView
        // throw NullPointerException.
        View root = inflater.inflate(R.layout.sg_view_button_red, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SgViewButtonRedBinding bind(@NonNull View rootView) {
        // Explicit check so that a null root fails with a message naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a GalroTroButton.
        return new SgViewButtonRedBinding((GalroTroButton) rootView);
    }
}
