/*
 * Loads a drawable resource from a supplied context and hands that loader, with a context
 * provider, to PropertyDelegate. If ContextCompat returns null, the !! throws.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

private class DrawableResFunction(@DrawableRes private val res: Int) : (Context) -> (Drawable) {
  override fun invoke(context: Context): Drawable {
    return ContextCompat.getDrawable(context, res)!!
  }
}

class DrawableResDelegate(contextProvider: () -> Context?, @DrawableRes res: Int) :
    PropertyDelegate<Drawable>(contextProvider, DrawableResFunction(res))
