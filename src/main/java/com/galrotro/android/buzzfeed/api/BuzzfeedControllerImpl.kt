/*
 * Exposes a public controller over an internal one. The public constructor builds the internal
 * controller with a null first argument and wraps the API, so responses get types assigned. The
 * internal model stream is converted recursively into output snapshots and pushed into a
 * BehaviorRelay, so late subscribers receive the latest snapshot at once. Reload and clear calls
 * without a list id target the controller's own id, and every command is forwarded unchanged.
 */
package com.galrotro.android.buzzfeed.api

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.buzzfeed.api.model.BuzzfeedModel
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.api.model.BuzzfeedStateDelegate
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import io.reactivex.Scheduler

internal class BuzzfeedControllerImpl<Response : BuzzfeedResponse, Input : Any, State : Any> private constructor(
    private val controller: BuzzfeedInternalController<Response, Input, State>
) : BuzzfeedController<Response, Input, State>, BuzzfeedPaginatedController<Input> {

    /**
     * Wraps buzzfeedApi in BuzzfeedApiWrapper, so every response reaching the internal controller
     * already has its types assigned.
     */
    constructor(
        id: String,
        rootUrl: String,
        initialInput: Input,
        buzzfeedApi: BuzzfeedApi<Response, Input>,
        requestScheduler: Scheduler,
        buzzfeedStateDelegate: BuzzfeedStateDelegate<Response, State>,
        buzzfeedUrlDelegate: BuzzfeedUrlDelegate<Response, Input>,
        buzzfeedResponseDelegate: BuzzfeedResponseDelegate<Response>
    ) : this(
        BuzzfeedInternalControllerImpl(
            null,
            id,
            rootUrl,
            initialInput,
            BuzzfeedApiWrapper(buzzfeedApi),
            requestScheduler,
            buzzfeedStateDelegate,
            buzzfeedUrlDelegate,
            buzzfeedResponseDelegate
        )
    )

    /**
     * BehaviorRelay replays the most recent output to each new subscriber and, being a relay,
     * never emits error or completion.
     */
    override val output: BehaviorRelay<BuzzfeedOutput<Response, Input, State>> = BehaviorRelay.create()

    /**
     * Subscribes in the constructor and keeps no Disposable, so the subscription lasts as long as
     * the model stream does.
     */
    init {
        controller.model
            .map { makeOutput(it) }
            .subscribe(output)
    }

    override fun reload() = controller.reload(controller.id)

    override fun reload(input: Input) = controller.reload(controller.id, input)

    override fun reload(listId: String) = controller.reload(listId)

    override fun reload(listId: String, input: Input) = controller.reload(listId, input)

    override fun clear() = controller.clear(controller.id)

    override fun clear(input: Input) = controller.clear(controller.id, input)

    override fun clear(listId: String) = controller.clear(listId)

    override fun clear(listId: String, input: Input) = controller.clear(listId, input)

    override fun loadMore(listId: String, overrideError: Boolean) = controller.loadMore(listId, overrideError)

    override fun loadMoreVertically(overrideError: Boolean) = controller.loadMoreVertically(overrideError)

    /**
     * Mirrors the model tree recursively: each inner model becomes an inner output in the same
     * order, so the output has the same depth and shape as the model.
     */
    private fun makeOutput(model: BuzzfeedModel<Response, Input, State>): BuzzfeedOutput<Response, Input, State> {
        val input = model.input
        val state = model.state
        val topLevelResponses = model.topLevelResponses
        val innersOutput = model.inners.map { makeOutput(it) }
        return BuzzfeedOutput(input, state, topLevelResponses, innersOutput)
    }
}
