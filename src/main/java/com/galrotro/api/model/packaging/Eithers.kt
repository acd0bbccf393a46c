/*
 * Arrow Either helpers with a DomainFailure on the left: they wrap values as Left or Right, keep
 * only the failure as an Option, or fold both sides to one result.
 */
package com.galrotro.api.model.packaging

import arrow.core.Either
import arrow.core.Option

import com.galrotro.domain.common.failure.DomainFailure

fun <Failed : DomainFailure, Success> Failed.fail(): Either<Failed, Success> =
    Either.left(this)

fun <Failed : DomainFailure, Success> Success.succeed(): Either<Failed, Success> =
    Either.right(this)

fun <Failed : DomainFailure> Either<Failed, *>.ignoreSuccess(): Option<Failed> =
    when (this) {
        is Either.Right -> Option.empty()
        is Either.Left -> Option.just(a)
    }

/**
 * Because the function is inline, the lambdas can use non-local returns from the caller.
 */
inline fun <Failed : DomainFailure, Succeeded, Result> Either<Failed, Succeeded>.foldResult(
    onSuccess: (Succeeded) -> Result,
    onFailure: (Failed) -> Result,
): Result =
    when (this) {
        is Either.Right -> onSuccess(b)
        is Either.Left -> onFailure(a)
    }
