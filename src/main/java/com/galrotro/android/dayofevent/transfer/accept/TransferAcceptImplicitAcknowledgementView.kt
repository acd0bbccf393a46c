/*
 * A read-only row that renders an implicit acknowledgement's markdown text with styled, tappable
 * links and no checkbox. Callers set data and linkLauncher, then call onChanged to bind the text.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.galrotro.android.dayofevent.transfer.accept.databinding.SgViewImplicitAcknowledgementBinding
import com.galrotro.android.ui.navigation.LinkLauncher
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

class TransferAcceptImplicitAcknowledgementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Must be assigned before onChanged runs, otherwise the lateinit access throws.
     */
    lateinit var data: Acknowledgement.Implicit

    var linkLauncher: LinkLauncher? = null

    private val binding = SgViewImplicitAcknowledgementBinding.inflate(layoutInflater(), this)

    init {
        binding.text.setLinkStyle(R.style.SgBrandTextAppearance_Body2_Terms)
        // Reads linkLauncher at tap time, so it may be set after construction. Taps do nothing
        // while it is null.
        binding.text.setLinkLauncher { linkLauncher?.launchLink(urlString = it) }
    }

    fun onChanged() {
        binding.text.setMarkdown(data.richText)
    }
}
