package com.galrotro.android.ui.adapter.recycler.holder

/**
 * A list item view that shows one item of type [T] and can hand it back.
 */
interface AdapterItemView<T> {
    /**
     * Implementations hand the same item back from getData.
     */
    fun setData(data: T)

    fun getData(): T
}
