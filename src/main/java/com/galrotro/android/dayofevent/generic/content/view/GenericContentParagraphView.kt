/*
 * Shows one generic content item as a single line of text. onChanged picks display text by the
 * item's subtype: dates are formatted for the locale, strings are used as given, and ticket meta
 * is turned into text from resources. Any subtype or null value that yields no text falls back to
 * the item's rawValue.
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

class GenericContentParagraphView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
  init {
    initializeCustomView(R.layout.sg_generic_content_paragraph)
  }

  lateinit var data: GenericContent.Item.ItemGeneric

  fun onChanged() {
    // The local copy lets the compiler smart-cast the lateinit property in each branch. Because
    // this when is used as an expression without an else branch, adding a new subtype stops
    // compilation until it is handled here.
    val value = when (val data = data) {
      is GenericContent.Item.ItemGeneric.ItemDate -> {
        // A null date gives null here, so the rawValue fallback below is shown instead.
        data.value?.let {
          // it.time is passed as epoch milliseconds. The flags give an abbreviated weekday, the
          // date with its year, and the time.
          DateUtils.formatDateTime(
            context,
            it.time,
            DateUtils.FORMAT_SHOW_DATE or
              DateUtils.FORMAT_SHOW_TIME or
              DateUtils.FORMAT_SHOW_WEEKDAY or
              DateUtils.FORMAT_SHOW_YEAR or
              DateUtils.FORMAT_ABBREV_ALL
          )
        }
      }
      is GenericContent.Item.ItemGeneric.ItemLocation -> null
      is GenericContent.Item.ItemGeneric.ItemCarousel -> null
      is GenericContent.Item.ItemGeneric.ItemDefault -> null
      is GenericContent.Item.ItemGeneric.ItemString -> data.value
      is GenericContent.Item.ItemGeneric.ItemTicketMeta -> {
        data.value?.toTicketMetaDisplayText(resources)
      }
    }

    // Location, carousel and default items always reach this fallback, as do any null or
    // unformattable values.
    findViewById<GalroTroTextView>(R.id.text_value).text = value ?: data.rawValue
  }
}
