/*
 * Looks up five required children of the merge layout sg_view_list_section_footer and holds them
 * as fields. Because a merge layout has no root of its own, inflate adds its children straight
 * into the caller's parent and then binds against that parent, so getRoot returns the parent. bind
 * checks the children in a fixed order and stops at the first missing one, turning its ID into a
 * resource name for the exception message.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.view.GalroTroProgressBar;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * A view binding for the {@code <merge />} tag in {@code sg_view_list_section_footer.xml}
 */
public final class SgViewListSectionFooterBinding implements ViewBinding {
    /**
     * Holds the container that the merge children were added to, not a view from the layout
     * itself.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final GalroTroButton buttonOne;

    @NonNull
    public final GalroTroButton buttonTwo;

    @NonNull
    public final ImageView imageError;

    @NonNull
    public final GalroTroProgressBar progressLoading;

    @NonNull
    public final GalroTroTextView supportTitle;

    private SgViewListSectionFooterBinding(
        @NonNull View rootView,
        @NonNull GalroTroButton buttonOne,
        @NonNull GalroTroButton buttonTwo,
        @NonNull ImageView imageError,
        @NonNull GalroTroProgressBar progressLoading,
        @NonNull GalroTroTextView supportTitle
    ) {
        this.rootView = rootView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.imageError = imageError;
        this.progressLoading = progressLoading;
        this.supportTitle = supportTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SgViewListSectionFooterBinding inflate(
        @NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent
    ) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches to parent because parent is non-null, which a merge
        // layout needs.
        inflater.inflate(R.layout.sg_view_list_section_footer, parent);
        return bind(parent);
    }

    @NonNull
    public static SgViewListSectionFooterBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it holds the ID that was not found; for
        // example, a missing image_error leaves id at R.id.image_error, and the message ends in
        // id/image_error.
        int id;
        missingId: {
            id = R.id.button_one;
            // findViewById searches rootView and its descendants and returns the first match; a
            // view of another type with this ID throws ClassCastException at the assignment.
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

            id = R.id.progress_loading;
            GalroTroProgressBar progressLoading = rootView.findViewById(id);
            if (progressLoading == null) {
                break missingId;
            }

            id = R.id.support_title;
            GalroTroTextView supportTitle = rootView.findViewById(id);
            if (supportTitle == null) {
                break missingId;
            }

            return new SgViewListSectionFooterBinding(rootView, buttonOne, buttonTwo, imageError,
                progressLoading, supportTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
