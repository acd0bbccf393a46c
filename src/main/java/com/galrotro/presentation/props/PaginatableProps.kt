package com.galrotro.presentation.props

/**
 * View props for a list of [data] that may be loaded in pages.
 */
sealed class PaginatableProps<T>(open val data: List<T>) {

    /**
     * All pages of [data] are loaded.
     */
    data class NoMorePages<T>(override val data: List<T>) : PaginatableProps<T>(data)

    /**
     * More pages are available; [paginate] requests the next one.
     */
    data class MorePages<T, Msg>(
        override val data: List<T>,
        val paginate: (dispatch: (Msg) -> Unit) -> Unit
    ) : PaginatableProps<T>(data)
}
