/*
 * Base for BaseAdapter lists over a replaceable item list. getView reuses the recycled view when
 * one is passed and otherwise asks the subclass for a new one. Either way, it then has the
 * subclass bind the item at that position. Assigning items swaps the whole list and notifies
 * observers, and each item id is simply its position.
 */
package com.galrotro.android.ui.adapter.recycler

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

abstract class FastListAdapter<T> @JvmOverloads constructor(
    protected val context: Context,
    initialItems: List<T> = mutableListOf<T>()
) : BaseAdapter() {

    private var mListenerClick: OnItemClickListener<T>? = null


    override fun getCount(): Int = items.size

    override fun getItem(position: Int) = items[position]

    var items: List<T> = initialItems
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: getNewView(parent.context, parent, position)

        setData(view, getItem(position), position)

        return view
    }

    fun setOnClickListener(listener: OnItemClickListener<T>) {
        this.mListenerClick = listener
    }

    /**
     * Subclasses call this from their own view click handlers to forward clicks. It does nothing
     * while no listener is set.
     */
    fun onClick(v: View, item: T) {
        mListenerClick?.onClick(v, item)
    }

    protected abstract fun getNewView(context: Context, parent: ViewGroup, pos: Int): View

    protected abstract fun setData(view: View, item: T, pos: Int)

    interface OnItemClickListener<in T> {
        fun onClick(v: View, item: T)
    }

}
