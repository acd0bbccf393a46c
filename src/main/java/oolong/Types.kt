package oolong

/**
 * Sends a message to the runtime.
 */
typealias Dispatch<Msg> = (Msg) -> Unit

/**
 * Work to do outside the update loop, such as a request; it may dispatch messages with what it
 * found.
 */
typealias Effect<Msg> = suspend (dispatch: Dispatch<Msg>) -> Any?

/**
 * The first model and the effect to start with.
 */
typealias InitReturn<Model, Msg> = Pair<Model, Effect<Msg>>

/**
 * The next model, and an effect to run, for a message and the current model.
 */
typealias UpdateFun<Model, Msg> = (msg: Msg, model: Model) -> Pair<Model, Effect<Msg>>

/**
 * The props to show for a model.
 */
typealias ViewFun<Model, Props> = (model: Model) -> Props

/**
 * Shows the props; the views send messages with dispatch.
 */
typealias RenderFun<Msg, Props> = (props: Props, dispatch: Dispatch<Msg>) -> Any?

/**
 * Stops a runtime.
 */
typealias StopFun = () -> Unit

