/*
 * A checkbox row that shows markdown acknowledgement text with tappable links. Callers set data,
 * linkLauncher, listener, isAcknowledged and showRequiredError, then call onChanged, which binds
 * them to the views. Setting the properties alone changes nothing on screen.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.transfer.accept.databinding.SgViewExplicitAcknowledgementBinding
import com.galrotro.android.ui.navigation.LinkLauncher
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

class TransferAcceptExplicitAcknowledgementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface OnAcknowledgementChangeListener {
        fun onAcknowledgementChange(acknowledgement: Acknowledgement.Explicit, newValue: Boolean)
    }

    /**
     * Must be set before onChanged, otherwise the lateinit access throws.
     */
    lateinit var data: Acknowledgement.Explicit

    var linkLauncher: LinkLauncher? = null

    var listener: OnAcknowledgementChangeListener? = null

    var isAcknowledged: Boolean = false

    var showRequiredError: Boolean = false

    private val binding = SgViewExplicitAcknowledgementBinding.inflate(layoutInflater(), this)

    init {
        binding.text.setLinkStyle(R.style.SgBrandTextAppearance_Body2_Terms)
        // Reads linkLauncher at tap time, so it may be assigned after construction. Taps do
        // nothing while it is null.
        binding.text.setLinkLauncher { linkLauncher?.launchLink(urlString = it) }

        // Tapping the text toggles the checkbox, which fires the listener attached in onChanged.
        binding.text.setOnClickListener {
            binding.checkbox.isChecked = !binding.checkbox.isChecked
        }
    }

    fun onChanged() {
        binding.text.setMarkdown(data.richText)

        binding.checkbox.apply {
            // Detached first so that applying isAcknowledged is not reported back as a user
            // change.
            setOnCheckedChangeListener(null)
            isChecked = isAcknowledged
            setOnCheckedChangeListener { _, value ->
                listener?.onAcknowledgementChange(data, value)
            }
        }

        // Shown only when errors are requested, the item is required and it is unchecked.
        binding.required.isVisible = showRequiredError && data.required && !isAcknowledged
    }
}
