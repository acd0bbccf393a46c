package com.galrotro.android.ui.widgets;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * Shows a view's content description as a toast when the view is long-pressed, the way the action
 * bar explains its icon-only buttons.
 */
public final class CheatSheet {

    private CheatSheet() {
    }

    /**
     * A view without a content description shows nothing and the long press is not consumed.
     */
    public static void setup(final View view) {
        // Replaces any long-click listener the view already had.
        view.setOnLongClickListener(v -> {
            final CharSequence description = v.getContentDescription();
            // Returning false leaves the long press unconsumed, so the view's usual long-press
            // handling, such as a context menu, goes on.
            if (TextUtils.isEmpty(description)) {
                return false;
            }
            Toast.makeText(v.getContext(), description, Toast.LENGTH_SHORT).show();
            return true;
        });
    }
}
