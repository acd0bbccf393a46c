/*
 * Wraps any Throwable as the catch-all domain failure, with the wrapped Throwable exposed as its
 * cause.
 */
package com.galrotro.domain.common.failure.domain

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import javax.inject.Inject

interface UnknownDomain : FailureDomain<UnknownDomain.Failure> {
    override val failure: Failure

    data class Failure(
        val backing: Throwable,
    ) : DomainFailure() {
        override val cause: Throwable
            get() = backing
    }

    class Mapper @Inject constructor() {
        /**
         * An existing Failure is returned as is, so mapping it again does not nest one wrapper
         * inside another.
         */
        fun fromThrowable(
            throwable: Throwable,
        ): Failure = if (throwable is Failure) {
            throwable
        } else {
            Failure(throwable)
        }
    }
}
