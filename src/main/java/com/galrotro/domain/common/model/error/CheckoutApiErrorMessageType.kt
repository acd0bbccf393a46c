package com.galrotro.domain.common.model.error

/**
 * Which of an [ApiError]'s messages to show.
 */
enum class CheckoutApiErrorMessageType {
    /**
     * These name a kind of message only; the text itself stays in the ApiError.
     */
    SHORT_MESSAGE,
    VERBOSE_MESSAGE,
    HINT_MESSAGE
}
