/*
 * Checks that RxPayoutMethodStoreImpl's activePayoutMethod fails with PayoutMethodSuspendedError
 * for a suspended payout method and emits an active one. The store helper builds a CoreGalroTroApi
 * from a lambda whose payoutMethods call returns one method per given status, with ids numbered
 * from pm-0. It also supplies a wifi NetworkStatus and a scheduler factory built on a
 * TestScheduler. That scheduler runs queued work only when triggerActions is called, so each
 * subscription is followed by triggerActions before its events are checked.
 */
package com.galrotro.android.sdk.payout

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.NetworkStatus
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.stub
import com.galrotro.android.rx.SingleSchedulerRxSchedulerFactory
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFunding
import com.galrotro.api.model.sales.PayoutMethodStatus
import com.galrotro.api.model.sales.PayoutMethodsResponse
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rx.observers.TestSubscriber
import rx.schedulers.TestScheduler

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RxPayoutMethodStoreImplTest {

    /**
     * Every store the helper builds shares this scheduler. Until triggerActions runs, its
     * subscribers have received neither values nor errors.
     */
    private val scheduler = TestScheduler()

    private fun store(vararg statuses: PayoutMethodStatus) = RxPayoutMethodStoreImpl(
        stub<CoreGalroTroApi> { method, _ ->
            if (method == "payoutMethods") {
                // Ids come from list positions, so one status yields one method with id pm-0. The
                // active case asserts that id.
                Single.just(PayoutMethodsResponse(null, statuses.mapIndexed { i, status -> method("pm-$i", status) }.toMutableList()))
            } else null
        },
        stub<NetworkStatusService> { _, _ -> Single.just(NetworkStatus("wifi", true, true)) },
        SingleSchedulerRxSchedulerFactory.create(scheduler),
        stub(),
    )

    private fun method(id: String, status: PayoutMethodStatus) =
        PayoutMethod(id, status, PayoutMethodFunding(), null, null, null, null, null, null, null, null, null)

    @Test
    fun aSuspendedPayoutMethodEndsTheWaitForAnActiveOneWithTheSuspendedError() {
        val suspended = TestSubscriber<PayoutMethod>()
        store(PayoutMethodStatus.SUSPENDED).activePayoutMethod().subscribe(suspended)
        // Drains the queued work so the subscriber holds its terminal event before the assertions.
        scheduler.triggerActions()

        suspended.assertNoValues()
        // Exactly one error and no values: the suspended method ends the wait rather than being
        // skipped.
        assertEquals(1, suspended.onErrorEvents.size)
        assertTrue(suspended.onErrorEvents[0] is PayoutMethodSuspendedError)

        val active = TestSubscriber<PayoutMethod>()
        store(PayoutMethodStatus.ACTIVE).activePayoutMethod().subscribe(active)
        scheduler.triggerActions()

        active.assertNoErrors()
        assertEquals(listOf("pm-0"), active.onNextEvents.map { it.id })
    }
}
