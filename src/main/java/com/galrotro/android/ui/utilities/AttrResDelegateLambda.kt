package com.galrotro.android.ui.utilities

import android.content.Context

import androidx.annotation.AttrRes

import com.google.android.material.color.MaterialColors

/**
 * Resolves the color of the theme attribute [res] in the given context.
 */
private class AttrResDelegateLambda(@AttrRes private val res: Int) : (Context) -> Int {
    override fun invoke(context: Context): Int {
        // Throws with this message when the theme does not define the attribute.
        return MaterialColors.getColor(context, res, "attr not available in theme")
    }
}

class AttrResDelegate(contextProvider: () -> Context?, @AttrRes res: Int) :
    PropertyDelegate<Int>(contextProvider, AttrResDelegateLambda(res))
