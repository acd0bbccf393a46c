/*
 * Checks how RxBinder2 tracks a bound request by the ID it writes into a holder: unsubscribing
 * drops the request, and a pause stops delivery until a rebind replays what was emitted.
 */
package com.galrotro.android.rx.binder

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RxBinder2Test {

    private val binder = RxBinder2(Schedulers.trampoline(), Schedulers.trampoline(), RxBinder2.BinderTracker.NOOP)
    /**
     * Starts RESUMED, so a request bound right away delivers at once.
     */
    private val pause = BehaviorSubject.createDefault(PauseState.RESUMED)
    private val screen = object : PauseStateProvider {
        override fun pauseState(): Observable<PauseState> = pause
    }
    private val request = PublishSubject.create<Int>()

    @Test
    fun unsubscribingDropsTheRequestAndItsSubscription() {
        val holder = RxBinder2.StateCallbackIdHolder()
        val received = mutableListOf<Int>()
        request.compose(binder.bind<Int>(screen, holder)).subscribe { received += it }
        request.onNext(1)
        // Binding wrote an ID into the holder, and the request is stored under it.
        assertTrue(binder.boundRequests.containsKey(holder.id))

        binder.unsubscribe(holder)

        assertFalse(request.hasObservers())
        assertTrue(binder.boundRequests.isEmpty())
        assertEquals(RxBinder2.StateCallback.ID_NONE, holder.id)
        assertEquals(listOf(1), received)
    }

    @Test
    fun aPausedScreenStopsListeningAndARebindReplaysTheRequest() {
        val holder = RxBinder2.StateCallbackIdHolder()
        val beforePause = mutableListOf<Int>()
        request.compose(binder.bind<Int>(screen, holder)).subscribe { beforePause += it }
        request.onNext(1)

        pause.onNext(PauseState.PAUSED)
        // Emitted while paused, so it does not reach the first subscriber.
        request.onNext(2)
        pause.onNext(PauseState.RESUMED)
        val afterRebind = mutableListOf<Int>()
        RxBinderUtils.rebind2<Int>(binder, screen, holder).subscribe { afterRebind += it }
        // Completing the request removes it from boundRequests.
        request.onComplete()

        assertEquals(listOf(1), beforePause)
        // The rebind subscriber gets both values, including the one emitted during the pause.
        assertEquals(listOf(1, 2), afterRebind)
        assertTrue(binder.boundRequests.isEmpty())
    }
}
