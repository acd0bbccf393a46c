/*
 * Binds the root of sg_view_divider_horizontal as a plain View with no child references, so bind
 * only rejects null and never casts. Both inflate overloads delegate to bind once the view exists.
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
 * A view binding for {@code sg_view_divider_horizontal.xml}
 */
public final class SgViewDividerHorizontalBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private SgViewDividerHorizontalBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SgViewDividerHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent, so the root gets no layout params from a
        // container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SgViewDividerHorizontalBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.sg_view_divider_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SgViewDividerHorizontalBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any View type is accepted, since the field is a plain View.
        return new SgViewDividerHorizontalBinding(rootView);
    }
}
