package com.galrotro.domain.common.pagination

/**
 *
 * A single page of data with metadata attached
 *
 * @see [PaginatedSet]
 */
data class PageWithMetadata<Element>(
    /**
     * The page of elements
     */
    val page: Page<Element>,
    /**
     * Total number of elements in the set
     */
    val totalElements: Long
)
