package com.galrotro.domain.common.presentation

import com.galrotro.domain.common.model.error.ApiError

/**
 * A failed API call as a screen shows it: timed out, failed without a message, or failed with a
 * message that the API gave.
 */
interface GalroTroApiFailureProps {
    val failureProps: Props

    /**
     * Sealed, so a when over Props covers all three cases without an else branch.
     */
    sealed class Props {
        object Timeout : Props()
        object Generic : Props()
        data class ApiDriven(val apiError: ApiError) : Props()
    }
}
