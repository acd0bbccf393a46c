/*
 * A Material toolbar that shows its title in an inflated text view instead of the built-in one. It
 * also indents the content, sets a back-arrow navigation icon, and tints inflated menu icons with
 * the theme action color.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.color.MaterialColors
import com.galrotro.android.ui.R
import com.galrotro.android.ui.databinding.SgBrandToolbarBinding
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater

class BrandToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.toolbarStyle
) : MaterialToolbar(context, attrs, defStyleAttr) {

    private val colorMain: Int by lazy {
        // Resolved on first menu inflation. Throws with this message if the theme lacks the
        // attribute.
        MaterialColors.getColor(context, R.attr.sgColorActionPrimary, "could not find sgColorActionPrimary in theme")
    }
    private val binding: SgBrandToolbarBinding

    init {
        binding = SgBrandToolbarBinding.inflate(layoutInflater(), this)
        // hide the built-in title, the @binding title view is used instead
        setTitleTextColor(Color.TRANSPARENT)
        // When a navigation icon is shown, the content starts 72dp from the start edge.
        setContentInsetStartWithNavigation(72.dpToPx(context))
        navigationIcon = DrawableUtil.getBackArrowDrawable(context)
    }

    /**
     * Only the bound text view receives the title, and super is not called.
     */
    override fun setTitle(title: CharSequence?) {
        binding.textToolbarTitle.text = title
    }

    override fun inflateMenu(@MenuRes resId: Int) {
        // The tint runs after super inflates the menu, so the new items are included.
        super.inflateMenu(resId)
        // tint the menu item icons with the main action color
        ViewUtils.tintToolbarIcons(this as Toolbar, colorMain)
    }
}
