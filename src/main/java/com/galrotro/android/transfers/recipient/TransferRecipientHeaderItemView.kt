/*
 * Section header row in the recipient list. It inflates one text view and shows the string
 * resource in titleResId. Changing titleResId takes effect only when setData is called.
 */
package com.galrotro.android.transfers.recipient

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.galrotro.android.transfers.R
import com.galrotro.android.ui.utilities.findViewLazy

public class TransferRecipientHeaderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    public var titleResId: Int = 0

    private val textView: TextView by findViewLazy(R.id.text_view)

    init {
        inflate(context, R.layout.sg_transfer_recipient_header_item, this)
    }

    public fun setData() {
        // A zero or negative id clears the text, so the default 0 gives an empty header.
        if (titleResId > 0) {
            textView.setText(titleResId)
        } else {
            textView.text = null
        }
    }
}
