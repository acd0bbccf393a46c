package com.galrotro.domain.common.model.error

/**
 * An error body of the API that carries a list of errors; either the list or its entries may be
 * missing.
 */
interface ApiErrorProvider<out T> {
    /**
     * Callers must handle a null list as well as null entries inside it.
     */
    val errors: List<T?>?
}
