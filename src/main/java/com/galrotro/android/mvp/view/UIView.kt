package com.galrotro.android.mvp.view

import com.galrotro.android.contract.StringProvider

/**
 * A view that a [com.galrotro.android.mvp.presenter.Presenter] drives; it resolves the strings that the
 * presenter's states name.
 */
interface UIView : StringProvider
