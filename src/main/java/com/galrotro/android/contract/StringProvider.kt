/*
 * Contract that resolves a string resource id to its text.
 */
package com.galrotro.android.contract

import androidx.annotation.StringRes

interface StringProvider {
    fun resolveString(@StringRes stringId: Int): String
}
