/*
 * Shows a tappable row that displays an action item's button text. Construction inflates the
 * layout, adds a ripple foreground and installs a click handler. That handler forwards the item's
 * action, together with the content context, to the listener that was assigned.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.util.AttributeSet
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.dayofevent.generic.content.initializeCustomView
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.view.ForegroundConstraintLayout
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.domain.common.model.content.GenericContent

class GenericContentRowButtonView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ForegroundConstraintLayout(context, attrs, defStyleAttr), GenericContentActionView {
  init {
    initializeCustomView(R.layout.sg_generic_content_row_button)

    // The ripple is set as the foreground, so press feedback draws over the row's children.
    setForegroundCompat(DrawableUtil.getDefaultRipple(context, false))

    // contentContext, data and listener are read only when the click happens, so all three must be
    // assigned before the first click.
    setOnClickListener {
      listener.onClick(contentContext, data.action)
    }
  }

  /**
   * Required by GenericContentActionView and passed back to the listener on each click.
   */
  override lateinit var contentContext: GenericContentContext

  lateinit var data: GenericContent.Item.ItemAction

  override lateinit var listener: GenericContentActionView.Listener

  fun onChanged() {
    // A null item action or null text leaves the row's label empty.
    findViewById<GalroTroTextView>(R.id.text).text = data.buttonText()
  }
}
