/*
 * Drives a model-update-view loop: onCreateView takes init, update and view from an
 * MviPresentation, builds the first model, and pushes its props into a behavior relay that callers
 * read on the main scheduler. Each dispatched message runs update on the updates scheduler and
 * pushes new props. Effects are resolved into message streams on the effects scheduler, and every
 * message they emit re-enters through invoke. onCreateView must run first, because the functions
 * and state are unset until it does.
 */
package com.galrotro.venue.commerce.domain.presentation.mvi

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.rx.AppLifecycle
import com.galrotro.android.rx.GalroTroAutoDispose
import com.galrotro.android.rx.autoDispose
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

class MviRuntime<Message : Any, Model : Any, Props : Any, Effect>(
    private val resolveEffect: Effects<Message, Effect>,
    private val mainScheduler: Scheduler,
    private val effectsScheduler: Scheduler,
    private val updatesScheduler: Scheduler,
    private val crashReporter: CrashReporter,
    @AppLifecycle private val autoDispose: GalroTroAutoDispose
) : EffectScheduler<Effect>, MessageDispatcher<Message> {
    /**
     * Reading any of these before onCreateView assigns them throws, including inside a scheduled
     * update task.
     */
    private lateinit var init: (scheduler: EffectScheduler<Effect>) -> Model
    private lateinit var update: (effectScheduler: EffectScheduler<Effect>, Model, Message) -> Model
    private lateinit var view: (Model) -> Props

    private val backingPropsRelay by lazy { BehaviorRelay.create<Props>() }
    /**
     * Each message reads this value and then replaces it with the result of update.
     */
    private lateinit var backingState: Model

    fun onCreateView(mviPresentation: MviPresentation<Message, Model, Props, Effect>): PropsObservableFactory<Props> {

        this.init = mviPresentation.init
        this.update = mviPresentation.update
        this.view = mviPresentation.view

        // init gets this runtime as its EffectScheduler, so any effect it schedules goes through
        // schedule, like those from update.
        backingState = init(this)
        backingPropsRelay.accept(view(backingState))

        return DefaultPropsObservableFactory(backingPropsRelay, mainScheduler)
    }

    override fun invoke(message: Message) {
        updatesScheduler.scheduleDirect {
            backingState = update(this, backingState, message)
            // Props are emitted after each message is handled; the state built by init is pushed
            // once in onCreateView.
            backingPropsRelay.accept(view(backingState))
        }
    }

    override fun schedule(effect: Effect) {
        // The subscription is built from the main scheduler, then subscribed and observed on
        // effectsScheduler before each result is dispatched again.
        mainScheduler.scheduleDirect {
            // The subscription's lifetime is bounded by the injected lifecycle scope.
            resolveEffect(effect)
                .subscribeOn(effectsScheduler)
                .observeOn(effectsScheduler)
                .autoDispose(autoDispose)
                .subscribe(
                    {
                        invoke(it)
                    },
                    {
                        // An error ends that effect's stream and goes to the crash reporter
                        // instead of invoke.
                        crashReporter.failsafe(it)
                    }
                )
        }
    }

    /**
     * These helpers turn a Single, Completable or Observable effect into Observable<Message>; a
     * Completable gives no messages, only completion.
     */
    companion object {
        fun <Message : Any> Single<Message>.toObservableEffect(): Observable<Message> {
            return toObservable()
        }

        fun <Message : Any> Completable.toObservableEffect(): Observable<Message> {
            return toObservable()
        }

        fun <Message : Any> Effects<Message, *>.singleEffect(singleEffect: () -> Single<Message>): Observable<Message> =
            singleEffect().toObservableEffect()

        fun <Message : Any> Effects<Message, *>.completableEffect(completableEffect: () -> Completable): Observable<Message> =
            completableEffect().toObservableEffect()

        fun <Message : Any> Effects<Message, *>.observableEffect(observableEffect: () -> Observable<Message>): Observable<Message> =
            observableEffect()

        /**
         * The composite forms return a handler for one subtype Effect of EffectRoot, so a resolver
         * can map each effect case to its own function.
         */
        fun <Message : Any, EffectRoot, Effect : EffectRoot>
                Effects<Message, EffectRoot>.completableEffectComposite(completableEffect: (Effect) -> Completable): (Effect) -> Observable<Message> =
            { effect -> completableEffect(effect).toObservableEffect() }

        fun <Message : Any, EffectRoot, Effect : EffectRoot>
                Effects<Message, EffectRoot>.singleEffectComposite(singleEffect: (Effect) -> Single<Message>): (Effect) -> Observable<Message> =
            { effect -> singleEffect(effect).toObservableEffect() }

        fun <Message : Any, EffectRoot, Effect : EffectRoot>
                Effects<Message, EffectRoot>.observableEffectComposite(observableEffect: (Effect) -> Observable<Message>): (Effect) -> Observable<Message> =
            { effect -> observableEffect(effect) }
    }

}
