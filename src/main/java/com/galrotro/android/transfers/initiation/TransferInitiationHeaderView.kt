/*
 * A header that inflates its layout into itself and shows the primary and secondary text of a
 * TransfersEventResponse.Header.
 */
package com.galrotro.android.transfers.initiation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import com.galrotro.android.transfers.R
import com.galrotro.android.transfers.api.model.TransfersEventResponse
import com.galrotro.android.ui.utilities.findViewLazy

internal class TransferInitiationHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Must be assigned before setData is called; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var header: TransfersEventResponse.Header

    private val primaryTextView by findViewLazy<TextView>(R.id.primary_text_view)
    private val secondaryTextView by findViewLazy<TextView>(R.id.secondary_text_view)

    init {
        inflate(context, R.layout.sg_transfer_initiation_header_view, this)
    }

    /**
     * Reads header only when called, so a later change to header shows only after another call.
     */
    fun setData() {
        primaryTextView.text = header.primary
        secondaryTextView.text = header.secondary
    }
}
