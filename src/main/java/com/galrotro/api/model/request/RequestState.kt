package com.galrotro.api.model.request

/**
 * Where an API request stands: not started, waiting to start, running, done, failed, or done with
 * nothing more to load.
 */
enum class RequestState {
    NONE,
    PENDING,
    IN_FLIGHT,
    COMPLETE,
    ERROR,
    /**
     * Differs from COMPLETE in that there is nothing more to load.
     */
    NO_MORE_DATA,
}
