/*
 * Binds the merge layout sg_view_progress_button, whose progress bar and text label are inflated
 * into the caller's container. inflate needs a non-null parent, adds the children to it and binds
 * against it, so getRoot returns that container. bind looks up the bar and then the label, and
 * throws naming the first one absent.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.view.GalroTroProgressBar;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * A view binding for the {@code <merge />} tag in {@code sg_view_progress_button.xml}
 */
public final class SgViewProgressButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final GalroTroProgressBar progressButtonProgress;

    @NonNull
    public final GalroTroTextView progressButtonTextLabel;

    private SgViewProgressButtonBinding(
        @NonNull View rootView,
        @NonNull GalroTroProgressBar progressButtonProgress,
        @NonNull GalroTroTextView progressButtonTextLabel
    ) {
        this.rootView = rootView;
        this.progressButtonProgress = progressButtonProgress;
        this.progressButtonTextLabel = progressButtonTextLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SgViewProgressButtonBinding inflate(
        @NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent
    ) {
        // Explicit check so that a null parent fails here, with the message parent, before
        // inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches when parent is non-null, as a merge layout requires.
        inflater.inflate(R.layout.sg_view_progress_button, parent);
        return bind(parent);
    }

    @NonNull
    public static SgViewProgressButtonBinding bind(@NonNull View rootView) {
        // Holds the ID under lookup; if the label is missing, it is
        // R.id.progress_button_text_label when the exception is built.
        int id;
        missingId: {
            id = R.id.progress_button_progress;
            GalroTroProgressBar progressButtonProgress = rootView.findViewById(id);
            if (progressButtonProgress == null) {
                break missingId;
            }

            id = R.id.progress_button_text_label;
            GalroTroTextView progressButtonTextLabel = rootView.findViewById(id);
            if (progressButtonTextLabel == null) {
                break missingId;
            }

            return new SgViewProgressButtonBinding(rootView, progressButtonProgress,
                progressButtonTextLabel);
        }
        // Turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
