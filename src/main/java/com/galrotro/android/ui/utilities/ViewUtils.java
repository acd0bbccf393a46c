/*
 * Static helpers for views. They cover position and visibility relative to a parent, measuring at
 * a fixed width, unit conversion, deferring work until layout, themed Snackbars, finding the
 * hosting Activity, growing a Rect around its centre, and tinting toolbar icons. The two
 * visibility checks build on getCoordinatesInParent. Each Snackbar factory resolves its colours
 * and ends in makeSnackbar.
 */
package com.galrotro.android.ui.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.snackbar.Snackbar;
import com.galrotro.android.ui.R;

public final class ViewUtils {

    /**
     * Uses screen coordinates, so parent may be any ancestor, not only the direct parent. For
     * example, a parent at (0, 100) and a view at (20, 250) give (20, 150). A caller-supplied
     * results array is filled and returned to avoid allocation, so it needs at least two slots.
     */
    public static int[] getCoordinatesInParent(final View view, final View parent, @Nullable int[] results) {
        if (results == null) {
            results = new int[2];
        }

        final int[] targetLocation = new int[2];
        final int[] parentLocation = new int[2];

        parent.getLocationOnScreen(parentLocation);
        view.getLocationOnScreen(targetLocation);

        results[0] = targetLocation[0] - parentLocation[0];
        results[1] = targetLocation[1] - parentLocation[1];

        return results;
    }

    /**
     * Checks only the vertical extent against the parent, and ignores horizontal position and any
     * clipping.
     */
    public static boolean isVisibleInsideParent(final View view, final View parent) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }

        final int[] coordinates = new int[2];
        getCoordinatesInParent(view, parent, coordinates);

        final int yStart = coordinates[1];
        final int yEnd = coordinates[1] + view.getHeight();

        // The view straddles the parent's top edge. For example, yStart -30 with height 50 gives
        // yEnd 20, so it returns true. A view ending at or above the top edge (yEnd <= 0) falls
        // through.
        if (yStart < 0 && yEnd > 0) {
            return true;
        }

        // Covers a view whose top lies at or below the parent's top edge and above its bottom edge.
        if (yStart >= 0 && yStart < parent.getHeight()) {
            return true;
        }

        // This is reached when the view starts at or below the parent's bottom edge, or when it
        // lies wholly above the top edge.
        return false;
    }

    /**
     * Width is an upper bound and height is unbounded, so the result is the height the content
     * wants at that width. This overwrites the view's current measured size as a side effect.
     */
    public static int getMeasuredHeight(final View view, final int width) {
        view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );

        return view.getMeasuredHeight();
    }

    public static float dpToPx(final View v, final float dp) {
        return dpToPx(v.getContext(), dp);
    }

    /**
     * Scales by screen density. For example, 16dp at density 2.0 gives 32px.
     */
    public static float dpToPx(final Context context, final float dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    public static float spToPx(final View v, final float sp) {
        return spToPx(v.getContext(), sp);
    }

    /**
     * Unlike dp, sp is also multiplied by the user's font-scale setting.
     */
    public static float spToPx(final Context context, final float sp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                context.getResources().getDisplayMetrics()
        );
    }

    /**
     * While the view is mid-layout or not yet laid out, a retry is handed to
     * OnGlobalLayoutHelper.doOnce. The retry re-enters this method, so the checks run again before
     * the runnable does.
     */
    public static void runWhenLaidOut(final View view, final Runnable runnable) {
        // View is in a layout pass or hasn't been laid out yet
        if (ViewCompat.isInLayout(view) || !ViewCompat.isLaidOut(view)) {
            OnGlobalLayoutHelper.doOnce(view, () -> ViewUtils.runWhenLaidOut(view, runnable));

            return;
        }

        // On the main thread the runnable runs at once. From any other thread it is posted to the
        // view's queue, so it still runs on the UI thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            view.post(runnable);
        }
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public static boolean isVisible(final View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    @SuppressWarnings("WeakerAccess")
    public static Snackbar makeErrorSnackbar(final View view, @StringRes final int text, final int duration) {
        // Resolves the string resource with the view's context, then delegates to the CharSequence
        // overload.
        return ViewUtils.makeErrorSnackbar(view, view.getContext().getString(text), duration);
    }

    public static Snackbar makeErrorSnackbar(final View view, final CharSequence text, final int duration) {
        // Both colours come from theme attributes looked up through the view, so they follow the
        // view's theme.
        final int textColor = MaterialColors.getColor(view, R.attr.sgColorTextAltPrimary);
        final int backgroundColor = MaterialColors.getColor(view, R.attr.sgColorActionBad);

        return ViewUtils.makeSnackbar(view, text, duration, textColor, backgroundColor);
    }

    public static Snackbar makeSuccessSnackbar(final View view, @StringRes final int text, final int duration) {
        return ViewUtils.makeSuccessSnackbar(view, view.getContext().getString(text), duration);
    }

    public static Snackbar makeSuccessSnackbar(final View view, final CharSequence text, final int duration) {
        // Use white as a (non-theme dependent) color
        final int textColor = ContextCompat.getColor(view.getContext(), R.color.sg_palette_white);
        // Only the background follows the theme here. The text colour is fixed white.
        final int backgroundColor = MaterialColors.getColor(view, R.attr.sgColorActionGood);

        return ViewUtils.makeSnackbar(view, text, duration, textColor, backgroundColor);
    }

    public static Snackbar makeSnackbar(final View view,
                                        final CharSequence text,
                                        final int duration,
                                        @ColorInt final int textColor,
                                        @ColorInt final int backgroundColor) {

        // Snackbar.make looks for a suitable parent starting from the passed view.
        final Snackbar snackbar = Snackbar.make(view, text, duration);

        // Use white as a (non-theme dependent) color
        snackbar.setActionTextColor(ContextCompat.getColor(view.getContext(), R.color.sg_palette_white));

        View snackbarView = snackbar.getView();
        // Lifting the line limit lets long messages wrap fully instead of being cut off.
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setMaxLines(Integer.MAX_VALUE);
        textView.setTextColor(textColor);
        snackbarView.setBackgroundColor(backgroundColor);

        return snackbar;
    }

    /**
     * Walks down the ContextWrapper chain, since a view's context may be a wrapper around the
     * Activity. Returns null once the chain ends in a context that is not a wrapper, without
     * finding an Activity.
     */
    public static
    @Nullable
    Activity getActivity(@NonNull final View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Grows or shrinks the Rect about its centre. For example, a 100x50 rect at scale 1.5 gives dx
     * 50 and dy 25. Integer halving then moves the top and bottom by 12 each, so the height
     * becomes 74 rather than 75. A scale below 1 makes dx and dy negative and shrinks the Rect.
     */
    public static Rect scale(final Rect input, final float scale) {
        final int dx = (int) (input.width() * scale - input.width());
        final int dy = (int) (input.height() * scale - input.height());
        final Rect out = new Rect();
        out.left = input.left - dx / 2;
        out.top = input.top - dy / 2;
        out.right = input.right + dx / 2;
        out.bottom = input.bottom + dy / 2;

        return out;
    }

    public static void tintToolbarIcons(final Toolbar toolbar, @ColorInt final int color) {
        DrawableUtil.setToolbarNavigationIconColor(toolbar, color);

        // A single filter instance is shared by all menu icons.
        final Menu toolbarMenu = toolbar.getMenu();
        if (toolbarMenu != null) {
            final PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
            for (int i = 0; i < toolbarMenu.size(); i++) {
                final MenuItem menuItem = toolbarMenu.getItem(i);
                final Drawable icon = menuItem.getIcon();
                if (icon != null) {
                    // This must be mutate so that we introduce this state without affecting all drawables
                    // that came from the same "ResourceId".
                    final Drawable mutateIcon = icon.mutate();
                    mutateIcon.setColorFilter(colorFilter);
                    menuItem.setIcon(mutateIcon);
                }
            }
        }
    }
}
