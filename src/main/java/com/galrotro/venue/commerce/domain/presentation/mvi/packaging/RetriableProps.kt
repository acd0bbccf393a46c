/*
 * Bundles props data with a retry callback that takes a MessageDispatcher to send messages.
 */
package com.galrotro.venue.commerce.domain.presentation.mvi.packaging

import com.galrotro.venue.commerce.domain.presentation.mvi.MessageDispatcher

data class RetriableProps<out Data, Message : Any>(
    val data: Data,
    val retry: (dispatcher: MessageDispatcher<Message>) -> Unit
)
