package com.belravel.nba.mobile.application

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belravel.common.android.util.YCUrl
import com.belravel.galrotro.GalroTroIntegration
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.teamserver.TeamServer
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity
import com.galrotro.android.sdk.oauth.GalroTroSignInButton
import com.galrotro.apistub.GalroTroApiServer
import com.galrotro.vaultstub.PaymentVaultServer
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The start command (see the README): starts the stub servers, the application and its launcher activity, opens
 * the yc:// link of -Dstart.url (if any) the app's own way, and writes what the screen shows to
 * <start.out, default target>/app-start.txt (its texts) and app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // As on a device: no browser here binds the custom tabs service, and unbinding what never bound throws
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true)
        // The app must declare a launcher activity, or the !! fails the test here.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = open(launch)
        val url = System.getProperty("start.url")
        if (!url.isNullOrEmpty()) {
            // Resolved the app's own way with PUSH_TOP; the screen it starts is then read from the
            // shadow's started intents.
            val opened = YCUrlResolver.get().resolveUrl(YCUrl(url), activity, URLResolver.LaunchType.PUSH_TOP)
            assertTrue("no screen opens $url", opened)
            activity = open(shadowOf(activity).nextStartedActivity)
            // Sign-in runs only after a link was opened, since it looks for the sign-in button on
            // that screen.
            if (System.getProperty("start.signin") != null) signIn(activity)
        }
        write(activity)
    }

    /**
     * The ticketing SDK's sign-in, the stand-in way (-Dstart.signin): taps the screen's sign-in button, opens the SDK's
     * receiver that it starts, which opens the sign-in page; the API stand-in answers the page as a browser would and
     * the redirect with the code goes back to the receiver, which exchanges it and signs the user in.
     */
    private fun signIn(screen: Activity) {
        fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
        // No wait here, unlike the test: open already settled, and first() throws if no button is
        // shown.
        views(screen.window.decorView).first { it is GalroTroSignInButton && it.isShown }.performClick()
        val receiver = Robolectric.buildActivity(GalroTroOAuthReceiverActivity::class.java,
            shadowOf(screen).nextStartedActivityForResult.intent).setup()
        val page = shadowOf(receiver.get()).nextStartedActivityForResult.intent.data.toString()
        receiver.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(apiServer.signIn(page))))
        // Up to 20 s for the receiver to exchange the code and finish; its result code is not
        // checked.
        val end = System.currentTimeMillis() + 20_000
        while (!receiver.get().isFinishing && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        settle()
    }

    private fun open(intent: android.content.Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle()
        return activity
    }

    /** Runs the main thread until it has had nothing to do for half a second (the screens load in the background). */
    private fun settle() {
        // Five quiet polls 100 ms apart make the half second, and any busy poll resets the count.
        // It stops anyway after 20 s.
        var quiet = 0
        val end = System.currentTimeMillis() + 20_000
        while (quiet < 5 && System.currentTimeMillis() < end) {
            val looper = shadowOf(Looper.getMainLooper())
            quiet = if (looper.isIdle) quiet + 1 else 0
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
        // Advances the clock 100 ms so tasks posted with a short delay run too.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    private fun write(activity: Activity) {
        val root = activity.window.decorView
        // start.out defaults to target, relative to the working directory; mkdirs creates it when
        // missing.
        val out = File(System.getProperty("start.out", "target")).apply { mkdirs() }
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        File(out, "app-start.txt").writeText("${activity.javaClass.name}\n" + texts.joinToString("\n") + "\n")
        // Needs a laid-out root: createBitmap throws when the width or height is 0.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("app-start: ${activity.javaClass.simpleName}, ${texts.size} texts, written to ${out.absolutePath}")
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        // isShown also checks the ancestors, so hidden subtrees are skipped whole.
        if (!view.isShown) return
        if (view is TextView && !view.text.isNullOrBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }

    companion object {
        private val teamServer = TeamServer()
        private val vaultServer = PaymentVaultServer()
        private val apiServer = GalroTroApiServer()

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Each start returns the base URL the app reads from these properties; they are set
            // once for the class.
            System.setProperty("config_base_url", teamServer.start())
            System.setProperty("spreedly_base_url", vaultServer.start())
            System.setProperty(GalroTroIntegration.PROPERTY_API_BASE_URL, apiServer.start())
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            teamServer.shutdown()
            vaultServer.shutdown()
            apiServer.shutdown()
        }
    }
}
