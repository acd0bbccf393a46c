package com.galrotro.android.ui.adapter.recycler.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A view holder that keeps its item view with its own type.
 */
class TypedHolder<V : View>(val view: V) : RecyclerView.ViewHolder(view)
