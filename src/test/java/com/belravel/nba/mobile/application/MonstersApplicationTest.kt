package com.belravel.nba.mobile.application

import android.app.Activity
import com.belravel.common.android.bus.events.RadioListenStartedEvent
import com.belravel.common.android.util.RxBus
import com.belravel.galrotro.GalroTroActivity
import com.belravel.galrotro.GalroTroIntegration
import com.belravel.nba.mobile.barcodescanner.BarcodeScannerActivity
import com.belravel.nba.mobile.home.NBAHomeActivity
import com.belravel.nba.mobile.rewards.LoyaltyCodeEntryActivity
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.vrplayer.CardboardActivity
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The application as the manifest starts it, and the yc:// links that it and the launcher register. */
@RunWith(RobolectricTestRunner::class)
class MonstersApplicationTest {

    /**
     * Rebuilt by openHome before every test and passed as the context to each resolveUrl call
     * below.
     */
    private lateinit var home: Activity

    @Before
    fun openHome() {
        home = Robolectric.buildActivity(NBAHomeActivity::class.java).setup().get()
    }

    @Test
    fun theApplicationStartsTheSdkAndCreditsRadioListening() {
        assertTrue(RuntimeEnvironment.getApplication() is MonstersApplication)
        assertTrue(GalroTroIntegration.isInitialized())

        // Posting the event on the bus must lead the app to send a loyalty action. The assertion
        // below passes only if a request to /loyalty/actions arrives and its body names the
        // LISTEN_RADIO action.
        RxBus.getInstance().post(RadioListenStartedEvent())

        // takeRequest waits at most 5 s for each request and throws AssertionError when none
        // comes, so a missing post fails here instead of hanging.
        val action = takeRequest("/loyalty/actions")
        assertTrue(action, action.contains("\"action\":\"LISTEN_RADIO\""))
    }

    @Test
    fun aBeaconIsCreditedWhenTheLoyaltyFeatureNeedsNoSignIn() {
        // no resolver answers the user hub in this app, so the link opens nothing once the beacon is sent
        assertNull(YCUrlResolver.get().resolveUrl("yc://action/LOYALTY_BEACON?campaign=opener", home))

        // The body must be exactly the link's query as JSON: campaign=opener gives
        // {"campaign":"opener"}.
        assertEquals("{\"campaign\":\"opener\"}", takeRequest("/loyalty/beacons"))
    }

    @Test
    fun theIntegrationLinksOpenTheirScreens() {
        // Each trailing !! turns a link that resolves to nothing into a NullPointerException at
        // that line.
        val codeEntry = YCUrlResolver.get().resolveUrl("yc://feature/LOYALTY_CODE_ENTRY?title=Code&code=42", home)!!
        assertEquals(LoyaltyCodeEntryActivity::class.java.name, codeEntry.component!!.className)
        assertTrue(codeEntry.getBooleanExtra("Yinz Menu Activity is low level feature", false))

        val scanner = YCUrlResolver.get().resolveUrl("yc://feature/LOYALTY_SCANNER", home)!!
        assertEquals(BarcodeScannerActivity::class.java.name, scanner.component!!.className)
        assertTrue(scanner.getBooleanExtra("Auto Select", false) && scanner.getBooleanExtra("AutoFocus", false))

        // The url parameter is percent-encoded, and the extra must hold it decoded: %3A%2F%2F
        // becomes "://".
        val vr = YCUrlResolver.get().resolveUrl("yc://feature/YINZ_VR?url=https%3A%2F%2Fvideo.test%2F360.mp4", home)!!
        assertEquals(CardboardActivity::class.java.name, vr.component!!.className)
        assertEquals("https://video.test/360.mp4", vr.getStringExtra(CardboardActivity.EXTRA_VIDEO_URL))

        val sdk = YCUrlResolver.get().resolveUrl("yc://feature/GALROTRO", home)!!
        assertEquals(GalroTroActivity::class.java.name, sdk.component!!.className)
    }

    companion object {
        private val teamServer = MockWebServer()

        /** The application reads the team server's URL when it is created, after this. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Every path gets a default 200 response with body "[]", so feed requests at start and
            // the loyalty posts are all answered.
            teamServer.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = MockResponse().setBody("[]")
            }
            teamServer.start()
            System.setProperty("config_base_url", teamServer.url("/").toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Clearing the property stops later test classes in the same JVM from reading the URL
            // of a server that has been shut down.
            System.clearProperty("config_base_url")
            teamServer.shutdown()
        }
    }

    /** The body of the first request to the path (the home feed is also asked for). */
    private fun takeRequest(path: String): String {
        // Loops because other requests, such as the home feed, may arrive first. Each non-matching
        // request is taken off the queue and discarded, so a later call cannot see it again.
        while (true) {
            val request = teamServer.takeRequest(5, TimeUnit.SECONDS) ?: throw AssertionError("nothing sent to $path")
            if (request.path == path) return request.body.readUtf8()
        }
    }
}
