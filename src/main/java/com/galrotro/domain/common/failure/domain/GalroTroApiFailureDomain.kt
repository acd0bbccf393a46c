/*
 * Lists the failures an API call can end in. Unknown wraps an UnknownDomain failure, so
 * tracePossibleCause can follow it further, while the other cases end the chain.
 */
package com.galrotro.domain.common.failure.domain

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.model.error.ApiError

interface GalroTroApiFailureDomain : FailureDomain<GalroTroApiFailureDomain.Failure> {
    override val failure: Failure

    sealed class Failure : DomainFailure() {
        object NetworkTimeout : Failure()
        data class Unknown(override val failure: UnknownDomain.Failure) : Failure(), UnknownDomain
        /**
         * message overrides Throwable.message, so the HTTP message is what this throwable reports.
         */
        data class HttpErrorCode(val code: Int, override val message: String?, val body: String?) : Failure()
        data class ApiDrivenErrorMessage(val error: ApiError) : Failure()
    }
}
