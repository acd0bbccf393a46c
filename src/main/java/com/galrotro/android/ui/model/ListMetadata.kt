/*
 * Holds one list's id, loading state, header flag and error details as mutable data.
 */
package com.galrotro.android.ui.model

data class ListMetadata(
    var listId: String? = null,
    var state: State = State.NONE,
    var showingHeader: Boolean = false,
    var listErrorMetadata: ListErrorMetadata? = ListErrorMetadata(),
) {
    enum class State {
        NONE,
        LOADING,
        ERROR,
        LOAD_MORE,
    }
}
