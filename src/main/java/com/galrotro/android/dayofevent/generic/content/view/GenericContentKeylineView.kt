/*
 * Inflates a fixed keyline layout when constructed; it binds no data, so nothing has to be set
 * after creation.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.dayofevent.generic.content.initializeCustomView

class GenericContentKeylineView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

  init {
    initializeCustomView(R.layout.sg_generic_content_keyline)
  }
}
