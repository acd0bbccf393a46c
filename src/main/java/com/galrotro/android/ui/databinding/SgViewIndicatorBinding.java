/*
 * Binds sg_view_indicator, whose root is an ImageView and which has no child references. inflate
 * builds the view and hands it to bind, which null-checks and casts it, and getRoot returns it
 * typed as ImageView.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;

/**
 * A view binding for {@code sg_view_indicator.xml}
 */
public final class SgViewIndicatorBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private SgViewIndicatorBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static SgViewIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SgViewIndicatorBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The root is created detached; when attachToParent is true it is added to parent below,
        // so parent must then be non-null.
        View root = inflater.inflate(R.layout.sg_view_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SgViewIndicatorBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageView throws ClassCastException.
        return new SgViewIndicatorBinding((ImageView) rootView);
    }
}
