/*
 * Extension helpers that add underline spans to text. One removes curly braces from a string and
 * underlines the part the first pair enclosed. The others underline a given range or the first
 * occurrence of a substring.
 */
package com.galrotro.android.ui.view

import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan

fun String.underlineCurlyBracedStringPart(): SpannableString {
    val start = indexOf('{')
    // Searching from start finds the first '}' at or after the '{'.
    val end = indexOf('}', start)

    when {
        start == -1 -> throw IllegalArgumentException("Missing start curly brace (`{`) in `$this`")
        end == -1 -> throw IllegalArgumentException("Missing end curly brace (`}`) in `$this`")
    }

    // Every brace is removed, so the enclosed text shifts left by one; for "a{bc}d", start 1 and
    // end 4 give "abcd", and the span covers 1 until 3, which is "bc".
    val filteredString = filterNot { it == '{' || it == '}' }

    val result = SpannableString(filteredString)

    result.underline(start, end-1)

    return result
}

fun Spannable.underline(start: Int, end: Int): Spannable {
    setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun Spannable.underline(string: String): Spannable {
    val index = indexOf(string)
    return underline(index, index + string.length)
}
