/*
 * Binds sg_view_listing_partner_code, whose root is a ConstraintLayout holding an image, a divider
 * and two text views. inflate creates the layout detached, optionally adds it to parent, and then
 * bind finds the four children by ID in order and wraps them with the root cast to
 * ConstraintLayout. The first child not found ends the lookup and throws NullPointerException
 * naming its resource.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * A view binding for {@code sg_view_listing_partner_code.xml}
 */
public final class SgViewListingPartnerCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView copyImage;

    /**
     * Typed as a plain View, so any view with the divider ID is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final GalroTroTextView textCode;

    @NonNull
    public final GalroTroTextView textSeat;

    private SgViewListingPartnerCodeBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView copyImage,
        @NonNull View divider,
        @NonNull GalroTroTextView textCode,
        @NonNull GalroTroTextView textSeat
    ) {
        this.rootView = rootView;
        this.copyImage = copyImage;
        this.divider = divider;
        this.textCode = textCode;
        this.textSeat = textSeat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SgViewListingPartnerCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SgViewListingPartnerCodeBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated with parent for layout params but not attached; attachToParent true needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.sg_view_listing_partner_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SgViewListingPartnerCodeBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that the break path reports the ID that failed; for
        // example, if text_code is missing, the message ends in id/text_code.
        int id;
        missingId: {
            id = R.id.copy_image;
            AppCompatImageView copyImage = rootView.findViewById(id);
            if (copyImage == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.text_code;
            GalroTroTextView textCode = rootView.findViewById(id);
            if (textCode == null) {
                break missingId;
            }

            id = R.id.text_seat;
            GalroTroTextView textSeat = rootView.findViewById(id);
            if (textSeat == null) {
                break missingId;
            }

            // The root cast happens only after all four children are found, so a root that has
            // them but is not a ConstraintLayout throws ClassCastException here.
            return new SgViewListingPartnerCodeBinding((ConstraintLayout) rootView, copyImage,
                divider, textCode, textSeat);
        }
        // getResourceName turns the numeric ID into a package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
