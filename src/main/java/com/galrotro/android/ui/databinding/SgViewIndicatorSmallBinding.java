/*
 * Wraps the ImageView root of sg_view_indicator_small so that callers get it typed as ImageView
 * through getRoot. Both inflate overloads end in bind, which performs the null check and the cast.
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
 * A view binding for {@code sg_view_indicator_small.xml}
 */
public final class SgViewIndicatorSmallBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private SgViewIndicatorSmallBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static SgViewIndicatorSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach set to false, the view stays detached and gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SgViewIndicatorSmallBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Adding to parent happens only when attachToParent is true, and throws
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.sg_view_indicator_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SgViewIndicatorSmallBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not an ImageView throws ClassCastException here.
        return new SgViewIndicatorSmallBinding((ImageView) rootView);
    }
}
