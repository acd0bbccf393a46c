/*
 * Shows one normal line item as a label and value pair. The layout is inflated when the view is
 * built. A caller then assigns data and calls onChanged, which copies the label and the formatted
 * value into the two text views.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.dayofevent.generic.content.initializeCustomView
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.domain.common.model.content.GenericContent

class GenericContentLineItemNormalView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
  init {
    initializeCustomView(R.layout.sg_generic_content_line_item_normal)
  }

  /**
   * Must be assigned before onChanged runs, or the lateinit read throws
   * UninitializedPropertyAccessException.
   */
  lateinit var data: GenericContent.Item.ItemLineItems.LineItem

  fun onChanged() {
    findViewById<GalroTroTextView>(R.id.text_label).text = data.label
    // A null value leaves this text view with null text, and the label is still shown.
    findViewById<GalroTroTextView>(R.id.text_value).text = data.value?.displayValue()
  }
}
