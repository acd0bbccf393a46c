package com.galrotro.android.rx.binder

/**
 * No request is bound under the given id (any more), so there is nothing to rebind to.
 */
class RequestNotFoundException(val id: Int) : RuntimeException("No request bound with id $id")
