/*
 * Extension functions that pair a resource id with a way to reach a Context, building delegates
 * that do the resource lookup themselves.
 */
package com.galrotro.android.ui.utilities

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.galrotro.android.ui.RxFragment

fun View.stringRes(res: Int) = StringResDelegate({ context }, res)
fun View.colorRes(res: Int) = ColorResDelegate({ context }, res)
fun View.attrRes(res: Int) = AttrResDelegate({ context }, res)
fun View.dimenRes(res: Int) = DimenResDelegate({ context }, res)
fun View.drawableRes(res: Int) = DrawableResDelegate({ context }, res)
fun View.integerRes(res: Int) = IntegerResDelegate({ context }, res)

/**
 * requireContext() throws when the fragment is not attached, so this lambda works only while it is
 * attached.
 */
fun Fragment.stringRes(res: Int) = StringResDelegate({ requireContext() }, res)

fun Activity.stringRes(res: Int) = StringResDelegate({ this }, res)
fun Activity.colorRes(res: Int) = ColorResDelegate({ this }, res)

/**
 * RxFragment receives the fragment itself instead of a context lambda.
 */
fun RxFragment.stringRes(res: Int) = FragmentStringResDelegate(this, res)
fun RxFragment.colorRes(res: Int) = FragmentColorResDelegate(this, res)
fun RxFragment.dimenRes(res: Int) = FragmentDimenResDelegate(this, res)
