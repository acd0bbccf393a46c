/*
 * A row with one action button whose label comes from a contact method's title. Tapping the button
 * passes that contact method to the listener. Both lateinit properties must be assigned before
 * onChanged runs or the button is tapped. Otherwise, reading them throws
 * UninitializedPropertyAccessException.
 */
package com.galrotro.android.support.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.ui.databinding.SgSupportContactMethodItemViewBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty

class SupportContactMethodItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This is exposed so tests can reach the inflated child views.
     */
    @get:VisibleForTesting val binding = SgSupportContactMethodItemViewBinding.inflate(layoutInflater(), this)

    interface Listener {
        fun onClick(contactMethod: ContactMethod)
    }

    lateinit var listener: Listener
    lateinit var contactMethod: ContactMethod

    init {
        // Only the button reacts to taps, not the whole row.
        binding.buttonAction.setOnClickListener {
            listener.onClick(contactMethod)
        }
    }

    @AfterPropsSet
    fun onChanged() {
        binding.buttonAction.setTextOrGoneIfEmpty(contactMethod.title)
    }
}
