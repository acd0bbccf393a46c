package oolong

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The update loop: starts from [init], then takes the dispatched messages one at a time, in order,
 * through [update]. After every step the new model's props ([view]) are rendered in
 * [renderContext] and the step's effect runs in [effectContext]. Cancelling [job] stops it all;
 * messages dispatched after that are dropped.
 */
internal class RuntimeImpl<Model, Msg, Props>(
    init: () -> InitReturn<Model, Msg>,
    private val update: UpdateFun<Model, Msg>,
    private val view: ViewFun<Model, Props>,
    private val render: RenderFun<Msg, Props>,
    runtimeContext: CoroutineContext,
    private val renderContext: CoroutineContext,
    private val effectContext: CoroutineContext
) : CoroutineScope {

    val job = Job()

    override val coroutineContext: CoroutineContext = runtimeContext + job

    /**
     * Unbounded: trySend fails only once the channel is closed, and dispatch never suspends.
     */
    private val messages = Channel<Msg>(Channel.UNLIMITED)

    private val dispatch: Dispatch<Msg> = { msg -> messages.trySend(msg) }

    init {
        // Closing ends the loop below; later trySend calls fail and their result is ignored, so
        // those messages are dropped.
        job.invokeOnCompletion { messages.close() }
        launch {
            var model = step(init())
            for (msg in messages) {
                model = step(update(msg, model))
            }
        }
    }

    private fun step(next: Pair<Model, Effect<Msg>>): Model {
        val (model, effect) = next
        val props = view(model)
        // Neither render nor effect is awaited, so the loop may reduce the next message before
        // they finish.
        launch(renderContext) { render(props, dispatch) }
        launch(effectContext) { effect(dispatch) }
        return model
    }
}
