/*
 * Removes characters rejected by a subclass's isAllowed from entered text, copying the input only
 * once a rejected character appears; returning null tells Android to keep the original text
 * unchanged.
 */
package com.galrotro.android.ui.utilities

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned

abstract class GalroTroInputFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned,
                  dstart: Int, dend: Int): CharSequence? {
        var builder: SpannableStringBuilder? = null
        var i = start
        // position of the current character inside the filtered builder
        var keptCount = 0
        while (i < end) {
            if (isAllowed(source[i])) {
                keptCount++
            } else {
                if (builder == null) {
                    builder = SpannableStringBuilder(source, start, end)
                    // Every earlier character was kept, so the builder index equals the kept
                    // count; for "a1b" with digits rejected, i=1 deletes index 1, leaving "ab".
                    keptCount = i - start
                }
                builder.delete(keptCount, keptCount + 1)
            }
            i++
        }
        return builder
    }

    abstract fun isAllowed(inputChar: Char): Boolean
}
