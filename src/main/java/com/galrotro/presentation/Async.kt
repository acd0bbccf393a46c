package com.galrotro.presentation

/**
 * A [Async] represents a value that is uninitialized, loading, loaded or failed.
 */
sealed class Async<out Data, out Error> {

    /**
     * Returns null for every state but Success, including Loading and Uninitialized.
     */
    fun successOrNull(): Data? = (this as? Success<Data>)?.data

    /**
     * Returns null for every state but Failure.
     */
    fun failureOrNull(): Error? = (this as? Failure<Error>)?.failure

    /**
     * The state isn't set yet.
     */
    object Uninitialized : Async<Nothing, Nothing>()

    /**
     * The state is loading.
     */
    object Loading : Async<Nothing, Nothing>()

    /**
     * The state has [data].
     */
    data class Success<out Data>(val data: Data) : Async<Data, Nothing>()

    /**
     * The state had a [failure].
     */
    data class Failure<out Error>(val failure: Error) : Async<Nothing, Error>()
}
