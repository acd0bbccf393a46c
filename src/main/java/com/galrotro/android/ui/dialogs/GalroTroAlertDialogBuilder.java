/*
 * Collects dialog settings through chained setters and turns them into an AppCompat AlertDialog in
 * build(). build() inflates a base layout, fills its header, content area and button bar, and
 * wires the listeners. Setters only store values, so nothing is created until build() or show()
 * runs, and each build() makes a new dialog from the current fields. The resource-id setters
 * resolve text at call time through the constructor's Context. The click, cancel and dismiss
 * handlers read the listener fields when the event fires, so a listener set on the builder after
 * build() still reaches that dialog.
 */
package com.galrotro.android.ui.dialogs;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroButton;

/**
 * Builder for a branded dialog. Every setter returns this so calls can be chained, and a later
 * call to the same setter overwrites the earlier value.
 */
@Deprecated
public class GalroTroAlertDialogBuilder {
    public static final int DEFAULT_TITLE_TEXT_STYLE = R.style.SgBrandTextAppearance_Display3;
    public static final int DEFAULT_BODY_TEXT_STYLE = R.style.SgBrandTextAppearance_Body1;
    /**
     * Used when setPositiveButton is called without a style; the positiveButtonStyle field stays
     * null until a setPositiveButton overload runs.
     */
    public static final PositiveButtonStyle DEFAULT_POSITIVE_BUTTON_STYLE = PositiveButtonStyle.Blue.INSTANCE;
    public static final int DEFAULT_DIALOG_THEME = R.style.SgDialogTheme;

    public interface OnDialogButtonClickListener {
        void onDialogButtonClicked(AlertDialog dialog, View view);
    }

    public interface OnDialogDismissListener {
        void onDialogDismissed(AlertDialog dialog);
    }

    public interface OnDialogCancelListener {
        void onDialogCanceled(AlertDialog dialog);
    }

    /**
     * These are read inside the lambdas made in build() at event time, not copied, and a null
     * listener turns the matching event into a no-op.
     */
    protected OnDialogButtonClickListener positiveClickListener;
    protected OnDialogButtonClickListener negativeClickListener;
    protected OnDialogDismissListener dismissListener;
    protected OnDialogCancelListener cancelListener;

    private Context context;
    private CharSequence title;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private CharSequence contentText;
    /**
     * Each setTitle or setContentText overload without a style argument resets the style to the
     * default, so setTitle(a, style) followed by setTitle(b) drops the custom style.
     */
    private int titleTextStyle = DEFAULT_TITLE_TEXT_STYLE;
    private int contentTextStyle = DEFAULT_BODY_TEXT_STYLE;
    /**
     * build() ranks content sources: contentView first, then contentLayoutId when it is positive,
     * then contentText; lower-ranked ones are ignored when a higher one is set.
     */
    private int contentLayoutId;
    private View contentView;
    /**
     * Passed to AlertDialog.Builder.setCancelable; when false, back press and touches outside the
     * dialog do not cancel it.
     */
    private boolean cancelable = true;

    private PositiveButtonStyle positiveButtonStyle;
    /**
     * Theme wrapped around the Context for inflation; build() uses the unwrapped Context when this
     * is 0.
     */
    private int themeRes = DEFAULT_DIALOG_THEME;
    private Rect contentPadding;
    private Rect buttonPadding;

    @SuppressWarnings("SameParameterValue")
    public GalroTroAlertDialogBuilder setTitle(final int titleRes) {
        return setTitle(context.getString(titleRes), DEFAULT_TITLE_TEXT_STYLE);
    }

    @SuppressWarnings("SameParameterValue")
    public GalroTroAlertDialogBuilder setTitle(final int titleRes, @StyleRes final int titleStyleRes) {
        return setTitle(context.getString(titleRes), titleStyleRes);
    }

    public GalroTroAlertDialogBuilder setTitle(final CharSequence title) {
        return setTitle(title, DEFAULT_TITLE_TEXT_STYLE);
    }

    public GalroTroAlertDialogBuilder setTitle(final CharSequence title, @StyleRes final int titleStyleRes) {
        this.title = title;
        titleTextStyle = titleStyleRes;
        return this;
    }

    @SuppressWarnings("SameParameterValue")
    public GalroTroAlertDialogBuilder setContentLayoutId(final int contentRes) {
        contentLayoutId = contentRes;
        return this;
    }

    public GalroTroAlertDialogBuilder setContentView(final View content) {
        this.contentView = content;
        return this;
    }

    @SuppressWarnings("SameParameterValue")
    public GalroTroAlertDialogBuilder setContentText(final int contentTextRes) {
        // Uses getText rather than getString, so styled spans in the string resource are kept,
        // whereas setTitle(int) flattens the title to a plain String.
        return setContentText(context.getText(contentTextRes), DEFAULT_BODY_TEXT_STYLE);
    }

    @SuppressWarnings("SameParameterValue")
    public GalroTroAlertDialogBuilder setContentText(final int contentTextRes, @StyleRes final int contentTextStyle) {
        return setContentText(context.getText(contentTextRes), contentTextStyle);
    }

    public GalroTroAlertDialogBuilder setContentText(final CharSequence contentText) {
        return setContentText(contentText, DEFAULT_BODY_TEXT_STYLE);
    }

    public GalroTroAlertDialogBuilder setContentText(final CharSequence contentText, @StyleRes final int contentTextStyle) {
        this.contentText = contentText;
        this.contentTextStyle = contentTextStyle;
        return this;
    }

    @SuppressWarnings("SameParameterValue")
    public GalroTroAlertDialogBuilder setPositiveButton(final int buttonText) {
        return setPositiveButton(context.getString(buttonText), DEFAULT_POSITIVE_BUTTON_STYLE);
    }

    public GalroTroAlertDialogBuilder setPositiveButton(final int buttonText, final PositiveButtonStyle positiveButtonStyle) {
        return setPositiveButton(context.getString(buttonText), positiveButtonStyle);
    }

    public GalroTroAlertDialogBuilder setPositiveButton(final CharSequence positiveButtonText) {
        return setPositiveButton(positiveButtonText, DEFAULT_POSITIVE_BUTTON_STYLE);
    }

    /**
     * The style picks the button layout build() inflates; with non-empty text it must not be null,
     * because build() calls getLayoutRes() on it.
     */
    public GalroTroAlertDialogBuilder setPositiveButton(final CharSequence positiveButtonText, final PositiveButtonStyle positiveButtonStyle) {
        this.positiveText = positiveButtonText;
        this.positiveButtonStyle = positiveButtonStyle;
        return this;
    }

    public GalroTroAlertDialogBuilder setNegativeButton(final int buttonText) {
        return setNegativeButton(context.getString(buttonText));
    }

    public GalroTroAlertDialogBuilder setNegativeButton(final CharSequence negativeButtonText) {
        this.negativeText = negativeButtonText;
        return this;
    }

    public GalroTroAlertDialogBuilder setCancelable(final boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public GalroTroAlertDialogBuilder(Context context) {
        this.context = context;
    }

    public GalroTroAlertDialogBuilder setOnDialogDismissListener(OnDialogDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public GalroTroAlertDialogBuilder setOnNegativeClickListener(OnDialogButtonClickListener negativeClickListener) {
        this.negativeClickListener = negativeClickListener;
        return this;
    }

    public GalroTroAlertDialogBuilder setOnPositiveClickListener(OnDialogButtonClickListener positiveClickListener) {
        this.positiveClickListener = positiveClickListener;
        return this;
    }

    public GalroTroAlertDialogBuilder setOnDialogCancelListener(OnDialogCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * Set the left, top, right, and bottom padding for the dialog content.
     */
    public GalroTroAlertDialogBuilder setContentPadding(Rect contentPadding) {
        // Only the reference is stored and its fields are read in build(), so changing the Rect
        // before build() changes the padding applied.
        this.contentPadding = contentPadding;
        return this;
    }

    /**
     * A null value leaves the button bar with the padding from its layout.
     */
    public GalroTroAlertDialogBuilder setButtonPadding(Rect buttonPadding) {
        this.buttonPadding = buttonPadding;
        return this;
    }

    /**
     * Builds a fresh dialog and shows it, returning it so the caller can dismiss it later.
     */
    public AlertDialog show() {
        AlertDialog dialog = build();
        dialog.show();
        return dialog;
    }

    public AlertDialog build() {
        Context use;
        if (themeRes == 0) {
            use = context;
        } else {
            use = new ContextThemeWrapper(context, themeRes);
        }
        // Inflated with a null root, so the base layout's root gets no parent layout params here;
        // setView hosts it inside the dialog below.
        View layout = LayoutInflater.from(use).inflate(R.layout.sg_dialog_base, null);

        TextView header = layout.findViewById(R.id.header_text);
        // The appearance is applied even when the header is then hidden.
        header.setTextAppearance(use, titleTextStyle);
        // TextUtils.isEmpty treats null and "" alike, so a title that was never set hides the
        // header with GONE and it takes no space.
        if (TextUtils.isEmpty(title)) {
            header.setVisibility(View.GONE);
        } else {
            header.setText(title);
        }

        ViewGroup content = layout.findViewById(R.id.content);
        if (contentView != null) {
            // The caller's view is added as is; building twice with the same contentView adds a
            // view that already has a parent, which ViewGroup.addView rejects with
            // IllegalStateException.
            content.addView(contentView);
        } else if (contentLayoutId > 0) {
            // Inflating against content with attachToRoot false gives the root view layout params
            // for content's type without adding it twice.
            final View inflate = LayoutInflater.from(use).inflate(contentLayoutId, content, false);
            content.addView(inflate);
        } else {
            // Reached when neither a view nor a positive layout id was set; a null contentText
            // leaves this TextView empty.
            final TextView contentView = new TextView(use);
            contentView.setTextAppearance(use, contentTextStyle);
            contentView.setText(contentText);
            content.addView(contentView);
        }

        if (contentPadding != null) {
            // Replaces the layout's padding on all four sides, using the Rect's left, top, right
            // and bottom as pixel values.
            content.setPadding(contentPadding.left, contentPadding.top, contentPadding.right, contentPadding.bottom);
        }

        // The dialog is created before the buttons exist so their click lambdas can capture it;
        // the buttons are then added to the same layout instance the dialog hosts.
        final AlertDialog dialog = new AlertDialog.Builder(use)
                .setView(layout)
                .setCancelable(cancelable)
                .create();

        LinearLayout buttonBar = layout.findViewById(R.id.button_bar);

        if (buttonPadding != null) {
            buttonBar.setPadding(buttonPadding.left, buttonPadding.top, buttonPadding.right, buttonPadding.bottom);
        }

        if (!TextUtils.isEmpty(negativeText)) {
            // Added before the positive button, so the negative button comes earlier in the bar.
            GalroTroButton negativeButton = (GalroTroButton) LayoutInflater.from(context).inflate(R.layout.sg_view_negative_button, buttonBar, false);
            negativeButton.setText(negativeText);
            // The handler only forwards to the listener and does not dismiss the dialog; the
            // listener has to call dismiss() if the dialog should close.
            negativeButton.setOnClickListener(v -> {
                if (negativeClickListener != null) {
                    negativeClickListener.onDialogButtonClicked(dialog, v);
                }
            });
            buttonBar.addView(negativeButton);
        }

        if (!TextUtils.isEmpty(positiveText)) {
            // The layout comes from the chosen style, and the cast needs that layout's root to be
            // a GalroTroButton.
            GalroTroButton button = (GalroTroButton) LayoutInflater.from(context).inflate(positiveButtonStyle.getLayoutRes(), buttonBar, false);
            button.setText(positiveText);
            button.setOnClickListener(v -> {
                if (positiveClickListener != null) {
                    positiveClickListener.onDialogButtonClicked(dialog, v);
                }
            });
            buttonBar.addView(button);
        }

        // A cancel is followed by a dismiss on an Android Dialog, so a back press runs the cancel
        // listener and then the dismiss listener.
        dialog.setOnCancelListener(dialogInterface -> {
            if (cancelListener != null) {
                cancelListener.onDialogCanceled(dialog);
            }
        });

        dialog.setOnDismissListener(dialogInterface -> {
            if (dismissListener != null) {
                dismissListener.onDialogDismissed(dialog);
            }
        });

        return dialog;
    }
}
