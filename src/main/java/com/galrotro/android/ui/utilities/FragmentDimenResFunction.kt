/*
 * Reads a dimension resource as whole pixels and hands that reader to FragmentPropertyDelegate,
 * which supplies the RxFragment's context and reads the value on the first lifecycle event.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import androidx.annotation.DimenRes
import com.galrotro.android.ui.RxFragment

private class FragmentDimenResFunction(@DimenRes private val res: Int) : (Context) -> (Int) {
  override fun invoke(context: Context): Int {
    return context.getResources().getDimensionPixelSize(res)
  }
}

class FragmentDimenResDelegate(rxFragment: RxFragment, @DimenRes res: Int) :
    FragmentPropertyDelegate<Int>(rxFragment, FragmentDimenResFunction(res))
