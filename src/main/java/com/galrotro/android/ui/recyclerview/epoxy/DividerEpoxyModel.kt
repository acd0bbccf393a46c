package com.galrotro.android.ui.recyclerview.epoxy

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.ui.R

/**
 * A horizontal divider line. [margins], when set, become the divider's layout margins; unset, the
 * divider has none.
 */
public abstract class DividerEpoxyModel : EpoxyModel<View>() {
    public var margins: Rect? = null

    override fun getDefaultLayout(): Int = R.layout.sg_epoxy_divider_view

    override fun bind(view: View) {
        super.bind(view)

        // A view whose layout params have no margins is left untouched.
        val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val margins = margins ?: Rect()
        // Set on every bind so a recycled divider never keeps the margins of an earlier model.
        layoutParams.setMargins(margins.left, margins.top, margins.right, margins.bottom)
        // Assigning the params again requests a layout, so the new margins take effect.
        view.layoutParams = layoutParams
    }
}
