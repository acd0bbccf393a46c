package com.galrotro.android.ui.adapter.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list of items; subclasses bind a holder to its item rather than to
 * a position.
 */
abstract class BaseRecyclerAdapter<ItemType, VH : RecyclerView.ViewHolder>(
    protected val items: MutableList<ItemType> = mutableListOf(),
) : RecyclerView.Adapter<VH>() {

    /**
     * Receives the item at the bound position.
     */
    abstract fun onBindViewHolder(viewHolder: VH, item: ItemType)

    /**
     * Final so subclasses bind by item. The position must lie within items.
     */
    final override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(holder, items[position])
    }

    /**
     * Reads items directly, so every change to items must be followed by a matching notify call.
     */
    override fun getItemCount(): Int = items.size

    /**
     * The position of [item], or [RecyclerView.NO_POSITION] when the adapter does not hold it.
     */
    fun indexOf(item: ItemType): Int = items.indexOf(item)
}
