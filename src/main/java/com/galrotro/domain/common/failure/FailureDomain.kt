package com.galrotro.domain.common.failure

/**
 * A domain whose failure wraps a failure of the domain it depends on; [tracePossibleCause] walks these.
 */
interface FailureDomain<F : DomainFailure> {
    val failure: F
}

/**
 * Walks the chain of wrapped failures starting at this one and returns the first failure of type [TargetFailure].
 */
inline fun <reified TargetFailure> DomainFailure.tracePossibleCause(): TargetFailure? where TargetFailure : DomainFailure {
    var match: DomainFailure? = this
    // Stops as soon as match is the target type or null; a failure that wraps nothing ends the
    // walk via break.
    while (match !is TargetFailure?) {
        val cause = match as? FailureDomain<*>
            ?: break
        match = cause.failure
    }
    // The chain ended without a failure of the requested type, so null is returned
    return match as? TargetFailure
}
