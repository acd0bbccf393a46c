/*
 * Maps a list state to whether paging may continue and to its ListSectionState, under a fixed Java
 * class name.
 */
@file:JvmName("ListMetadataKt")

package com.galrotro.android.ui.model

import com.galrotro.android.ui.list.ListSectionState

/**
 * Paging continues only when idle or already loading more, never mid-load or after an error.
 */
fun ListMetadata.State.shouldAutoLoadMore(): Boolean {
    return when (this) {
        ListMetadata.State.NONE,
        ListMetadata.State.LOAD_MORE,
        -> true

        ListMetadata.State.LOADING,
        ListMetadata.State.ERROR,
        -> false
    }
}

fun ListMetadata.shouldAutoLoadMore(): Boolean = state.shouldAutoLoadMore()

fun ListMetadata.State.toListSectionState(id: String?): ListSectionState {
    return when (this) {
        // None takes no id, so the passed id is dropped here.
        ListMetadata.State.NONE -> ListSectionState.None()
        ListMetadata.State.LOADING -> ListSectionState.Loading(id)
        ListMetadata.State.ERROR -> ListSectionState.Error(id)
        ListMetadata.State.LOAD_MORE -> ListSectionState.LoadMore(id)
    }
}
