/*
 * Checks which handler of the subscriber builder receives each outcome: items and completion, API
 * errors parsed from an HTTP error body, other HTTP errors, any remaining error, and an error that
 * no handler consumes, which goes to the crash reporter delegate.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.crashing.NoopCrashReporter
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

class GalroTroSubscriber2Test {

    private val calls = mutableListOf<String>()

    /**
     * Each handler appends a tagged entry to calls, so one list shows both which handlers ran and
     * in what order.
     */
    private fun subscriber() = GalroTroSubscriber2.builderNoLogging<String>()
        .onApiErrorsWithErrors { _, errors -> calls += "api:" + errors.joinToString { it.message.orEmpty() } }
        .onHttpError { -> calls += "http" }
        .onUnknownError { e: Throwable -> calls += "unknown:" + e.message }
        .onNext { calls += "next:$it" }
        .andFinally { calls += "end" }

    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<String>(code, body.toResponseBody("application/json".toMediaType())))

    @After
    fun restoreCrashReporter() {
        // Restored after each test because the last test replaces this shared static delegate.
        GalroTroSubscriber2.crashReporterDelegate = ::defaultCrashReporterDelegate
    }

    @Test
    fun itemsReachOnNextAndTheEndActionRuns() {
        Observable.just("a", "b").subscribe(subscriber())

        assertEquals(listOf("next:a", "next:b", "end"), calls)
    }

    @Test
    fun apiErrorsOfTheBodyGoToTheApiErrorStepOnly() {
        Observable.error<String>(httpError(422, """{"errors":[{"code":1234,"message":"Card declined"}]}"""))
            .subscribe(subscriber())

        assertEquals(listOf("api:Card declined", "end"), calls)
    }

    @Test
    fun anHttpErrorWithoutApiErrorsGoesToTheHttpStep() {
        // The HTTP error is wrapped in a RuntimeException and its body holds no API errors, yet it
        // still reaches the http handler.
        Observable.error<String>(RuntimeException(httpError(503, "Service unavailable")))
            .subscribe(subscriber())

        assertEquals(listOf("http", "end"), calls)
    }

    @Test
    fun anyOtherErrorIsUnknown() {
        Observable.error<String>(IOException("no route to host")).subscribe(subscriber())

        assertEquals(listOf("unknown:no route to host", "end"), calls)
    }

    @Test
    fun anErrorThatNoStepConsumesGoesToTheCrashReporter() {
        val reported = mutableListOf<Throwable>()
        GalroTroSubscriber2.crashReporterDelegate = {
            object : NoopCrashReporter() {
                override fun failsafe(throwable: Throwable) {
                    reported += throwable
                }
            } as CrashReporter
        }

        Observable.error<String>(IOException("lost")).subscribe(
            GalroTroSubscriber2.builderNoLogging<String>().onError(false) { calls += "seen" }.build()
        )

        assertEquals(listOf("seen"), calls)
        // The reported throwable wraps the original IOException as its cause.
        assertTrue(reported.single().cause is IOException)
    }
}
