package com.galrotro.domain.common.pagination

/**
 *
 * A single page of data
 *
 * This is used in conjunction with [PaginatedSet]
 *
 * @see [PageWithMetadata]
 */

data class Page<Data>(
    /**
     * The data that this page represents.
     */
    val data: Data,
    /**
     * The page number
     */
    val pageNumber: Long,
    /**
     * Possible pages
     */
    val availablePages: LongRange
)
