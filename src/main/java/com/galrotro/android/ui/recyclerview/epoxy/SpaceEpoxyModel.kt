/*
 * Epoxy model that renders an empty Space view and sets its size each time it is bound. A width or
 * height given in dp, when set, takes precedence over the plain width and height, which default to
 * matching the parent and wrapping content.
 */
package com.galrotro.android.ui.recyclerview.epoxy

import android.view.ViewGroup
import android.widget.Space

import com.airbnb.epoxy.EpoxyModelWithView
import com.galrotro.android.ui.utilities.dpToPx

public abstract class SpaceEpoxyModel : EpoxyModelWithView<Space>() {
    public var heightDp: Int? = null
    public var widthDp: Int? = null

    public var width: Int = ViewGroup.LayoutParams.MATCH_PARENT

    public var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun buildView(parent: ViewGroup): Space {
        return Space(parent.context)
    }

    override fun bind(view: Space) {
        super.bind(view)

        // Example: widthDp = 8 gives 8 dp converted to pixels by dpToPx, while a null widthDp
        // leaves width, MATCH_PARENT by default.
        val widthResolved = widthDp?.dpToPx(view.context) ?: width
        val heightResolved = heightDp?.dpToPx(view.context) ?: height

        view.layoutParams = ViewGroup.LayoutParams(widthResolved, heightResolved)
    }
}
