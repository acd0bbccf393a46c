/*
 * Builds a PropertyDelegate of Int from a context provider and a function that resolves a fixed
 * color resource through ContextCompat. ColorResDelegate is the public entry point, and the
 * resolving class stays private to this file.
 */
package com.galrotro.android.ui.utilities

import android.content.Context

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Resolves the color resource [res] in the given context.
 */
private class ColorResDelegateLambda(@ColorRes private val res: Int) : (Context) -> Int {

    override fun invoke(context: Context): Int {
        return ContextCompat.getColor(context, res)
    }
}

class ColorResDelegate(contextProvider: () -> Context?, @ColorRes res: Int) :
    PropertyDelegate<Int>(contextProvider, ColorResDelegateLambda(res))
