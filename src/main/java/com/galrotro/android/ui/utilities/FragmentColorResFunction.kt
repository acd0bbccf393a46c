/*
 * Reads a color resource as an int through ContextCompat and hands that reader to
 * FragmentPropertyDelegate, which takes its context from the given RxFragment.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.galrotro.android.ui.RxFragment

private class FragmentColorResFunction(@ColorRes private val res: Int) : (Context) -> (Int) {
  override fun invoke(context: Context): Int {
    return ContextCompat.getColor(context, res)
  }
}

class FragmentColorResDelegate(rxFragment: RxFragment, @ColorRes res: Int) :
    FragmentPropertyDelegate<Int>(rxFragment, FragmentColorResFunction(res))
