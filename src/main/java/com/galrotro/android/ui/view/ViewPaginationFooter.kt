/*
 * A footer for paged lists that shows one of four states from a ListMetadata: nothing, a loading
 * spinner, an error with icon, message and up to two buttons, or a single load-more button.
 * onBindData stores listMetadata.copy() and toggles child visibility for the state. In the ERROR
 * state only, it then fills the error views from listErrorMetadata. Button clicks run the stored
 * metadata's error actions, except after a LOAD_MORE bind, which rewires button_one to call the
 * listener.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.galrotro.android.ui.R
import com.galrotro.android.ui.model.ListMetadata
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView

@Deprecated(
    message = "Prefer [ListSectionFooterView]",
    replaceWith = ReplaceWith(
        expression = "ListSectionFooterView",
        imports = ["com.galrotro.android.ui.list.ListSectionFooterView"]
    )
)
open class ViewPaginationFooter : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Set by onBindData; the button handlers read their actions from it, so they do nothing before
     * the first bind.
     */
    private var listMetadata: ListMetadata? = null

    /**
     * Only called from button_one after a LOAD_MORE bind.
     */
    var listener: Listener? = null

    interface Listener {
        fun onClickLoadMore(listMetadata: ListMetadata)
    }

    init {
        // The layout is inflated into this FrameLayout, so every findViewById call here resolves
        // against its children.
        inflate(context, R.layout.sg_view_pagination_footer, this)
        findViewById<GalroTroButton>(R.id.button_one).setOnClickListener { onClickButtonOne() }
        findViewById<GalroTroButton>(R.id.button_two).setOnClickListener { onClickButtonTwo() }
    }

    fun onBindData(listMetadata: ListMetadata) {
        this.listMetadata = listMetadata.copy()

        when (listMetadata.state) {
            // NONE hides both the icon area and the text and buttons, leaving the footer with no
            // visible content.
            ListMetadata.State.NONE -> {
                findViewById<FrameLayout>(R.id.layout_icon).visibility = View.GONE
                findViewById<LinearLayout>(R.id.layout_text_and_buttons).visibility = View.GONE
            }
            ListMetadata.State.LOADING -> {
                findViewById<FrameLayout>(R.id.layout_icon).visibility = View.VISIBLE
                // Loading shows the icon area for the spinner but hides the error image inside it.
                findViewById<ImageView>(R.id.image_error).visibility = View.GONE
                findViewById<LinearLayout>(R.id.layout_text_and_buttons).visibility = View.GONE
                findViewById<GalroTroContentLoadingProgressBar>(R.id.progress_loading).show()
            }
            ListMetadata.State.ERROR -> {
                findViewById<FrameLayout>(R.id.layout_icon).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.image_error).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.layout_text_and_buttons).visibility = View.VISIBLE
                findViewById<GalroTroContentLoadingProgressBar>(R.id.progress_loading).hide()
                // Restores the error handler in case an earlier LOAD_MORE bind replaced it.
                findViewById<GalroTroButton>(R.id.button_one).setOnClickListener { onClickButtonOne() }
            }
            ListMetadata.State.LOAD_MORE -> {
                findViewById<FrameLayout>(R.id.layout_icon).visibility = View.GONE
                findViewById<LinearLayout>(R.id.layout_text_and_buttons).visibility = View.VISIBLE
                // LOAD_MORE keeps only button_one, relabelled, and hides the error text and
                // button_two.
                findViewById<GalroTroTextView>(R.id.text_error).visibility = View.GONE
                findViewById<GalroTroButton>(R.id.button_one).visibility = View.VISIBLE
                findViewById<GalroTroButton>(R.id.button_two).visibility = View.GONE
                findViewById<GalroTroButton>(R.id.button_one).setText(R.string.sg_load_more)
                // This replaces the listener set in init, so button_one stops calling
                // errorActionOne until the view is bound in the ERROR state again.
                findViewById<GalroTroButton>(R.id.button_one).setOnClickListener {
                    // The listener gets the argument passed to onBindData, not the stored copy.
                    listener?.onClickLoadMore(listMetadata)
                }
            }
        }

        val listErrorMetadata = listMetadata.listErrorMetadata

        // In ERROR with null listErrorMetadata, none of the views below are updated, so they keep
        // whatever an earlier bind set.
        if (listMetadata.state == ListMetadata.State.ERROR && listErrorMetadata != null) {
            val errorIconResource = listErrorMetadata.errorIconResource
            // A null icon clears and hides the image, even though the ERROR branch above made it
            // visible.
            if (errorIconResource == null) {
                findViewById<ImageView>(R.id.image_error).setImageDrawable(null)
                findViewById<ImageView>(R.id.image_error).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.image_error).setImageResource(errorIconResource)
                findViewById<ImageView>(R.id.image_error).visibility = View.VISIBLE
            }

            val colorFilterColor = listErrorMetadata.colorFilterColor
            // SRC_IN tints the icon's opaque pixels with the color; a null color removes any
            // filter left from an earlier bind.
            if (colorFilterColor == null) {
                findViewById<ImageView>(R.id.image_error).clearColorFilter()
            } else {
                findViewById<ImageView>(R.id.image_error).colorFilter = PorterDuffColorFilter(colorFilterColor, PorterDuff.Mode.SRC_IN)
            }

            findViewById<GalroTroTextView>(R.id.text_error).setText(listErrorMetadata.errorMessage)
            // A null or empty message hides the text view.
            findViewById<GalroTroTextView>(R.id.text_error).visibility = if (TextUtils.isEmpty(listErrorMetadata.errorMessage)) View.GONE else View.VISIBLE

            findViewById<GalroTroButton>(R.id.button_one).text = listErrorMetadata.errorButtonTextOne
            findViewById<GalroTroButton>(R.id.button_two).text = listErrorMetadata.errorButtonTextTwo
            // Each button shows only when its label is non-empty, e.g. a null errorButtonTextTwo
            // leaves just button_one.
            findViewById<GalroTroButton>(R.id.button_one).visibility = if (TextUtils.isEmpty(listErrorMetadata.errorButtonTextOne)) View.GONE else View.VISIBLE
            findViewById<GalroTroButton>(R.id.button_two).visibility = if (TextUtils.isEmpty(listErrorMetadata.errorButtonTextTwo)) View.GONE else View.VISIBLE
        }
    }

    fun onClickButtonOne() {
        // Uses the last bound metadata; nothing runs if the metadata, its error metadata or the
        // action is null.
        listMetadata?.listErrorMetadata?.errorActionOne?.call()
    }

    fun onClickButtonTwo() {
        listMetadata?.listErrorMetadata?.errorActionTwo?.call()
    }
}
