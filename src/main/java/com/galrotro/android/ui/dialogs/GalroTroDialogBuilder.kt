/*
 * Builds and shows a styled dialog fragment from chained settings. The builder keeps each setting
 * in its own field until build(), which passes them all to newInstance; newInstance packs them
 * into the fragment's arguments Bundle. The fragment reads them back in onCreate, and
 * onCreateDialog inflates a base layout holding a title, a content area and a button bar, then
 * adds up to two buttons. Click, cancel, dismiss and creation callbacks are not part of the
 * arguments: they live only in fields of the fragment and must be set on the instance that show()
 * or build() returns.
 */
package com.galrotro.android.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.galrotro.android.ui.R
import com.galrotro.android.ui.widgets.GalroTroButton

/**
 * This collects dialog settings and turns them into a GalroTroDialog fragment. fragmentTag is the
 * tag used by both show() overloads.
 */
class GalroTroDialogBuilder(
    private val context: Context,
    private val parentFragmentManager: FragmentManager,
    private val fragmentTag: String
) {
    /**
     * Dialog fragment that takes all of its look from its arguments Bundle, which companion
     * newInstance fills, and reports user actions through optional lambda fields.
     */
    class GalroTroDialog : DialogFragment() {

        /**
         * Read from ARG_CANCELABLE in onCreate, where a missing key gives true.
         */
        private var cancelable: Boolean = false
        private var positiveText: CharSequence? = null
        private var positiveButtonStyle: PositiveButtonStyle = DEFAULT_POSITIVE_BUTTON_STYLE
        private var negativeText: CharSequence? = null
        private var hideTitle: Boolean = false
        @LayoutRes
        private var contentLayoutId: Int = 0
        @StyleRes
        private var contentTextStyle: Int = DEFAULT_BODY_TEXT_STYLE
        private var contentText: CharSequence? = null
        @StyleRes
        private var titleTextStyle: Int = DEFAULT_TITLE_TEXT_STYLE
        private var title: CharSequence? = null
        @StyleRes
        private var themeRes: Int = DEFAULT_DIALOG_THEME
        /**
         * Every listener gets this fragment and its tag, which is the fragmentTag the builder
         * passes to show().
         */
        protected var dismissListener: ((dialogFragment: DialogFragment, tag: String?) -> Unit)? = null
        protected var negativeClickListener: ((dialogFragment: DialogFragment, tag: String?, v: View) -> Unit)? = null
        protected var positiveClickListener: ((dialogFragment: DialogFragment, tag: String?, v: View) -> Unit)? = null
        protected var cancelListener: ((dialogFragment: DialogFragment, tag: String?) -> Unit)? = null
        private var contentPadding: Rect? = null
        private var buttonPadding: Rect? = null
        /**
         * Set in onAttach and cleared in onDetach; onCreateDialog dereferences it with !!, so it
         * only works while the fragment is attached.
         */
        private var hostActivity: Activity? = null
        private var onDialogCreatedListener: ((dialogView: View) -> Unit)? = null

        override fun onAttach(activity: Activity) {
            super.onAttach(activity)
            hostActivity = activity
        }

        /**
         * Copies each argument into its field; where a key is missing, the explicit getInt or
         * getBoolean default applies, or null for text and padding.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            arguments?.let {
                // A missing key gives 0 here, and onCreateDialog treats 0 as "no theme override".
                themeRes = it.getInt(ARG_THEME_RES)
                title = it.getCharSequence(ARG_TITLE)
                titleTextStyle = it.getInt(ARG_TITLE_TEXT_STYLE, DEFAULT_TITLE_TEXT_STYLE)
                contentText = it.getCharSequence(ARG_CONTENT_TEXT)
                contentTextStyle = it.getInt(ARG_CONTENT_TEXT_STYLE, DEFAULT_BODY_TEXT_STYLE)
                contentLayoutId = it.getInt(ARG_CONTENT_LAYOUT_ID)
                positiveText = it.getCharSequence(ARG_POSITIVE_TEXT)
                @Suppress("UNCHECKED_CAST")
                positiveButtonStyle = it.getParcelable(ARG_POSITIVE_BUTTON_STYLE)
                    ?: DEFAULT_POSITIVE_BUTTON_STYLE
                negativeText = it.getCharSequence(ARG_NEGATIVE_TEXT)
                cancelable = it.getBoolean(ARG_CANCELABLE, true)
                hideTitle = it.getBoolean(ARG_HIDE_TITLE, false)
                contentPadding = it.getParcelable(ARG_CONTENT_PADDING)
                buttonPadding = it.getParcelable(ARG_BUTTON_PADDING)
            }
            // Applies the resolved flag to the DialogFragment, so back presses and outside touches
            // cancel only when it is true.
            super.setCancelable(cancelable)
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // With themeRes 0, views inflate against the activity's own theme; otherwise the
            // activity is wrapped so themeRes attributes apply, e.g. the default SgDialogTheme.
            val themedContext = when (themeRes == 0) {
                true -> hostActivity!!
                false -> ContextThemeWrapper(hostActivity!!, themeRes)
            }

            // The base layout must contain header_text, content and button_bar, because the
            // lookups below expect all three views.
            val dialogView =
                LayoutInflater.from(themedContext).inflate(R.layout.sg_dialog_base, null)

            val titleView: TextView = dialogView.findViewById(R.id.header_text)
            // Hiding uses GONE, so the title takes no space; title and style are then not applied
            // at all.
            if (hideTitle) {
                titleView.visibility = View.GONE
            } else {
                titleView.text = title
                TextViewCompat.setTextAppearance(titleView, titleTextStyle)
            }

            val contentHolder = dialogView.findViewById<ViewGroup>(R.id.content)
            // A positive layout id wins over the text, so content text set on the builder is
            // ignored once setContentLayoutId is used; 0 falls back to a plain TextView, which
            // shows nothing if contentText is null.
            if (contentLayoutId > 0) {
                val contentView =
                    LayoutInflater.from(themedContext).inflate(contentLayoutId, null)
                contentHolder.addView(contentView)
            } else {
                val contentTextView = TextView(themedContext)
                contentTextView.text = contentText
                TextViewCompat.setTextAppearance(contentTextView, contentTextStyle)
                contentHolder.addView(contentTextView)
            }
            // The Rect is used only as four padding values (left, top, right, bottom), not as a
            // rectangle, and padding is replaced only when one was given.
            contentPadding?.let { padding ->
                contentHolder.setPadding(
                    padding.left,
                    padding.top,
                    padding.right,
                    padding.bottom
                )
            }

            // The AlertDialog is built from requireContext() rather than themedContext, so
            // themeRes affects the inflated views and not the dialog window.
            val dialog = AlertDialog.Builder(requireContext())
                .setView(dialogView)
                .create()

            // Runs before the buttons are added, so the view passed in has the title and content
            // but an empty button bar; the listener must be set before the dialog is created to be
            // called.
            onDialogCreatedListener?.invoke(dialogView)

            val buttonBar: LinearLayout = dialogView.findViewById(R.id.button_bar)
            buttonPadding?.let { padding ->
                buttonBar.setPadding(
                    padding.left,
                    padding.top,
                    padding.right,
                    padding.bottom
                )
            }
            // TextUtils.isEmpty is true for both null and "", so an unset or empty label adds no
            // button; the negative button is added first, so it comes before the positive one in
            // the bar.
            if (!TextUtils.isEmpty(negativeText)) {
                val negativeButton: GalroTroButton =
                    LayoutInflater.from(themedContext)
                        .inflate(R.layout.sg_view_negative_button, buttonBar, false) as GalroTroButton
                negativeButton.text = negativeText
                negativeButton.setOnClickListener {
                    // Nothing in this handler dismisses the dialog, so closing it after a click is
                    // up to the listener.
                    negativeClickListener?.invoke(this@GalroTroDialog, tag, it)
                }
                buttonBar.addView(negativeButton)
            }

            if (!TextUtils.isEmpty(positiveText)) {
                val positiveButton: GalroTroButton =
                    LayoutInflater.from(themedContext)
                        .inflate(positiveButtonStyle.layoutRes, buttonBar, false) as GalroTroButton
                positiveButton.text = positiveText
                positiveButton.setOnClickListener {
                    positiveClickListener?.invoke(this@GalroTroDialog, tag, it)
                }
                buttonBar.addView(positiveButton)
            }

            return dialog
        }

        /**
         * Runs for every dismissal, including one that follows a cancel, so both cancel and
         * dismiss listeners can fire for the same close.
         */
        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            dismissListener?.invoke(this@GalroTroDialog, tag)
        }

        /**
         * Runs only when the user cancels, which setCancelable in onCreate allows only if
         * cancelable is true.
         */
        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            cancelListener?.invoke(this@GalroTroDialog, tag)
        }

        /**
         * Drops the activity reference so a detached fragment does not keep the activity alive.
         */
        override fun onDetach() {
            super.onDetach()
            hostActivity = null
        }

        /**
         * Each listener setter replaces the previous listener, and passing null removes it.
         */
        fun setOnDialogDismissListener(listener: ((dialogFragment: DialogFragment, tag: String?) -> Unit)?) {
            this.dismissListener = listener
        }

        fun setOnNegativeClickListener(listener: ((dialogFragment: DialogFragment, tag: String?, v: View) -> Unit)?) {
            this.negativeClickListener = listener
        }

        fun setOnPositiveClickListener(listener: ((dialogFragment: DialogFragment, tag: String?, v: View) -> Unit)?) {
            this.positiveClickListener = listener
        }

        fun setOnDialogCancelListener(listener: ((dialogFragment: DialogFragment, tag: String?) -> Unit)?) {
            this.cancelListener = listener
        }

        fun setOnDialogCreatedListener(listener: ((dialogView: View) -> Unit)?) {
            this.onDialogCreatedListener = listener
        }

        companion object {
            /**
             * Bundle keys shared by newInstance, which writes them, and onCreate, which reads
             * them; renaming one without the other leaves that setting at its default.
             */
            val ARG_THEME_RES = "arg_theme_res"
            val ARG_TITLE = "arg_title"
            val ARG_TITLE_TEXT_STYLE = "arg_title_text_style"
            val ARG_CONTENT_TEXT = "arg_content_text"
            val ARG_CONTENT_TEXT_STYLE = "arg_content_text_style"
            val ARG_CONTENT_LAYOUT_ID = "arg_content_layout_id"
            val ARG_POSITIVE_TEXT = "arg_positive_text"
            val ARG_POSITIVE_BUTTON_STYLE = "arg_positive_button_style"
            val ARG_NEGATIVE_TEXT = "arg_negative_text"
            val ARG_CANCELABLE = "arg_cancelable"
            val ARG_HIDE_TITLE = "arg_hide_title"
            val ARG_CONTENT_PADDING = "arg_content_padding"
            val ARG_BUTTON_PADDING = "arg_button_padding"

            /**
             * Only way shown to give a GalroTroDialog its settings, since the fragment reads
             * everything from arguments.
             */
            fun newInstance(
                @StyleRes themeRes: Int,
                title: CharSequence?,
                @StyleRes
                titleTextStyle: Int,
                contentText: CharSequence?,
                @StyleRes
                contentTextStyle: Int,
                @LayoutRes
                contentLayoutId: Int,
                positiveText: CharSequence?,
                positiveButtonStyle: PositiveButtonStyle,
                negativeText: CharSequence?,
                cancelable: Boolean,
                hideTitle: Boolean,
                contentPadding: Rect?,
                buttonPadding: Rect?,
            ): GalroTroDialog {
                return GalroTroDialog().apply {
                    arguments = Bundle().apply {
                        putInt(ARG_THEME_RES, themeRes)
                        putCharSequence(ARG_TITLE, title)
                        putInt(ARG_TITLE_TEXT_STYLE, titleTextStyle)
                        putCharSequence(ARG_CONTENT_TEXT, contentText)
                        putInt(ARG_CONTENT_TEXT_STYLE, contentTextStyle)
                        putInt(ARG_CONTENT_LAYOUT_ID, contentLayoutId)
                        putCharSequence(ARG_POSITIVE_TEXT, positiveText)
                        putParcelable(ARG_POSITIVE_BUTTON_STYLE, positiveButtonStyle)
                        putCharSequence(ARG_NEGATIVE_TEXT, negativeText)
                        putBoolean(ARG_CANCELABLE, cancelable)
                        putBoolean(ARG_HIDE_TITLE, hideTitle)
                        // A null Rect is stored as null, so getParcelable later returns null and
                        // the default padding stays.
                        putParcelable(ARG_CONTENT_PADDING, contentPadding)
                        putParcelable(ARG_BUTTON_PADDING, buttonPadding)
                    }
                }
            }
        }
    }

    /**
     * Builder-side defaults; cancelable starts true here, matching the true default onCreate uses
     * for a missing key.
     */
    @StyleRes
    private var themeRes: Int = DEFAULT_DIALOG_THEME
    @StyleRes
    private var titleTextStyle: Int = DEFAULT_TITLE_TEXT_STYLE
    private var title: CharSequence? = null
    @StyleRes
    private var contentTextStyle: Int = DEFAULT_BODY_TEXT_STYLE
    @LayoutRes
    private var contentLayoutId: Int = 0
    private var contentText: CharSequence? = null
    /**
     * Defaults to the companion's DEFAULT_POSITIVE_BUTTON_STYLE; setPositiveButton replaces it
     * along with the label.
     */
    private var positiveButtonStyle = DEFAULT_POSITIVE_BUTTON_STYLE
    private var positiveText: CharSequence? = null
    private var negativeText: CharSequence? = null
    private var cancelable: Boolean = true
    private var hideTitle: Boolean = false
    private var contentPadding: Rect? = null
    private var buttonPadding: Rect? = null

    /**
     * By default, dialogs are themed with [R.style.SgDialogTheme][R.style.SgDialogTheme]
     */
    fun setThemeRes(
        @StyleRes themeRes: Int
    ) = apply { this.themeRes = themeRes }

    /**
     * Define the _title_ text and style for the dialog.
     *
     * If set via [StringRes][titleRes], [titleStyleRes] is the [StyleRes] of the
     * text appearance to be applied to the title text (defaults to [GalroTroDialogBuilder.DEFAULT_TITLE_TEXT_STYLE])
     *
     * If set via [CharSequence], [titleStyleRes] is the [StyleRes] of the
     * text appearance to be applied to the title text (defaults to [GalroTroDialogBuilder.DEFAULT_TITLE_TEXT_STYLE])
     */
    @JvmOverloads
    fun setTitle(
        @StringRes titleRes: Int,
        @StyleRes
        titleStyleRes: Int = DEFAULT_TITLE_TEXT_STYLE,
    ) = setTitle(context.getString(titleRes), titleStyleRes)

    /**
     * @see [setTitle]
     */
    @JvmOverloads
    fun setTitle(
        title: CharSequence,
        @StyleRes
        titleStyleRes: Int = DEFAULT_TITLE_TEXT_STYLE,
    ) = apply {
        // Text and style are always set together, so calling setTitle without a style resets any
        // earlier custom style to the default.
        this.title = title
        this.titleTextStyle = titleStyleRes
    }

    /**
     * Defines a custom layout for the _content_ of the dialog, used instead of the content text when set.
     */
    fun setContentLayoutId(@LayoutRes contentRes: Int) = apply { this.contentLayoutId = contentRes }

    /**
     * Defines the _content_ text of the dialog.
     *
     * If set via [StringRes][contentTextRes], [contentTextStyle] is the [StyleRes] of the
     * text appearance to be applied to the content text (defaults to [GalroTroDialogBuilder.DEFAULT_BODY_TEXT_STYLE])
     *
     * If set via [CharSequence], [contentTextStyle] is the [StyleRes] of the
     * text appearance to be applied to the content text (defaults to [GalroTroDialogBuilder.DEFAULT_BODY_TEXT_STYLE])
     */
    @JvmOverloads
    fun setContentText(
        @StringRes contentTextRes: Int,
        @StyleRes
        contentTextStyle: Int = DEFAULT_BODY_TEXT_STYLE,
    ) = setContentText(context.getText(contentTextRes), contentTextStyle)

    /**
     * @see [setContentText]
     */
    @JvmOverloads
    fun setContentText(
        contentText: CharSequence,
        @StyleRes
        contentTextStyle: Int = DEFAULT_BODY_TEXT_STYLE,
    ) = apply {
        // As with setTitle, calling without a style puts the style back to
        // DEFAULT_BODY_TEXT_STYLE.
        this.contentText = contentText
        this.contentTextStyle = contentTextStyle
    }

    /**
     * Defines the text and visual style of the 'positive' action button for the dialog.
     *
     * If set via [StringRes][buttonText], [positiveButtonStyle] refers to which [PositiveButtonStyle]
     * to apply (defaults to [GalroTroDialogBuilder.DEFAULT_POSITIVE_BUTTON_STYLE])
     *
     * If set via [CharSequence], [positiveButtonStyle] refers to which [PositiveButtonStyle]
     * to apply (defaults to [GalroTroDialogBuilder.DEFAULT_POSITIVE_BUTTON_STYLE])
     */
    @JvmOverloads
    fun setPositiveButton(
        @StringRes buttonText: Int,
        positiveButtonStyle: PositiveButtonStyle = DEFAULT_POSITIVE_BUTTON_STYLE
    ) = setPositiveButton(context.getString(buttonText), positiveButtonStyle)

    /**
     * @see [setPositiveButton]
     */
    @JvmOverloads
    fun setPositiveButton(
        positiveText: CharSequence,
        positiveButtonStyle: PositiveButtonStyle = DEFAULT_POSITIVE_BUTTON_STYLE
    ) = apply {
        // Label and style are replaced together; the label must be non-empty for the button to
        // appear.
        this.positiveText = positiveText
        this.positiveButtonStyle = positiveButtonStyle
    }

    /**
     * Defines the text of the 'negative' action button for the dialog.
     *
     * If set via [StringRes][buttonText], then the corresponding [String]
     *
     * If set via [CharSequence], is just the [CharSequence] to be used
     */
    fun setNegativeButton(@StringRes buttonText: Int) =
        setNegativeButton(context.getString(buttonText))

    /**
     * An empty label keeps the negative button out of the dialog, since onCreateDialog skips it
     * then.
     */
    fun setNegativeButton(negativeText: CharSequence) = apply { this.negativeText = negativeText }

    /**
     * When true, the title text and title style are not applied and the header view is gone.
     */
    fun setHideTitle(hideTitle: Boolean) = apply { this.hideTitle = hideTitle }

    /**
     * Padding for the content holder; without it the holder keeps its layout padding.
     */
    fun setContentPadding(contentPadding: Rect) = apply { this.contentPadding = contentPadding }

    /**
     * Padding for the button bar; without it the bar keeps its layout padding.
     */
    fun setButtonPadding(buttonPadding: Rect) = apply { this.buttonPadding = buttonPadding }

    /**
     * Decides whether back presses and outside touches close the dialog, and whether the cancel
     * listener can run.
     */
    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    /**
     * Each call builds a new fragment, so calling show twice adds two dialogs under the same
     * fragmentTag.
     */
    fun show(fragmentManager: FragmentManager): GalroTroDialog {
        val instance = build()
        instance.show(fragmentManager, fragmentTag)
        return instance
    }

    /**
     * Same as the overload above, but uses the manager given to the constructor.
     */
    fun show(): GalroTroDialog {
        val instance = build()
        instance.show(parentFragmentManager, fragmentTag)
        return instance
    }

    /**
     * Passes the builder's current values to newInstance; reassigning a builder field afterwards
     * does not change a dialog already built.
     */
    fun build(): GalroTroDialog = GalroTroDialog.newInstance(
        themeRes,
        title,
        titleTextStyle,
        contentText,
        contentTextStyle,
        contentLayoutId,
        positiveText,
        positiveButtonStyle,
        negativeText,
        cancelable,
        hideTitle,
        contentPadding,
        buttonPadding,
    )

    /**
     * Defaults shared by the builder's fields and by the fragment's fields and argument fallbacks.
     */
    companion object {
        @StyleRes
        val DEFAULT_TITLE_TEXT_STYLE: Int = R.style.SgBrandTextAppearance_Display3

        @StyleRes
        val DEFAULT_BODY_TEXT_STYLE: Int = R.style.SgBrandTextAppearance_Body1

        val DEFAULT_POSITIVE_BUTTON_STYLE: PositiveButtonStyle = PositiveButtonStyle.Blue

        @StyleRes
        val DEFAULT_DIALOG_THEME: Int = R.style.SgDialogTheme
    }
}
