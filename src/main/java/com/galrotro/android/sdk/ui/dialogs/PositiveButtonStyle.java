/*
 * Maps each positive button style to the layout resource that renders it; getLayoutRes returns the
 * id fixed when the constant was declared.
 */
package com.galrotro.android.sdk.ui.dialogs;

import com.galrotro.android.ui.R;

public enum PositiveButtonStyle {
    GREEN(R.layout.sg_view_button_green),
    RED(R.layout.sg_view_button_red),
    DELETE(R.layout.sg_view_button_delete_primary),
    WHITE(R.layout.sg_view_button_white),
    FLAT(R.layout.sg_view_button_flat);

    private final int layoutRes;

    PositiveButtonStyle(final int buttonLayout) {
        layoutRes = buttonLayout;
    }

    public int getLayoutRes() {
        return layoutRes;
    }
}
