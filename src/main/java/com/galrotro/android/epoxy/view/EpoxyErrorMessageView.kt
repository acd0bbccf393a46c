/*
 * Shows an error string in an inflated layout. Epoxy sets errorText, then calls onChanged, which
 * copies it into errorLayout.
 */
package com.galrotro.android.epoxy.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.galrotro.android.ui.R
import com.galrotro.android.ui.databinding.SgEpoxyErrorMessageViewBinding

public class EpoxyErrorMessageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : FrameLayout(
  context,
  attrs,
  defStyleAttr,
) {

  @set:ModelProp
  public var errorText: String = ""

  init {
    inflate(context, R.layout.sg_epoxy_error_message_view, this)
  }

  /**
   * This is declared after the init block, so bind runs only once inflate has added the layout's
   * children.
   */
  private val binding = SgEpoxyErrorMessageViewBinding.bind(this)

  @AfterPropsSet
  public fun onChanged() {
    binding.errorLayout.setText(errorText)
  }
}
