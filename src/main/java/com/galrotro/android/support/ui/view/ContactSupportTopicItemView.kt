/*
 * A clickable row showing a title, an optional subtitle and an optional background, driven by
 * Epoxy props. Prop setters only store values, and onChanged applies them all together once every
 * prop is set. A click anywhere on the row goes to the optional listener, which receives the view
 * itself.
 */
package com.galrotro.android.support.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.galrotro.android.support.ui.databinding.SgContactSupportOptionItemViewBinding
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.view.ForegroundConstraintLayout

class ContactSupportTopicItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ForegroundConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SgContactSupportOptionItemViewBinding.inflate(LayoutInflater.from(context), this)

    interface Listener {
        fun onClick(view: ContactSupportTopicItemView)
    }

    /**
     * Used only to build the transition name, so index 3 gives "option3" and an unset index gives
     * "option-1".
     */
    var index: Int = -1
    /**
     * This must be assigned before onChanged runs, or reading it throws.
     */
    lateinit var title: String
    var subtitle: String? = null
    var listener: Listener? = null

    private var backgroundRes: Int? = null

    init {
        setOnClickListener {
            listener?.onClick(this)
        }
    }

    /**
     * This only records the resource, and onChanged applies it.
     */
    @CallbackProp
    fun setBackground(@DrawableRes res: Int?) {
        backgroundRes = res
    }

    @AfterPropsSet
    fun onChanged() {
        ViewCompat.setTransitionName(this, "option$index")
        binding.textPrimary.setTextOrGoneIfEmpty(title)
        binding.textSecondary.setTextOrGoneIfEmpty(subtitle)
        // A null resource clears the background, so a reused view does not keep a drawable from an
        // earlier binding.
        backgroundRes?.let { setBackgroundResource(it) } ?: run {
            background = null
        }
    }
}
