/*
 * Loads a paged list of responses and exposes it, together with the models of every nested list,
 * as one stream of models. Each content list found in a response gets its own child controller of
 * this same class, so controllers form a tree. Reload, clear and loadMore calls carry a list id
 * and are passed down the tree until the controller with that id handles them. Each call becomes a
 * relay emission that drives one reactive pipeline built in init: clears restart it, reloads fetch
 * the head page, and load-more requests append the next page. Every resulting holder is fed back
 * through responseUpdates until destroy ends the pipeline.
 */
package com.galrotro.android.buzzfeed.api

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.buzzfeed.api.model.BuzzfeedModel
import com.galrotro.android.buzzfeed.api.model.BuzzfeedStateDelegate
import com.galrotro.android.buzzfeed.api.model.ResponseHolder
import com.galrotro.android.buzzfeed.api.model.ResponseWithControllers
import com.galrotro.android.buzzfeed.model.BuzzfeedContentList
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.withLatestFrom
import java.io.IOException

/**
 * An implementation of [BuzzfeedInternalController] that manages and observes recursively bound responses
 */
internal class BuzzfeedInternalControllerImpl<Response : BuzzfeedResponse, Input : Any, State : Any>(
    /**
     * Response to use for the initial load, or null to start from an emptied response
     */
    initialResponse: Response?,
    override var id: String,
    private val rootUrl: String?,
    private val initialInput: Input,
    private val api: BuzzfeedApiWrapper<Response, Input>,
    private val requestScheduler: Scheduler,
    private val stateDelegate: BuzzfeedStateDelegate<Response, State>,
    private val urlDelegate: BuzzfeedUrlDelegate<Response, Input>,
    private val responseDelegate: BuzzfeedResponseDelegate<Response>
) : BuzzfeedInternalController<Response, Input, State> {
    /**
     * Builds the starting response from a content list embedded in a parent response; the list's
     * id becomes this controller's id and headUrl becomes its root URL.
     */
    constructor(
        initialList: BuzzfeedContentList<*, *>,
        headUrl: String?,
        initialInput: Input,
        buzzfeedApi: BuzzfeedApiWrapper<Response, Input>,
        requestScheduler: Scheduler,
        buzzfeedStateDelegate: BuzzfeedStateDelegate<Response, State>,
        urlDelegate: BuzzfeedUrlDelegate<Response, Input>,
        responseDelegate: BuzzfeedResponseDelegate<Response>
    ) : this(responseDelegate.generateInitialResponse(initialList), initialList.id, headUrl, initialInput, buzzfeedApi, requestScheduler, buzzfeedStateDelegate, urlDelegate, responseDelegate)

    /**
     * Has no value until the pipeline in init emits, and that emission waits until every child
     * controller has emitted its own model, because combineLatest only fires once all sources have
     * a value.
     */
    override val model: BehaviorRelay<BuzzfeedModel<Response, Input, State>> = BehaviorRelay.create()

    private val emptyModelList = listOf<BuzzfeedModel<Response, Input, State>>()
    /**
     * Set by reload and clear before their relay emission, reused when loadMore falls back to a
     * reload, and read when child controllers are created.
     */
    private var currentInput = initialInput
    private var clearRequests = PublishRelay.create<Input>()
    private var reloadRequests = PublishRelay.create<Input>()
    /**
     * A PublishRelay keeps nothing for late subscribers, so a load-more request that arrives while
     * no settled page is waiting for one, such as during a fetch, is dropped.
     */
    private val loadMoreRequests = PublishRelay.create<Unit>()
    /**
     * Ends the model pipeline through takeUntil.
     */
    private val destroy = PublishRelay.create<Unit>()

    override fun reload(listId: String) = reload(listId, initialInput)

    /**
     * Only this controller's own id triggers a reload here; any other id is searched for among the
     * children of the current model, and nothing happens if no model exists yet.
     */
    override fun reload(listId: String, input: Input) {
        when {
            id == listId -> {
                currentInput = input
                reloadRequests.accept(input)
            }
            else -> {
                model.value?.apply {
                    reload(listId, inners)
                }
            }
        }
    }

    /**
     * Stops at the first match and returns true; the match is reloaded through the one-argument
     * overload, so it uses its own initial input rather than the one passed to the public reload.
     */
    private fun reload(listId: String, inners: List<BuzzfeedModel<Response, Input, State>>): Boolean {
        for (output in inners) {
            when {
                output.topLevelController.id == listId -> {
                    output.topLevelController.reload(listId)
                    return true
                }
                reload(listId, output.inners) -> {
                    return true
                }
            }
        }

        return false
    }

    override fun clear(listId: String) = clear(listId, initialInput)

    /**
     * Routed like reload, but the emission restarts the whole pipeline, replacing the loaded pages
     * with the starting holder.
     */
    override fun clear(listId: String, input: Input) {
        when {
            id == listId -> {
                currentInput = input
                clearRequests.accept(input)
            }
            else -> {
                model.value?.apply {
                    clear(listId, inners)
                }
            }
        }
    }

    /**
     * Checks each child and then that child's descendants before moving to the next child; returns
     * false when the subtree has no controller with the id.
     */
    private fun clear(listId: String, inners: List<BuzzfeedModel<Response, Input, State>>): Boolean {
        for (output in inners) {
            when {
                output.topLevelController.id == listId -> {
                    output.topLevelController.clear(listId)
                    return true
                }
                clear(listId, output.inners) -> {
                    return true
                }
            }
        }

        return false
    }

    /**
     * For its own id, with no model yet or with at least one page loaded, it asks for the next
     * page; when the page list is empty it reloads with the current input instead. Other ids are
     * searched for among the children only when a model exists.
     */
    override fun loadMore(listId: String, overrideError: Boolean): Unit = model.value.let { modelValue ->
        when {
            id == listId -> when {
                modelValue == null ||
                    modelValue.topLevelResponses == null ||
                    modelValue.topLevelResponses.isNotEmpty() ->
                    loadMoreRequests.accept(Unit)
                else -> reloadRequests.accept(currentInput)
            }
            modelValue != null -> loadMore(listId, overrideError, modelValue)
        }
    }

    /**
     * A child is asked to load more only if overrideError is set or the state delegate allows
     * automatic loading for its pages and state; true is returned even when that check refuses, so
     * the search ends at the first id match either way.
     */
    private fun loadMore(listId: String, overrideError: Boolean, model: BuzzfeedModel<Response, Input, State>): Boolean {
        for (output in model.inners) {
            when {
                output.topLevelController.id == listId -> {
                    if (overrideError || stateDelegate.shouldAutoLoadMore(output.topLevelResponses, output.state)) {
                        output.topLevelController.loadMore(listId)
                    }
                    return true
                }
                loadMore(listId, overrideError, output) -> {
                    return true
                }
            }
        }

        return false
    }

    /**
     * The trailing let discards the Boolean, so the function returns Unit.
     */
    override fun loadMoreVertically(overrideError: Boolean) = model.value?.apply {
        loadMoreNextVertical(currentInput, overrideError, this)
    }.let {}

    /**
     * Returns false at once when the first top-level page does not allow auto pagination, so the
     * children of that list are not visited at all.
     */
    private fun loadMoreNextVertical(input: Input, overrideError: Boolean, buzzfeedOutput: BuzzfeedModel<Response, Input, State>): Boolean {
        if (buzzfeedOutput.topLevelResponses.first().data.shouldAutoPaginate().not()) {
            return false
        } else {
            // Inner lists get the first chance to paginate; only one of them is asked to load
            var didAutopagination = false
            buzzfeedOutput.inners.forEach { output ->
                when {
                    didAutopagination -> { /* no op */ }
                    else -> {
                        didAutopagination = loadMoreNextVertical(input, overrideError, output) || didAutopagination
                    }
                }
            }

            when {
                didAutopagination -> return true
                // When no child paginated and this list has no next URL, it is finished and the
                // caller may try its own next page.
                urlDelegate.getNextUrl(input, buzzfeedOutput.topLevelResponses) == null -> return false
                else -> {
                    // A model's topLevelController is the controller that built it, so for the
                    // root this calls this controller's own loadMore with its id. True is returned
                    // even when the state delegate blocks the load, which keeps the parent from
                    // loading its own next page.
                    if (overrideError || stateDelegate.shouldAutoLoadMore(buzzfeedOutput.topLevelResponses, buzzfeedOutput.state)) buzzfeedOutput.topLevelController.let { controller ->
                        controller.loadMore(controller.id)
                    }
                    return true
                }
            }
        }
    }

    /**
     * The relay emission stops this controller's pipeline first; children are then destroyed
     * recursively through their own destroy.
     */
    override fun destroy() {
        destroy.accept(Unit)
        model.value?.apply {
            inners.forEach { output -> output.topLevelController.destroy() }
        }
    }

    init {
        // Receives every holder the pipeline emits, so reloads can pair with the latest one and
        // the load-more loop can react to each new page.
        val responseUpdates = BehaviorRelay.create<ResponseHolder<Response, Input, State>>()

        // Empties the current first page when a model exists; otherwise builds an empty response
        // from rootUrl. While init runs the model has no value, so the first call takes the
        // mockEmpty branch.
        fun getEmptiedInitial() = model.value?.topLevelResponses?.firstOrNull()?.let { responseDelegate.empty(it) } ?: responseDelegate.mockEmpty(rootUrl)

        // Emits the latest holder in loading state first, then the fetched result; a failure keeps
        // the old pages and only changes the state through getErrorReloading.
        fun buildHeadRequest(pair: Pair<Input, ResponseHolder<Response, Input, State>>): Observable<ResponseHolder<Response, Input, State>> {
            val input = pair.first
            val state = pair.second

            val stateSingle = when {
                // Without a root URL nothing is fetched, and an IOException is turned straight
                // into an error-reloading state.
                rootUrl == null -> Single.error<ResponseHolder<Response, Input, State>>(IOException()).onErrorReturn { state.copy(state = stateDelegate.getErrorReloading(it)) }
                else -> api.getResponse(input, rootUrl)
                    .map {
                        // The previous responses are replaced, so their controllers go away
                        state.responses.forEach { controllers ->
                            controllers.controllers.values.forEach { controller ->
                                controller.destroy()
                            }
                        }

                        val nextUrl = urlDelegate.getNextUrl(input, listOf(it))
                        ResponseHolder(input, startingStateOf(nextUrl), withControllers(it))
                    }
                    .onErrorReturn { state.copy(state = stateDelegate.getErrorReloading(it)) }
            }

            return Single.just(state.copy(state = stateDelegate.loading))
                .concatWith(stateSingle)
                .toObservable()
        }

        fun buildNextRequest(input: Input, responseHolder: ResponseHolder<Response, Input, State>): Observable<ResponseHolder<Response, Input, State>> {
            // The non-null assertion relies on the takeWhile below, which lets a holder through
            // only when its next URL is non-empty. Fetch errors are not handled here; the caller
            // maps them to an error-loading-more state.
            val nextUrl = urlDelegate.getNextUrl(input, responseHolder.responsesWithoutControllers)!!

            return Observable.just(responseHolder.copy(state = stateDelegate.loading))
                .concatWith(api.getResponse(input, nextUrl).map { add(responseHolder, input, it) })
        }

        // Seeds withLatestFrom so that a reload arriving before any holder has been emitted still
        // has one to pair with.
        val initialResponseUpdate = ResponseHolder(initialInput, stateDelegate.none, withControllers(getEmptiedInitial()))

        // fromCallable defers the work to each subscription, which happens again after every
        // clear. A supplied initial response is then restored; otherwise the current first page is
        // emptied. Both cases use initialInput.
        val initialStateHolderObservable = Observable.fromCallable {
            initialResponse?.let {
                val nextUrl = urlDelegate.getNextUrl(initialInput, listOf(it))
                ResponseHolder(initialInput, startingStateOf(nextUrl), withControllers(it))
            } ?: ResponseHolder(initialInput, stateDelegate.none, withControllers(getEmptiedInitial()))
        }

        // startWith runs the pipeline once at construction without waiting for a clear; each later
        // clear switches to a fresh reload stream, dropping any head request in flight.
        clearRequests
            .startWith(currentInput)
            .observeOn(requestScheduler)
            .switchMap {
                reloadRequests
                    .observeOn(requestScheduler)
                    .withLatestFrom(responseUpdates.startWith(initialResponseUpdate))
                    .switchMap { buildHeadRequest(it) }
                    .startWith(initialStateHolderObservable)
            }
            .doOnNext { id = it.rootId }
            .switchMap {
                // This local shadows the field so the load-more loop keeps the input of the head
                // holder it started from.
                val currentInput = it.input

                // Loading states are filtered out so that a running fetch's own loading emission
                // does not switch away and cancel it. The loop completes once a holder has no next
                // URL. Until then, each settled holder waits for exactly one load-more request
                // before fetching the next page.
                responseUpdates
                    .observeOn(requestScheduler)
                    .filter { it.state != stateDelegate.loading }
                    .takeWhile { urlDelegate.getNextUrl(currentInput, it.responsesWithoutControllers)?.isNotEmpty() ?: false }
                    .switchMap { state ->
                        loadMoreRequests
                            .observeOn(requestScheduler)
                            .firstOrError()
                            .flatMapObservable { buildNextRequest(currentInput, state) }
                            .onErrorReturn { state.copy(state = stateDelegate.getErrorLoadingMore(it)) }
                    }
                    .startWith(it)
            }
            .doOnNext(responseUpdates)
            .switchMap { latest ->
                Observable.combineLatest(
                    latest.responses.map { responseHolder ->
                        Observable.combineLatest(
                            responseHolder.controllers.values.map { it.model },
                            Function<Array<Any>, List<BuzzfeedModel<Response, Input, State>>> {
                                // combineLatest over no sources completes without a value, so the
                                // defaultIfEmpty below supplies the empty list for a response with
                                // no child lists.
                                @Suppress("UNCHECKED_CAST")
                                it.map { it as BuzzfeedModel<Response, Input, State> }.toList()
                            }
                        ).defaultIfEmpty(emptyModelList)
                    },
                    Function<Array<Any>, List<BuzzfeedModel<Response, Input, State>>> {
                        @Suppress("UNCHECKED_CAST")
                        it.map { it as List<BuzzfeedModel<Response, Input, State>> }.flatten()
                    }
                ).map {
                    // The model names this controller as its top-level controller and carries the
                    // child models flattened in response order.
                    BuzzfeedModel(latest.input, latest.state, latest.responsesWithoutControllers, this, it)
                }
            }
            .takeUntil(destroy)
            .subscribe(model)
    }

    /**
     * noMoreNext when there is no next URL, complete otherwise; a head page with a null next URL
     * therefore also ends the load-more loop immediately.
     */
    private fun startingStateOf(nextUrl: String?) = when {
        nextUrl == null -> stateDelegate.noMoreNext
        else -> stateDelegate.complete
    }

    /**
     * Appends the new page with its child controllers and takes the state from the next URL
     * computed over all pages, old and new.
     */
    private fun add(responseHolder: ResponseHolder<Response, Input, State>, input: Input, response: Response) = responseHolder.responses.plus(withControllers(response)).let { updatedResponses ->
        ResponseHolder(input, when {
            urlDelegate.getNextUrl(input, updatedResponses.map { it.response }) == null -> stateDelegate.noMoreNext
            else -> stateDelegate.complete
        }, updatedResponses)
    }

    private fun withControllers(response: Response) = ResponseWithControllers(
        response = response,
        controllers = generateInnerControllers(response)
    )

    /**
     * Every BuzzfeedContentList in the response content becomes a child controller that shares
     * this controller's api, scheduler and delegates, with the current value of the currentInput
     * field as its input. Each child starts its own pipeline on construction, and associateBy
     * keeps the last controller when two lists share an id.
     */
    private fun generateInnerControllers(response: Response) = response
        .data
        .data
        .content.asSequence().filterIsInstance<BuzzfeedContentList<*, *>>().map {
            it to urlDelegate.getHeadUrl(currentInput, it)
        }.map {
            BuzzfeedInternalControllerImpl(
                initialList = it.first,
                headUrl = it.second,
                initialInput = currentInput,
                buzzfeedApi = api,
                requestScheduler = requestScheduler,
                buzzfeedStateDelegate = stateDelegate,
                urlDelegate = urlDelegate,
                responseDelegate = responseDelegate
            )
        }.associateBy { controller ->
            controller.id
        }
}
