package com.galrotro.domain.common.pagination

import java.util.LinkedHashSet

/**
 *
 * The data for a particular [Entity] domain
 *
 * This is used in conjunction with [Page]
 *
 * @see [PageWithMetadata]
 */
data class PaginatedSet<Entity>(
    /**
     * All the pages we have loaded
     */
    val pages: LinkedHashSet<Page<Entity>>,
    /**
     * This is the total number of entities for a given domain
     */
    val totalEntityCount: Long,
)
