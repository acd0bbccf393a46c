/*
 * Shows a list footer whose content comes from a State. onChanged reads the state property and
 * turns each State variant into one call to the private apply, which sets a progress bar, an error
 * image, a message and two buttons. Clicks on either button pass the current state to the
 * listener. Assigning state does not redraw anything, so callers must call onChanged afterwards.
 */
package com.galrotro.android.ui.list

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.galrotro.android.ui.R
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.view.GalroTroProgressBar
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView

public open class ListSectionFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A plain property with no custom setter, so the views change only when onChanged runs.
     */
    public var state: ListSectionFooterView.State? = null

    init {
        // Inflates the layout into this view, so every findViewById below and in apply looks in
        // its children; this must happen before the click listeners are attached.
        FrameLayout.inflate(context, R.layout.sg_view_list_section_footer, this)

        findViewById<GalroTroButton>(R.id.button_one).setOnClickListener { onClickButtonOne() }
        findViewById<GalroTroButton>(R.id.button_two).setOnClickListener { onClickButtonTwo() }
    }

    /**
     * Must be set before any button click, because a click with a non-null state reads it and
     * throws UninitializedPropertyAccessException if it is unset.
     */
    public lateinit var listener: Listener

    public fun onChanged() {
        // The local val gives a stable value for smart casts. A null state leaves every child view
        // as it was.
        when (val state = state) {
            is State.Loading -> {
                apply(showLoading = true, imageResource = null, message = null, buttonTextOne = null, buttonTextTwo = null)
            }
            is State.LoadMore -> {
                apply(showLoading = false, imageResource = null, message = null, buttonTextOne = state.buttonText, buttonTextTwo = null)
            }
            is State.Error -> {
                // A positive string resource wins over the literal text: buttonTextOneRes 0 with
                // buttonTextOne "Retry" shows "Retry", while any positive id shows that resource
                // instead.
                val buttonTextOne = if (state.buttonTextOneRes > 0) context.getString(state.buttonTextOneRes) else state.buttonTextOne
                val buttonTextTwo = if (state.buttonTextTwoRes > 0) context.getString(state.buttonTextTwoRes) else state.buttonTextTwo
                apply(
                    showLoading = false,
                    imageResource = state.iconResource,
                    message = state.message,
                    buttonTextOne = buttonTextOne,
                    buttonTextTwo = buttonTextTwo
                )
            }
            null -> Unit
        }
    }

    private fun apply(showLoading: Boolean, imageResource: Int?, message: String?, buttonTextOne: String?, buttonTextTwo: String?) {
        findViewById<GalroTroProgressBar>(R.id.progress_loading).isVisible = showLoading
        // Visibility follows whether an image resource was passed, so an Error with iconResource
        // null hides the image.
        findViewById<ImageView>(R.id.image_error).isVisible = imageResource != null

        findViewById<GalroTroTextView>(R.id.support_title).setTextOrGoneIfEmpty(message)
        findViewById<GalroTroButton>(R.id.button_one).setTextOrGoneIfEmpty(buttonTextOne)
        findViewById<GalroTroButton>(R.id.button_two).setTextOrGoneIfEmpty(buttonTextTwo)

        // The drawable is set only when a resource is given; otherwise the old drawable stays in
        // the hidden view.
        if (imageResource != null) {
            findViewById<ImageView>(R.id.image_error).setImageResource(imageResource)
        }
    }

    public fun onClickButtonOne() {
        // A click while state is null is ignored and the listener is never read.
        state?.let { listener.onClickActionOne(it) }
    }

    public fun onClickButtonTwo() {
        state?.let { listener.onClickActionTwo(it) }
    }

    public interface Listener {
        public fun onClickActionOne(state: State)
        public fun onClickActionTwo(state: State)
    }

    /**
     * Abstract equals and hashCode make every subclass supply its own, which the data classes do
     * from their constructor values.
     */
    public sealed class State {
        public abstract val id: String?

        abstract override fun equals(other: Any?): Boolean

        abstract override fun hashCode(): Int

        public data class Loading(
            override val id: String?
        ) : ListSectionFooterView.State()

        public data class LoadMore(
            override val id: String?,
            val buttonText: String
        ) : ListSectionFooterView.State()

        /**
         * The default icon is shown unless iconResource is passed as null.
         */
        public data class Error(
            override val id: String?,
            @DrawableRes val iconResource: Int? = R.drawable.sg_ic_error_outline_white_48dp,
            @ColorInt val colorFilterColor: Int? = null,
            val message: String? = null,
            val buttonTextOne: String? = null,
            val buttonTextTwo: String? = null,
            @StringRes val buttonTextOneRes: Int = 0,
            @StringRes val buttonTextTwoRes: Int = 0
        ) : ListSectionFooterView.State()
    }
}
