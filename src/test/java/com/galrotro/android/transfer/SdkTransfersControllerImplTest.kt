package com.galrotro.android.transfer

import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.rx.SingleSchedulerRxSchedulerFactory
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.domain.common.model.transfers.TransferStatus
import com.galrotro.domain.common.model.transfers.TransferType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import rx.schedulers.Schedulers

/** Accepting and declining incoming transfers through the controller that the SDK's graph makes, against the API's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowNativeConnectivityListener::class])
class SdkTransfersControllerImplTest {

    private val stand = SdkOnApiStub(RuntimeEnvironment.getApplication())
    private val sdk = stand.sdk
    private val controller = SdkTransfersControllerImpl(
        sdk.coreGalroTroApi(), sdk.authController(), sdk.dayOfEventUpdateNotifier(), sdk.networkStatusService(),
        SingleSchedulerRxSchedulerFactory.create(Schedulers.immediate()), sdk.logger(),
    )

    @After
    fun stopServer() = stand.shutdown()

    /** The pending incoming transfer of [eventId], as the API lists it. */
    private fun incoming(eventId: String): Transfer {
        val seed = stand.api.transfers.transfers.single { it.get("direction").asString == "incoming" && it.get("event_id").asString == eventId }
        return Transfer(seed.get("id").asLong, null, 1, null, null, null, null, seed.get("signature").asString, null, null, TransferStatus(TransferType.PENDING))
    }

    @Test
    fun aPaidTransferIsAcceptedOnlyWithAPaymentMethodAndAFreeOneCanBeDeclined() {
        connectWifi()
        val paid = incoming("5318")
        val refused = controller.accept(paid, null, emptyList()).awaitFirst().exceptionOrNull()
        assertEquals(refused?.stackTraceToString(), 422, (refused as? HttpException)?.code())

        assertEquals(TransferType.ACCEPTED, controller.accept(paid, "pm-token", emptyList()).awaitFirst().getOrThrow().status?.type)
        assertTrue(stand.api.event("5318")!!.getAsJsonArray("ticket_groups").any { it.asJsonObject.get("id").asString == "tg-5318-2" })

        assertEquals(TransferType.DECLINED, controller.decline(incoming("5301")).awaitFirst().getOrThrow().status?.type)
    }
}
