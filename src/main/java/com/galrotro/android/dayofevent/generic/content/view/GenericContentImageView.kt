/*
 * Shows an image card for an image item. init inflates the layout, adds a ripple foreground and a
 * click listener, and flattens the card styling. onChanged loads the image from data and sets its
 * accessibility text. listener, contentContext and data are lateinit and read when the card is
 * clicked, so they must be assigned before any click, and data before onChanged.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.dayofevent.generic.content.initializeCustomView
import com.galrotro.android.dayofevent.generic.content.loadWidgetImage
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.domain.common.model.content.GenericContent

class GenericContentImageView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyle: Int = 0
) : CardView(context, attributeSet, defStyle), GenericContentActionView {
  override lateinit var listener: GenericContentActionView.Listener
  override lateinit var contentContext: GenericContentContext

  init {
    initializeCustomView(R.layout.sg_generic_content_image)
    foreground = DrawableUtil.getDefaultRipple(context, false)
    // Values are read at click time, so the latest contentContext and data.action reach the
    // listener, even a null action.
    setOnClickListener {
      listener.onClick(
        contentContext = contentContext,
        action = data.action
      )
    }

    // Zero elevation and radius with compat padding and corner overlap off let the image fill the
    // card without a shadow or inset.
    cardElevation = dpToPx(dp = 0f, context = context)
    setTransitionGroupCompat(true)
    useCompatPadding = false
    radius = dpToPx(dp = 0f, context = context)
    preventCornerOverlap = false
  }

  var eventId: String? = null

  lateinit var data: GenericContent.Item.ItemImage

  fun onChanged() {
    handleImage(itemImage = data)
  }

  private fun handleImage(itemImage: GenericContent.Item.ItemImage) {
    findViewById<ImageView>(R.id.image).loadWidgetImage(itemImage)
    findViewById<ImageView>(R.id.image).contentDescription = itemImage.value?.accessibilityText
    // Without an action the ripple is removed so the card gives no touch feedback, though the
    // click listener is still attached.
    if (itemImage.action == null) {
      foreground = null
    }
  }
}
