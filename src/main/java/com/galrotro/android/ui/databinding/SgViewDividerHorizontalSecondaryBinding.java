/*
 * Wraps the root View of sg_view_divider_horizontal_secondary without casting it or looking up
 * children. Every inflation path goes through bind, so each binding instance comes from the same
 * null-checked constructor call.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;

/**
 * A view binding for {@code sg_view_divider_horizontal_secondary.xml}
 */
public final class SgViewDividerHorizontalSecondaryBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private SgViewDividerHorizontalSecondaryBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same view that was passed to bind.
        return rootView;
    }

    @NonNull
    public static SgViewDividerHorizontalSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SgViewDividerHorizontalSecondaryBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating against parent with attach set to false gives the root parent-based layout
        // params; the later addView needs parent to be non-null.
        View root = inflater.inflate(R.layout.sg_view_divider_horizontal_secondary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SgViewDividerHorizontalSecondaryBinding bind(@NonNull View rootView) {
        // Rejects null with a NullPointerException whose message is rootView, before the wrap.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SgViewDividerHorizontalSecondaryBinding(rootView);
    }
}
