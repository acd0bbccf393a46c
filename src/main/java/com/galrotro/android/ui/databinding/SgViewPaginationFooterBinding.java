/*
 * Binds sg_view_pagination_footer, a FrameLayout root holding eight child views: two
 * GalroTroButtons, an ImageView, two LinearLayouts, a FrameLayout, a
 * GalroTroContentLoadingProgressBar and a GalroTroTextView. inflate creates the tree detached,
 * adds it to parent when asked and passes it to bind. bind looks up the eight children by ID in a
 * fixed order, and the first one absent stops the search, with its resource name going into a
 * NullPointerException. Only when all eight are found is the root cast to FrameLayout and the
 * binding built.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * A view binding for {@code sg_view_pagination_footer.xml}
 */
public final class SgViewPaginationFooterBinding implements ViewBinding {
    /**
     * Typed as FrameLayout so that getRoot returns it without a cast by the caller.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final GalroTroButton buttonOne;

    @NonNull
    public final GalroTroButton buttonTwo;

    @NonNull
    public final ImageView imageError;

    /**
     * Container views are bound as well as the widgets, so callers can reach the LinearLayout and
     * FrameLayout groups directly.
     */
    @NonNull
    public final LinearLayout layoutButtons;

    @NonNull
    public final FrameLayout layoutIcon;

    @NonNull
    public final LinearLayout layoutTextAndButtons;

    @NonNull
    public final GalroTroContentLoadingProgressBar progressLoading;

    @NonNull
    public final GalroTroTextView textError;

    private SgViewPaginationFooterBinding(
        @NonNull FrameLayout rootView,
        @NonNull GalroTroButton buttonOne,
        @NonNull GalroTroButton buttonTwo,
        @NonNull ImageView imageError,
        @NonNull LinearLayout layoutButtons,
        @NonNull FrameLayout layoutIcon,
        @NonNull LinearLayout layoutTextAndButtons,
        @NonNull GalroTroContentLoadingProgressBar progressLoading,
        @NonNull GalroTroTextView textError
    ) {
        this.rootView = rootView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.imageError = imageError;
        this.layoutButtons = layoutButtons;
        this.layoutIcon = layoutIcon;
        this.layoutTextAndButtons = layoutTextAndButtons;
        this.progressLoading = progressLoading;
        this.textError = textError;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SgViewPaginationFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the footer is detached and its XML layout params are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SgViewPaginationFooterBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // parent supplies layout params only; attaching is done below and needs parent to be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.sg_view_pagination_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SgViewPaginationFooterBinding bind(@NonNull View rootView) {
        // Overwritten before each lookup, so a break leaves the failing ID; with layout_icon
        // absent, the message ends in id/layout_icon and the later IDs are never checked.
        int id;
        missingId: {
            id = R.id.button_one;
            // findViewById checks rootView and then its descendants; a view of a mismatched type
            // throws ClassCastException at this assignment.
            GalroTroButton buttonOne = rootView.findViewById(id);
            if (buttonOne == null) {
                break missingId;
            }

            id = R.id.button_two;
            GalroTroButton buttonTwo = rootView.findViewById(id);
            if (buttonTwo == null) {
                break missingId;
            }

            id = R.id.image_error;
            ImageView imageError = rootView.findViewById(id);
            if (imageError == null) {
                break missingId;
            }

            id = R.id.layout_buttons;
            LinearLayout layoutButtons = rootView.findViewById(id);
            if (layoutButtons == null) {
                break missingId;
            }

            id = R.id.layout_icon;
            FrameLayout layoutIcon = rootView.findViewById(id);
            if (layoutIcon == null) {
                break missingId;
            }

            id = R.id.layout_text_and_buttons;
            LinearLayout layoutTextAndButtons = rootView.findViewById(id);
            if (layoutTextAndButtons == null) {
                break missingId;
            }

            id = R.id.progress_loading;
            // Typed as GalroTroContentLoadingProgressBar, unlike the GalroTroProgressBar in the
            // list section footer; a view of another type with this ID throws ClassCastException.
            GalroTroContentLoadingProgressBar progressLoading = rootView.findViewById(id);
            if (progressLoading == null) {
                break missingId;
            }

            id = R.id.text_error;
            GalroTroTextView textError = rootView.findViewById(id);
            if (textError == null) {
                break missingId;
            }

            // The FrameLayout cast comes after the lookups, so a root of another type fails with
            // ClassCastException only once every child is present.
            return new SgViewPaginationFooterBinding((FrameLayout) rootView, buttonOne, buttonTwo,
                imageError, layoutButtons, layoutIcon, layoutTextAndButtons, progressLoading,
                textError);
        }
        // getResourceName gives a package:type/entry name and throws Resources.NotFoundException
        // for an ID not in the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
