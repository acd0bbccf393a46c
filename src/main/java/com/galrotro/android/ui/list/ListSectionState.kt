package com.galrotro.android.ui.list

/**
 * Lifecycle of paging a list section; id tells sections apart.
 */
sealed class ListSectionState {
    abstract val id: String?

    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    data class None(override val id: String? = null) : ListSectionState()

    data class Loading(override val id: String? = null) : ListSectionState()

    data class LoadMore(override val id: String? = null) : ListSectionState()

    data class Complete(override val id: String? = null) : ListSectionState()

    data class Error(override val id: String? = null) : ListSectionState()

    /**
     * Auto-loading is allowed in every state except while a load is running, once every page has
     * loaded, or after an error, so an error needs an explicit retry.
     */
    fun shouldAutoLoadMore(): Boolean {
        return when (this) {
            is None -> true
            is LoadMore -> true
            is Complete -> false

            is Loading -> false
            is Error -> false
        }
    }
}
