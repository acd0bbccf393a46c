/*
 * Converts EditText contents to and from ProtectedString, exposed to Java as EditTextUtils.
 * Setting null clears the field.
 */
@file:JvmName("EditTextUtils")

package com.galrotro.android.ui.utilities

import android.widget.EditText
import com.galrotro.domain.common.constraint.ProtectedString

fun EditText.getProtectedText(): ProtectedString? = text?.toString()?.let { text ->
  ProtectedString(text)
}

fun EditText.setText(protectedString: ProtectedString?) {
  setText(protectedString?.value ?: "")
}
