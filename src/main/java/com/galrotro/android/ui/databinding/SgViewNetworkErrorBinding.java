/*
 * Binds the merge layout sg_view_network_error, whose title, body and retry button are added into
 * the caller's container. inflate requires a non-null parent, inflates into it and calls bind on
 * that parent. bind then finds the three children in order and throws on the first one missing.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * A view binding for the {@code <merge />} tag in {@code sg_view_network_error.xml}
 */
public final class SgViewNetworkErrorBinding implements ViewBinding {
    /**
     * The container passed in, since the merge layout has no root view of its own.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final GalroTroTextView errorBody;

    @NonNull
    public final GalroTroTextView errorTitle;

    @NonNull
    public final AppCompatButton retryButton;

    private SgViewNetworkErrorBinding(
        @NonNull View rootView,
        @NonNull GalroTroTextView errorBody,
        @NonNull GalroTroTextView errorTitle,
        @NonNull AppCompatButton retryButton
    ) {
        this.rootView = rootView;
        this.errorBody = errorBody;
        this.errorTitle = errorTitle;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SgViewNetworkErrorBinding inflate(
        @NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent
    ) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // With a non-null parent this overload attaches, which a merge layout requires.
        inflater.inflate(R.layout.sg_view_network_error, parent);
        return bind(parent);
    }

    @NonNull
    public static SgViewNetworkErrorBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so that the failure path can name it; a missing
        // retry_button leaves it at R.id.retry_button.
        int id;
        missingId: {
            id = R.id.error_body;
            GalroTroTextView errorBody = rootView.findViewById(id);
            if (errorBody == null) {
                break missingId;
            }

            id = R.id.error_title;
            GalroTroTextView errorTitle = rootView.findViewById(id);
            if (errorTitle == null) {
                break missingId;
            }

            id = R.id.retry_button;
            // The search covers all of rootView's descendants, so a child of the container that
            // already had this ID may be found first.
            AppCompatButton retryButton = rootView.findViewById(id);
            if (retryButton == null) {
                break missingId;
            }

            return new SgViewNetworkErrorBinding(rootView, errorBody, errorTitle, retryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
