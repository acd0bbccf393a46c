package oolong

import kotlinx.coroutines.asCoroutineDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

// Robolectric, although no view is touched: kotlinx.coroutines probes android.os.Build, which only the
// Robolectric sandbox can load.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RuntimeImplTest {

    private sealed class Msg {
        object Increment : Msg()
        data class Add(val amount: Int) : Msg()
    }

    private val executor = Executors.newSingleThreadExecutor()
    private val context = executor.asCoroutineDispatcher()
    private val rendered = CopyOnWriteArrayList<String>()
    private val noEffect: Effect<Msg> = { }
    private val addTen: Effect<Msg> = { dispatch -> dispatch(Msg.Add(10)) }

    private var runtime: RuntimeImpl<Int, Msg, String>? = null

    @After
    fun stop() {
        // Stopped before its thread goes, so that no step is left to run on a closed executor.
        runtime?.job?.cancel()
        executor.submit { }.get(5, TimeUnit.SECONDS)
        executor.shutdown()
    }

    private fun start(renders: CountDownLatch, onRender: (Int, Dispatch<Msg>) -> Unit = { _, _ -> }): RuntimeImpl<Int, Msg, String> =
        RuntimeImpl<Int, Msg, String>(
            init = { 0 to addTen },
            update = { msg, model ->
                when (msg) {
                    Msg.Increment -> model + 1 to noEffect
                    is Msg.Add -> model + msg.amount to noEffect
                }
            },
            view = { model -> "count $model" },
            render = { props, dispatch ->
                rendered += props
                onRender(rendered.size, dispatch)
                renders.countDown()
            },
            runtimeContext = context,
            renderContext = context,
            effectContext = context
        ).also { runtime = it }

    @Test
    fun everyMessageUpdatesTheModelInTurnAndIsRendered() {
        val renders = CountDownLatch(4)

        start(renders) { count, dispatch ->
            // the view sends a message after the first two renders
            if (count <= 2) dispatch(Msg.Increment)
        }

        assertEquals(true, renders.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("count 0", "count 1", "count 11", "count 12"), rendered.toList())
    }

    @Test
    fun aStoppedRuntimeTakesNoMoreMessages() {
        val renders = CountDownLatch(2)
        lateinit var send: Dispatch<Msg>
        val runtime = start(renders) { _, dispatch -> send = dispatch }
        renders.await(5, TimeUnit.SECONDS)

        runtime.job.cancel()
        send(Msg.Increment)
        executor.submit { }.get(5, TimeUnit.SECONDS)

        assertEquals(2, rendered.size)
    }
}
