package com.galrotro.android.mvp.view

/**
 * A view that a [com.galrotro.android.mvp.presenter.Presenter] drives.
 */
interface UIView
