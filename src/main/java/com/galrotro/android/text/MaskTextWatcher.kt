package com.galrotro.android.text

import android.text.Editable
import android.text.TextWatcher

class MaskTextWatcher(pattern: String) : TextWatcher {

    companion object {
        // digits with up to two decimal places; each field gets its own watcher, as each keeps its
        // own last accepted value
        val CURRENCY get() = MaskTextWatcher("^\\d*(\\.\\d{0,2})?$")
    }

    /**
     * Any text the pattern rejects is rolled back to the last accepted value.
     */
    private val regex = Regex(pattern)
    /**
     * Starts empty, so a first rejected edit clears the field.
     */
    private var previousText = ""

    override fun afterTextChanged(s: Editable) {
        if (regex.matches(s)) {
            previousText = s.toString()
        } else {
            // Replacing the whole text fires this watcher again, and the restored value matches,
            // so the rollback settles in one more pass.
            s.replace(0, s.length, previousText)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
