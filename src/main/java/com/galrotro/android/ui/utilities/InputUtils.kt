/*
 * Reads EditText contents with leading and trailing whitespace removed, and checks that required
 * fields are not empty. The TextInputLayout overloads all reach the four-argument getAndValidate.
 * That method shows an error on the layout and throws InvalidInputException for a missing value,
 * and otherwise clears the error. The delegate variant reports the outcome through InputDelegate
 * instead of throwing. Both paths read text through getSanitizedInputValue.
 */
package com.galrotro.android.ui.utilities

import android.widget.EditText
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.ui.R
import kotlin.jvm.JvmStatic

object InputUtils {

    @JvmStatic
    @Throws(InvalidInputException::class)
    fun getAndValidateNotEmpty(errorView: TextInputLayout, view: EditText): String {
        // required is true, so a missing value throws before the return, and the result is a
        // non-empty string.
        return getAndValidate(errorView, view, true, R.string.sg_error_required_field)!!
    }

    @JvmStatic
    @Throws(InvalidInputException::class)
    fun getAndValidate(errorView: TextInputLayout, view: EditText, required: Boolean): String? {
        return getAndValidate(errorView, view, required, R.string.sg_error_required_field)
    }

    @JvmStatic
    @Throws(InvalidInputException::class)
    fun getAndValidate(
        errorView: TextInputLayout,
        view: EditText,
        required: Boolean,
        errorText: Int
    ): String? {
        // Whitespace-only input sanitizes to an empty string, so it counts as missing.
        val value = getSanitizedInputValue(view)

        if (required && (value == null || value.isEmpty())) {
            errorView.error = view.context.getString(errorText)
            // Focus moves to the offending field before the exception unwinds the caller.
            view.requestFocus()
            throw InvalidInputException("$view did not meet input requirements")
        }
        // Clearing on success removes a message left by an earlier failed attempt.
        errorView.error = null
        return value
    }

    @JvmStatic
    fun getSanitizedInputValue(view: EditText): String? = getSanitizedInputValue(view.text.toString())

    /**
     * Strips every character at or below the space code point from both ends, control characters
     * included; null passes through, and any other input yields a string, possibly empty. Trace "
     * ab ": st advances to 2, then end moves from 4 to 3 and stops at 'b', giving "ab".
     */
    fun getSanitizedInputValue(text: String?): String? {
        if (text == null) {
            return null
        }
        var st = 0
        var end = text.length - 1
        var leading = true

        // iterate through the input, trimming from both sides while looking for non-whitespace
        while (st <= end) {
            val index = if (leading) st else end

            val notWhitespace = text[index] > ' '
            if (leading) { // still trimming from the front
                if (notWhitespace) { // first kept char found, switch to trimming from the back
                    leading = false
                } else {
                    st++
                }
            } else { // trimming from the back
                if (notWhitespace) { // last kept char found
                    break
                }
                end--
            }
        }

        // All-whitespace input leaves st past end, e.g. "   " ends with st 3 and end 2, so
        // subSequence(3, 3) yields "".
        return text.subSequence(st, end + 1)
            .toString()
    }

    /**
     * Receives the outcome of validating an input value.
     */
    interface InputDelegate {
        fun onError(badValue: String?, error: String)
        fun onNoError(value: String?)
    }

    fun getAndValidateNotEmpty(view: EditText, delegate: InputDelegate): String? =
        getAndValidateNotEmpty(view, R.string.sg_error_required_field, delegate)

    private fun getAndValidateNotEmpty(view: EditText, @StringRes errorText: Int, delegate: InputDelegate): String? {
        val value = getSanitizedInputValue(view)

        // Unlike the throwing path, this only reports the error: focus is untouched and the value
        // is still returned.
        if (value == null || value.isEmpty()) {
            delegate.onError(value, view.context.getString(errorText))
        } else {
            delegate.onNoError(value)
        }

        return value
    }
}
