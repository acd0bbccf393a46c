package com.galrotro.venue.commerce.domain.presentation.mvi

/**
 * Sends a message into a presentation's update loop.
 */
interface MessageDispatcher<Message : Any> {
    operator fun invoke(message: Message)

    /**
     * Same as invoke, for callers that prefer a named call.
     */
    fun dispatch(message: Message) = invoke(message)
}
