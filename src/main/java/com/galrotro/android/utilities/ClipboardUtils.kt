package com.galrotro.android.utilities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {

    /**
     * Puts [text] on the clipboard as plain text under [label]; without a context nothing happens.
     */
    @JvmStatic
    fun copyText(context: Context?, label: CharSequence, text: CharSequence?) {
        // Also returns when the service is missing or not a ClipboardManager.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // Replaces whatever the clipboard held before.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
