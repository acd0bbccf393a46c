/*
 * Reads a dimension resource as whole pixels from a supplied context and hands that reader, with a
 * context provider, to PropertyDelegate.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import androidx.annotation.DimenRes

private class DimenResFunction(@DimenRes private val res: Int) : (Context) -> (Int) {
  override fun invoke(context: Context): Int {
    return context.getResources().getDimensionPixelSize(res)
  }
}

class DimenResDelegate(contextProvider: () -> Context?, @DimenRes res: Int) :
    PropertyDelegate<Int>(contextProvider, DimenResFunction(res))
