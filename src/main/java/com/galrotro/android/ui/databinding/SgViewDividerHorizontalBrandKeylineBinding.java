/*
 * Gives access to the root View of sg_view_divider_horizontal_brand_keyline, with no children
 * looked up. inflate creates the view, optionally adds it to parent and passes it to bind, which
 * wraps it after a null check.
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
 * A view binding for {@code sg_view_divider_horizontal_brand_keyline.xml}
 */
public final class SgViewDividerHorizontalBrandKeylineBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private SgViewDividerHorizontalBrandKeylineBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SgViewDividerHorizontalBrandKeylineBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach set to false, so the result is detached and the
        // inflater drops its XML layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SgViewDividerHorizontalBrandKeylineBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // parent is used here only for layout params; attaching happens below and requires parent
        // to be non-null.
        View root = inflater.inflate(R.layout.sg_view_divider_horizontal_brand_keyline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SgViewDividerHorizontalBrandKeylineBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SgViewDividerHorizontalBrandKeylineBinding(rootView);
    }
}
