package com.galrotro.android.mvp.presenter

import com.galrotro.android.mvp.view.UIView

/**
 * Drives a [UIView] while one is bound.
 */
interface Presenter<View : UIView> {
    fun bind(view: View)

    fun unbind()

    /**
     * The bound view, or null when none is bound (any more).
     */
    fun getView(): View?
}
