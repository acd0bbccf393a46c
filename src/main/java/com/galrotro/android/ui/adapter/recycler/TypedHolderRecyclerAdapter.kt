/*
 * Base recycler adapter whose holders wrap a single view that binds its own item through
 * AdapterItemView. Subclasses build that view in onCreateView. Binding passes the item to the
 * view's setData and, unless enableGlobalOnClickListener is overridden to return false, attaches
 * one shared click listener. That listener reads the data back from the clicked view and looks up
 * its index at click time. The reported position therefore follows the current list rather than
 * the one at bind time.
 */
package com.galrotro.android.ui.adapter.recycler

import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.adapter.recycler.holder.AdapterItemView
import com.galrotro.android.ui.adapter.recycler.holder.TypedHolder

abstract class TypedHolderRecyclerAdapter<ItemType : Any, ViewType> : BaseRecyclerAdapter<ItemType, TypedHolder<ViewType>>
        where ViewType : View, ViewType : AdapterItemView<ItemType> {

    constructor() : super()

    constructor(items: MutableList<ItemType>) : super(items)

    private var itemClickListener: AdapterItemClickListener<ItemType, ViewType>? = null

    private val viewClickListener: View.OnClickListener = View.OnClickListener { view ->
        val itemClickListener = itemClickListener ?: return@OnClickListener
        val data = (view as ViewType).getData()
        val position = indexOf(data)

        // A NO_POSITION result drops the click, so the listener never gets an invalid index.
        if (position == RecyclerView.NO_POSITION) {
            return@OnClickListener
        }

        itemClickListener.onClick(view, data, position)
    }

    abstract fun onCreateView(
        viewGroup: ViewGroup,
        itemType: Int
    ): ViewType

    /**
     * Overrides must call super, which wraps the subclass-built view in a TypedHolder.
     */
    @CallSuper
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        itemType: Int
    ): TypedHolder<ViewType> {
        return TypedHolder(onCreateView(viewGroup, itemType))
    }

    override fun onBindViewHolder(
        viewHolder: TypedHolder<ViewType>,
        item: ItemType
    ) {
        // onBeforeBindViewHolder is not open and returns true, so binding proceeds for each item.
        if (onBeforeBindViewHolder(viewHolder, item)) {
            val view = viewHolder.view
            view.setData(item)
            if (enableGlobalOnClickListener()) {
                // Every bound view receives this same listener instance rather than a per-item
                // lambda.
                view.setOnClickListener(viewClickListener)
            }
            onAfterBindViewHolder(viewHolder, item)
        }
    }

    protected fun onBeforeBindViewHolder(
        viewHolder: TypedHolder<ViewType>,
        item: ItemType
    ): Boolean = true

    protected open fun onAfterBindViewHolder(
        viewHolder: TypedHolder<ViewType>,
        item: ItemType
    ) {
        // NO-OP
    }

    fun setItemClickListener(itemClickListener: AdapterItemClickListener<ItemType, ViewType>?) {
        this.itemClickListener = itemClickListener
    }

    protected open fun enableGlobalOnClickListener(): Boolean = true

    interface AdapterItemClickListener<ItemType, ViewType> where ViewType : View, ViewType : AdapterItemView<out ItemType> {
        fun onClick(
            view: ViewType,
            item: ItemType,
            position: Int
        )
    }
}
