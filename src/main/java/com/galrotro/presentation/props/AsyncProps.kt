/*
 * Turns an Async state into view props, folding Uninitialized and Loading into one Loading case so
 * a view handles only loading, success and failure. Three extension functions on Async do this:
 * toProps passes data and failure through unchanged, mapToProps wraps each mapper's result, and
 * flatMapToProps lets each mapper return the whole props, so a success may still become Loading or
 * Failure.
 */
package com.galrotro.presentation.props

import com.galrotro.presentation.Async

/**
 * [AsyncProps] is a derived (from [Async]) view props.
 */
sealed class AsyncProps<out Success, out Error> {

    /**
     * See [Async.Loading] or [Async.Uninitialized].
     */
    object Loading : AsyncProps<Nothing, Nothing>()

    /**
     * See [Async.Success].
     */
    data class Success<out Success>(
        val data: Success
    ) : AsyncProps<Success, Nothing>()

    /**
     * See [Async.Failure].
     */
    data class Failure<out Error>(
        val error: Error
    ) : AsyncProps<Nothing, Error>()

    /**
     * Declared as companion members, these extensions are called on an Async once imported from
     * AsyncProps.Companion.
     */
    companion object {

        /**
         * See [AsyncProps].
         */
        fun <Success, NewSuccess, Error, NewError> Async<out Success, out Error>.mapToProps(
            successMapper: (Success) -> NewSuccess,
            failureMapper: (Error) -> NewError
        ): AsyncProps<NewSuccess, NewError> =
            when (this) {
                // Both not-yet-loaded states yield the same Loading object, and neither mapper
                // runs.
                Async.Uninitialized, Async.Loading -> Loading
                is Async.Failure -> Failure(failureMapper(failure))
                is com.galrotro.presentation.Async.Success -> Success(successMapper(data))
            }

        /**
         * See [AsyncProps].
         */
        fun <Success, NewSuccess, Error, NewError> Async<out Success, out Error>.flatMapToProps(
            successMapper: (Success) -> AsyncProps<NewSuccess, NewError>,
            failureMapper: (Error) -> AsyncProps<NewSuccess, NewError>
        ): AsyncProps<NewSuccess, NewError> =
            when (this) {
                Async.Uninitialized, Async.Loading -> Loading
                is Async.Failure -> failureMapper(failure)
                is com.galrotro.presentation.Async.Success -> successMapper(data)
            }

        /**
         * See [AsyncProps].
         */
        fun <Success, Error> Async<out Success, out Error>.toProps(): AsyncProps<Success, Error> =
            when (this) {
                // For example, Async.Success(5) becomes AsyncProps.Success(5).
                Async.Uninitialized, Async.Loading -> Loading
                is Async.Failure -> Failure(failure)
                is com.galrotro.presentation.Async.Success -> Success(data)
            }
    }
}
