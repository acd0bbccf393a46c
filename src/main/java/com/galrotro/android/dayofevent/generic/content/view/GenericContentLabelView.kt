/*
 * Shows one text value for a generic content item with the label layout, filling the text each
 * time onChanged is called. data is lateinit and must be assigned first. Dates are formatted with
 * weekday, date, year and time, strings are used as they are, and ticket meta is converted with
 * the view's resources. Carousel, location and default items, or null values, show rawValue
 * instead.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.dayofevent.generic.content.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.toTicketMetaDisplayText
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.domain.common.model.content.GenericContent

class GenericContentLabelView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {
  /**
   * Item to render; reassign it and call onChanged again to refresh the text.
   */
  lateinit var data: GenericContent.Item.ItemGeneric

  init {
    initializeCustomView(R.layout.sg_generic_content_label)
  }

  fun onChanged() {
    val valueString = when (val widgetData = data) {
      is GenericContent.Item.ItemGeneric.ItemDate -> widgetData.value?.let {
        // A null date yields null, so rawValue is used below.
        DateUtils.formatDateTime(context, it.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_ALL)
      }
      is GenericContent.Item.ItemGeneric.ItemCarousel -> null
      is GenericContent.Item.ItemGeneric.ItemString -> widgetData.value
      is GenericContent.Item.ItemGeneric.ItemLocation -> null
      is GenericContent.Item.ItemGeneric.ItemTicketMeta -> widgetData.value?.toTicketMetaDisplayText(resources)
      is GenericContent.Item.ItemGeneric.ItemDefault -> null
    }

    // Looked up on every call, so the inflated layout must contain text_value.
    val textValue = findViewById<GalroTroTextView>(R.id.text_value)

    // use rawValue as a fallback if we don't know about the object and thus haven't parsed it
    textValue.text = valueString ?: data.rawValue
  }
}
