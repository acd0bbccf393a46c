/*
 * Shows a label and a value for a generic content item. onChanged first sets single or multi line
 * mode from the item type, then picks the label and value by subtype, formatting dates and ticket
 * meta. When both are empty the label is hidden and rawValue is shown. data, listener and
 * contentContext are lateinit, so data must be assigned before onChanged.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.dayofevent.generic.content.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.toTicketMetaDisplayText
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.domain.common.model.content.GenericContent

class GenericContentLabelValueView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), GenericContentActionView {
  override lateinit var listener: GenericContentActionView.Listener
  override lateinit var contentContext: GenericContentContext

  init {
    initializeCustomView(R.layout.sg_generic_content_label_value)
  }

  /**
   * Item to render; onChanged reads it several times, so it must not change during a call.
   */
  lateinit var data: GenericContent.Item.ItemGeneric

  fun onChanged() {
    // Types other than the two label value types leave whatever line settings the text view
    // already had.
    when (data.type) {
      GenericContent.Type.LABEL_VALUE -> {
        findViewById<GalroTroTextView>(R.id.text_value).run {
          isSingleLine = true
          maxLines = 1
        }
      }
      GenericContent.Type.LABEL_VALUE_MULTILINE -> {
        findViewById<GalroTroTextView>(R.id.text_value).run {
          isSingleLine = false
          // Int.MAX_VALUE removes the line cap so long values wrap fully.
          maxLines = Int.MAX_VALUE
        }
      }
      else -> Unit
    }

    // Only date, string and ticket meta items carry a label; the rest give null.
    val labelString = when (val widgetData = data) {
      is GenericContent.Item.ItemGeneric.ItemDate -> widgetData.label
      is GenericContent.Item.ItemGeneric.ItemCarousel -> null
      is GenericContent.Item.ItemGeneric.ItemString -> widgetData.label
      is GenericContent.Item.ItemGeneric.ItemLocation -> null
      is GenericContent.Item.ItemGeneric.ItemTicketMeta -> widgetData.label
      is GenericContent.Item.ItemGeneric.ItemDefault -> null
    }

    val valueString = when (val widgetData = data) {
      is GenericContent.Item.ItemGeneric.ItemDate -> widgetData.value?.let {
        DateUtils.formatDateTime(context, it.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_ALL)
      }
      is GenericContent.Item.ItemGeneric.ItemCarousel -> null
      is GenericContent.Item.ItemGeneric.ItemString -> widgetData.value
      is GenericContent.Item.ItemGeneric.ItemLocation -> null
      is GenericContent.Item.ItemGeneric.ItemTicketMeta -> widgetData.value?.toTicketMetaDisplayText(resources)
      is GenericContent.Item.ItemGeneric.ItemDefault -> null
    }

    val textLabel = findViewById<GalroTroTextView>(R.id.text_label)
    val textValue = findViewById<GalroTroTextView>(R.id.text_value)

    // A location item, for example, gives null for both, so the label is hidden and rawValue fills
    // the value. A string item with the label "Gate" and an empty value still shows the label and
    // an empty value.
    if (labelString.isNullOrEmpty() && valueString.isNullOrEmpty()) {
      // Hide the label if we have no data to display
      textLabel.isGone = true

      // use rawValue as a fallback if we don't know about the object and thus haven't parsed it
      textValue.text = data.rawValue
      return
    } else {
      // Shown again here because an earlier call may have hidden it.
      textLabel.isVisible = true
    }

    textLabel.text = labelString
    // A null valueString leaves the value empty here; rawValue is used only in the branch above.
    textValue.text = valueString
  }
}
