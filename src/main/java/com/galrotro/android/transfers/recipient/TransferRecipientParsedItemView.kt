/*
 * Shows one recipient row, inflating its layout on construction. When setData is called, it picks
 * an icon, a label and a handle text by whether the recipient is an email or a phone entry, and
 * uses a placeholder icon with blank texts for any other kind. Callers must assign recipient
 * before setData, because reading an unset lateinit property throws. setData also installs the
 * row's click handler, which passes the recipient to clickListener.
 */
package com.galrotro.android.transfers.recipient

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.galrotro.android.transfers.R
import com.galrotro.android.ui.utilities.findViewLazy

class TransferRecipientParsedItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Injector {
        fun inject(viewParsed: TransferRecipientParsedItemView)
    }

    lateinit var recipient: Recipient

    var clickListener: (Recipient) -> Unit = {}

    private val recipientImageView: ImageView by findViewLazy(R.id.recipient_image_view)
    private val labelTextView: TextView by findViewLazy(R.id.label_text_view)
    private val handleTextView: TextView by findViewLazy(R.id.handle_text_view)

    init {
        inflate(context, R.layout.sg_transfer_recipient_parsed_item, this)
    }

    fun setData() {
        val imageResId: Int
        val labelResId: Int
        val handleString: String?
        if (recipient is Recipient.Email) {
            imageResId = R.drawable.sg_ic_recipient_email
            labelResId = R.string.sg_recipient_email
            handleString = (recipient as Recipient.Email).address
        } else if (recipient is Recipient.Phone) {
            imageResId = R.drawable.sg_ic_recipient_phone
            labelResId = R.string.sg_recipient_phone
            handleString = (recipient as Recipient.Phone).number
        } else {
            imageResId = R.drawable.sg_ic_user_placeholder
            // Zero means no label; the label text is cleared instead of looking up id 0.
            labelResId = 0
            handleString = null
        }
        recipientImageView.setImageResource(imageResId)
        if (labelResId != 0) labelTextView.setText(labelResId) else labelTextView.text = null
        handleTextView.text = handleString
        // The lambda reads recipient and clickListener when tapped. Reassigning recipient without
        // calling setData again changes what a click passes but not what the row shows.
        setOnClickListener {
            clickListener(recipient)
        }
    }
}
