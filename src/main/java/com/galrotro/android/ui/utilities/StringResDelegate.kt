/*
 * Builds string properties that resolve a string resource lazily, from a context provider or from
 * an RxFragment.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import androidx.annotation.StringRes
import com.galrotro.android.ui.RxFragment

/**
 * Resolves the string resource [res] in the given context.
 */
private class StringResFunction(@StringRes private val res: Int) : (Context) -> String {
    /**
     * Context.getString throws Resources.NotFoundException when res does not exist.
     */
    override fun invoke(context: Context): String = context.getString(res)
}

/**
 * PropertyDelegate caches the first lookup, so a later locale change does not refresh the string.
 */
class StringResDelegate(contextProvider: () -> Context?, @StringRes res: Int) :
    PropertyDelegate<String>(contextProvider, StringResFunction(res))

class FragmentStringResDelegate(rxFragment: RxFragment, @StringRes res: Int) :
    FragmentPropertyDelegate<String>(rxFragment, StringResFunction(res))
