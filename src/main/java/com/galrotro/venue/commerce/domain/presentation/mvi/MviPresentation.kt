package com.galrotro.venue.commerce.domain.presentation.mvi

/**
 * A presentation as pure functions: the starting model, the reducer that folds each message into
 * the model (scheduling effects on the way), and the mapping from model to props.
 */
interface MviPresentation<Message : Any, Model : Any, Props : Any, Effect> {
    val init: (EffectScheduler<Effect>) -> Model

    /**
     * The scheduler is the receiver, so the reducer queues effects while returning the next model.
     */
    val update: EffectScheduler<Effect>.(Model, Message) -> Model

    val view: (Model) -> Props
}
