/*
 * Holds the GalroTroButton that is the root of sg_view_button_white and offers three ways to get
 * one: inflate with no parent, inflate with an optional parent, or bind a view that already
 * exists.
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
 * A view binding for {@code sg_view_button_white.xml}
 */
public final class SgViewButtonWhiteBinding implements ViewBinding {
    @NonNull
    private final GalroTroButton rootView;

    private SgViewButtonWhiteBinding(@NonNull GalroTroButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public GalroTroButton getRoot() {
        return rootView;
    }

    @NonNull
    public static SgViewButtonWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SgViewButtonWhiteBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The view is never attached here, so adding it to parent is a separate step done only
        // when attachToParent is true, and that step then needs a non-null parent.
        View root = inflater.inflate(R.layout.sg_view_button_white, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SgViewButtonWhiteBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a GalroTroButton throws ClassCastException here.
        return new SgViewButtonWhiteBinding((GalroTroButton) rootView);
    }
}
