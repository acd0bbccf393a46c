/*
 * A full-width divider row inset 16dp on each side, plus a factory that builds KeylineViewModel_
 * items with sequential ids. The faded and idName properties only change the divider colour and
 * the view tag once onChanged runs, so callers set the properties first and then call it.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.google.android.material.color.MaterialColors
import com.galrotro.android.ui.R
import com.galrotro.android.ui.databinding.SgKeylineViewBinding
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

class KeylineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent, so the keyline layout is placed inside this
     * FrameLayout.
     */
    private val binding = SgKeylineViewBinding.inflate(layoutInflater(), this)

    init {
        // These params are set during init; a parent that assigns its own params when adding the
        // view will replace them.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = 16.dpToPx(context)
            marginEnd = 16.dpToPx(context)
        }

        // Lets transitions animate the row as a single unit.
        setTransitionGroupCompat(true)

        setBackgroundColor(context.getColorCompat(android.R.color.transparent))
    }

    /**
     * Read only by onChanged; changing it has no visible effect until onChanged is called.
     */
    var faded = false
    var idName: String? = null

    fun onChanged() {
        binding.sortDivider.setBackgroundColor(
            if (faded) {
                context.getColorCompat(R.color.sg_black_alpha_08)
            } else {
                // The non-faded colour is resolved from the sgColorDivider theme attribute.
                MaterialColors.getColor(binding.sortDivider, R.attr.sgColorDivider)
            }
        )

        // Only the tag is updated here, so a null idName clears it.
        tag = idName
    }

    /**
     * Ids are unique only within one factory instance. For example, two factories using the
     * default prefix both start at auto-identified-keyline-view-0.
     */
    class Factory(private val idPrefix: String = "auto-identified-keyline-view") {

        private var newId = 0

        /**
         * Post-increment returns the current counter and then advances it, so the first id ends in
         * 0, the next in 1.
         */
        private fun getNewId() = newId++

        private fun getNewIdString() = "$idPrefix-${getNewId()}"

        fun newKeyline(): KeylineViewModel_ = KeylineViewModel_().id(getNewIdString())

        fun newFadedKeyline(): KeylineViewModel_ = KeylineViewModel_()
            .id(getNewIdString())
            .faded(true)
    }
}
