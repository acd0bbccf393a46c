/*
 * Inflates a fixed section template into itself. After that, every addView overload sends children
 * into the inner layoutContainer, so children declared in XML sit inside the template. Until
 * hasInitialized is set, which covers the template's own inflation, additions go to this layout
 * directly. Styled attributes choose the section icon and the initial state of the expansion
 * indicator, and setExpanded rotates that indicator.
 */
package com.galrotro.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.ViewCompat;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.utilities.DrawableUtil;

/**
 * Reusable layout that handles layouting for checkout sections. Use {@link androidx.appcompat.widget.LinearLayoutCompat}
 * xml params to position section content
 */
public class CopiedCheckoutSectionLayout extends LinearLayoutCompat {

    /**
     * Switches addView routing. It is set only after the template is inflated, so the template's
     * own views attach here normally.
     */
    private boolean hasInitialized;

    ViewGroup layoutContainer;
    ImageView imageIcon;
    ImageView imageDropDown;

    public CopiedCheckoutSectionLayout(Context context) {
        super(context);
        initialize(null, 0);
    }

    public CopiedCheckoutSectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs, 0);
    }

    public CopiedCheckoutSectionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs, defStyleAttr);
    }

    private void initialize(AttributeSet attrs, int defStyleAttr) {
        setOrientation(VERTICAL);
        setBackground(DrawableUtil.getDefaultRipple(getContext(), false));
        // Inflating into this view calls addView while hasInitialized is still false.
        inflate(getContext(), R.layout.sg_checkout_section_layout, this);

        layoutContainer = findViewById(R.id.layout_container);
        imageIcon = findViewById(R.id.image_icon);
        imageDropDown = findViewById(R.id.image_drop_down);

        hasInitialized = true;

        // attrs is null when the one-argument constructor is used, so the defaults below apply: no
        // icon and no indicator.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
            attrs, R.styleable.SgCheckoutSectionLayout, defStyleAttr, 0);
        int sectionIcon = typedArray.getResourceId(R.styleable.SgCheckoutSectionLayout_sgSectionIcon, -1);
        boolean showExpansionIndicator = typedArray
            .getBoolean(R.styleable.SgCheckoutSectionLayout_sgShowExpansionIndicator, false);

        typedArray.recycle();

        if (sectionIcon != -1) {
            imageIcon.setImageResource(sectionIcon);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            imageIcon.setVisibility(INVISIBLE);
        }
        setShowExpansionIndicator(showExpansionIndicator);
    }

    /**
     * Inserts before the last two children of the container. With two children it inserts at index
     * 0, and with three at index 1.
     */
    @Override
    public void addView(View child) {
        if (hasInitialized) {
            // Reserve 2 elements for image_icon and image_drop_down
            layoutContainer.addView(child, layoutContainer.getChildCount() - 2);
        } else {
            super.addView(child);
        }
    }

    @Override
    public void addView(View child, int index) {
        // The caller's index is used as given, with no slots reserved at the end.
        if (hasInitialized) {
            layoutContainer.addView(child, index);
        } else {
            super.addView(child, index);
        }
    }

    @Override
    public void addView(View child, int width, int height) {
        // Builds default params and copies the width and height into them.
        if (hasInitialized) {
            LayoutParams layoutParams = generateDefaultLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            // Reserve 1 element for image_drop_down
            layoutContainer.addView(child, layoutContainer.getChildCount() - 1, layoutParams);
        } else {
            super.addView(child, width, height);
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (hasInitialized) {
            // Reserve 1 element for image_drop_down
            layoutContainer.addView(child, layoutContainer.getChildCount() - 1, params);
        } else {
            super.addView(child, params);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (hasInitialized) {
            layoutContainer.addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public void setShowExpansionIndicator(boolean showExpansionIndicator) {
        // INVISIBLE keeps the indicator's space, so the layout doesn't shift when it is toggled.
        imageDropDown.setVisibility(showExpansionIndicator ? VISIBLE : INVISIBLE);
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, true);
    }

    /**
     * Expanded means 180 degrees. Without animation, any running rotation is cancelled first so it
     * can't override the value set here.
     */
    public void setExpanded(boolean expanded, boolean animate) {
        if (animate) {
            ViewCompat.animate(imageDropDown)
                .rotation(expanded ? 180f : 0f)
                .start();
        } else {
            ViewCompat.animate(imageDropDown).cancel();
            imageDropDown.setRotation(expanded ? 180f : 0f);
        }
    }
}
