package com.belravel.galrotro

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belravel.common.android.util.YCUrl
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity
import com.galrotro.android.sdk.oauth.GalroTroSignInButton
import com.galrotro.apistub.GalroTroApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * yc://feature/GALROTRO opens the SDK's screen, which starts the SDK against the API stand-in, signs the user in
 * (the sign-in page's redirect reaches the SDK's receiver) and shows My Tickets. The SDK's graph is built once a
 * process; the package listed below gives this class a sandbox of its own, so the graph is this test's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.belravel.galrotro"])
class GalroTroActivityTest {

    private val api = GalroTroApiServer()

    init {
        // Set in the constructor, before any screen is built, so the SDK reads this server's URL.
        System.setProperty(GalroTroIntegration.PROPERTY_API_BASE_URL, api.start())
    }

    @After
    fun stopServer() {
        // Cleared so no later test in this JVM picks up the stopped server's URL.
        System.clearProperty(GalroTroIntegration.PROPERTY_API_BASE_URL)
        api.shutdown()
    }

    /** Taps the screen's sign-in button, which opens the SDK's receiver; it opens the sign-in page. */
    private fun startSignIn(screen: Activity): ActivityController<GalroTroOAuthReceiverActivity> {
        // Wait first: the button appears only after background loading, and first() throws if none
        // is shown yet.
        settle { views(screen).any { it is GalroTroSignInButton && it.isShown } }
        views(screen).first { it is GalroTroSignInButton && it.isShown }.performClick()
        // Builds the receiver from the intent the click started, as the system would.
        return Robolectric.buildActivity(GalroTroOAuthReceiverActivity::class.java,
            shadowOf(screen).nextStartedActivityForResult.intent).setup()
    }

    /** The browser's redirect to the redirect URI, handed to the receiver (single top) */
    private fun redirect(receiver: ActivityController<GalroTroOAuthReceiverActivity>, uri: String): Int {
        // newIntent, not a new activity: the receiver is single top, so the redirect reaches the
        // running instance.
        receiver.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        settle { receiver.get().isFinishing }
        return shadowOf(receiver.get()).resultCode
    }

    @Test
    fun signsInAndShowsMyTicketsOnlyForTheCodeThatTheServerGave() {
        val app = RuntimeEnvironment.getApplication()
        // As on a device: no browser here binds the custom tabs service, and unbinding what never bound throws
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true)
        val intent = GalroTroResolver("monsters-android", "monsters", "monsters://galrotro/auth")
            .resolve(YCUrl("yc://feature/GALROTRO"), app)
        val screen = Robolectric.buildActivity(GalroTroActivity::class.java, intent).setup().get()

        // A code the server never issued must fail; sign-in then starts again from the same
        // screen.
        assertEquals(OAuthClient.RESULT_ERROR, redirect(startSignIn(screen), "monsters://galrotro/auth?code=not-a-code"))

        val receiver = startSignIn(screen)
        // The sign-in page the receiver opened; the server answers it with a redirect URI carrying
        // a real code.
        val page = shadowOf(receiver.get()).nextStartedActivityForResult.intent.data.toString()
        assertEquals(OAuthClient.RESULT_OK, redirect(receiver, api.signIn(page)))

        val events = api.events.map { it.asJsonObject.get("title").asString }
        settle { texts(screen).containsAll(events) }
        // settle returns silently on timeout, so assert again; the message lists the texts
        // actually shown.
        assertTrue(texts(screen).toString(), texts(screen).containsAll(events))
    }

    /** Runs the main thread (the screens load in the background) until [done], or for at most 10 s. */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun views(activity: Activity): List<View> = descendants(activity.window.decorView)

    private fun descendants(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { descendants(view.getChildAt(it)) } else emptyList()

    private fun texts(activity: Activity) =
        views(activity).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
}
