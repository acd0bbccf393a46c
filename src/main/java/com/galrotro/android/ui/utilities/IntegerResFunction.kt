/*
 * Reads an integer resource by passing the context provider and a function that calls
 * Resources.getInteger for the resource id to PropertyDelegate.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import androidx.annotation.IntegerRes

/**
 * Resolves the integer lazily per Context, so configuration-specific values apply.
 */
private class IntegerResFunction(@IntegerRes private val res: Int) : (Context) -> Int {
    override fun invoke(context: Context): Int = context.resources.getInteger(res)
}

/**
 * The resource id is held by IntegerResFunction and is read again from the resources of whatever
 * Context the function receives.
 */
class IntegerResDelegate(contextProvider: () -> Context?, @IntegerRes res: Int) :
    PropertyDelegate<Int>(contextProvider, IntegerResFunction(res))
