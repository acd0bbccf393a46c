package com.galrotro.android.ui.list

/**
 * Works out what the footer of each paged list section shows.
 */
object ListSectionUtils {

    /**
     * A section: its id, its paging state and the items it holds so far.
     */
    data class ListSectionMetadata(
        val id: String?,
        val listState: ListSectionState,
        val result: List<*>,
    )

    /**
     * What a section's footer shows.
     */
    enum class Footer {
        /** No footer: nothing to load, or the section is complete. */
        NONE,
        LOADING,
        LOAD_MORE,
        ERROR,
    }

    /**
     * Footer states carry this id, and clicks find their section by it. Sections should therefore
     * have distinct ids, and a null id can match another null.
     */
    data class ListSectionResult(
        val id: String?,
        val footer: Footer,
    )

    /**
     * One result per section, in the same order.
     */
    fun calculateHeaderFooterState(sections: List<ListSectionMetadata>): List<ListSectionResult> =
        sections.map { section ->
            ListSectionResult(
                id = section.id,
                footer = when (section.listState) {
                    is ListSectionState.Loading -> Footer.LOADING
                    is ListSectionState.LoadMore -> Footer.LOAD_MORE
                    is ListSectionState.Error -> Footer.ERROR
                    is ListSectionState.None,
                    is ListSectionState.Complete -> Footer.NONE
                },
            )
        }
}
