package com.galrotro.android.dayofevent

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belravel.common.android.util.YCUrl
import com.belravel.galrotro.GalroTroActivity
import com.belravel.galrotro.GalroTroIntegration
import com.belravel.galrotro.GalroTroResolver
import com.galrotro.android.transfer.views
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.sdk.dagger.SdkComponentBinder
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.api.model.AuthUser
import com.galrotro.apistub.GalroTroApiServer
import com.galrotro.vaultstub.PaymentVaultServer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import rx.functions.Action0
import rx.plugins.RxJavaHooks

/**
 * The SDK's graph as the app builds it ([GalroTroIntegration.init]) against a fresh API stand-in, for a user
 * who signed in earlier (the SDK's stored sign-in holds the stand-in's token), with the payment vault's stand-in. Rx I/O work runs at once; the
 * computation scheduler stays real, as its timers and timeouts need a clock that no trampoline keeps. The test's Rx work
 * ends with it, as it would with the app's process (see [shutdown]).
 */
class SdkOnApiStub(private val application: Application) {

    /** The test's Rx work that runs now, and whether the test has ended: then none starts. */
    private val running = AtomicInteger()
    @Volatile private var ended = false

    /**
     * Counted while it runs, so shutdown can wait for it; after the end, work is dropped but still
     * counted, so the count goes back to zero.
     */
    private fun unlessEnded(work: () -> Unit) {
        running.incrementAndGet()
        try {
            if (!ended) work()
        } finally {
            running.decrementAndGet()
        }
    }

    val api = GalroTroApiServer()
    /**
     * The base URL that the SDK is initialised with and signs in against.
     */
    val base = api.start()

    /** The payment vault, which the SDK's vault client reaches through `spreedly_base_url`. */
    val vault = PaymentVaultServer().also { System.setProperty("spreedly_base_url", it.start()) }

    val sdk: SdkComponentBinder = run {
        // I/O work runs at once, on the thread that schedules it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Both RxJava 2 (io.reactivex) and RxJava 1 (rx) schedule work here; each hook wraps it so
        // that it stops once the test has ended.
        RxJavaPlugins.setScheduleHandler { work -> Runnable { unlessEnded(work::run) } }
        RxJavaHooks.setOnScheduleAction { work -> Action0 { unlessEnded(work::call) } }
        // Written before the SDK is built, so it starts signed in; commit writes at once.
        application.getSharedPreferences("sge_android_sdk_auth_prefs", Context.MODE_PRIVATE).edit()
            .putString("currentUser", GalroTroGson.standardGson.toJson(AuthUser(id = api.user.get("id").asInt)))
            .putString("currentUserToken", signIn())
            .commit()
        // Drops any graph left from an earlier test, so init builds one on this test's servers.
        forgetSdk()
        GalroTroIntegration.init(application, "monsters-android", "monsters", "monsters", "", base)
        SdkComponentManager::class.java.getDeclaredMethod("getSdkComponent").invoke(SdkComponentManager) as SdkComponentBinder
    }

    /**
     * The SDK's screen as the app opens it for yc://feature/GALROTRO (the launcher's resolver), signed in: My Tickets,
     * once the data file's events show.
     */
    fun openMyTickets(): Activity {
        // As on a device: no browser here binds the custom tabs service, and unbinding what never bound throws
        shadowOf(application).setUnbindServiceShouldThrowIllegalArgument(true)
        // The same client id and redirect that signIn uses.
        val intent = GalroTroResolver("monsters-android", "monsters", "monsters://galrotro/auth")
            .resolve(YCUrl("yc://feature/${GalroTroResolver.FEATURE}"), application)
        val screen = Robolectric.buildActivity(GalroTroActivity::class.java, intent).setup().get()
        val events = api.events.map { it.asJsonObject.get("title").asString }
        settle { texts(screen).containsAll(events) }
        return screen
    }

    /** Runs the main thread (the screens load in the background) until [done], or for at most 10 s. */
    fun settle(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // The main looper is idled before each check; the 20 ms sleep lets background threads
            // move on.
            ShadowLooper.idleMainLooper()
            if (done()) return true
            Thread.sleep(20)
        }
        // One last check after the deadline; callers turn false into a failed check.
        return done()
    }

    /** What the user sees and taps on [screen]: the last dialog shown over it (a bottom sheet, say), else the screen. */
    fun top(screen: Activity): View = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView ?: screen.window.decorView

    /** The texts that the screen shows (on top, see [top]). */
    fun texts(screen: Activity): List<String> = texts(top(screen))

    fun texts(dialog: Dialog): List<String> = texts(dialog.window!!.decorView)

    private fun texts(root: View): List<String> =
        views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /**
     * Scrolls the screen's lists down until the view with [text] shows (a list lays out only the rows in view), for
     * at most 10 s.
     */
    fun scrollTo(screen: Activity, text: String) = scrollTo(screen.window.decorView, text)

    fun scrollTo(dialog: Dialog, text: String) = scrollTo(dialog.window!!.decorView, text)

    private fun scrollTo(root: View, text: String) {
        // On each round that lacks the text, every shown list that can still go down scrolls by
        // half its height; false.also keeps settle going.
        check(settle {
            text in texts(root) || false.also {
                views(root).filterIsInstance<RecyclerView>()
                    .filter { it.isShown && it.canScrollVertically(1) }.forEach { it.scrollBy(0, it.height / 2) }
            }
        }) { "no \"$text\" on the screen: ${texts(root)}" }
    }

    /** The dialog (it has a window of its own) that shows [text], once it shows. */
    fun dialog(text: String): Dialog {
        // The most recently shown dialog that has the text, so the one on top.
        val found = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && text in texts(it) } }
        check(settle { found() != null }) { "no dialog shows \"$text\"" }
        return found()!!
    }

    /** Taps [text] where it shows on top (see [top]), once it does: the clickable view that a finger on its middle hits. */
    fun tap(screen: Activity, text: String) = tap({ top(screen) }, text)

    fun tap(dialog: Dialog, text: String) = tap({ dialog.window!!.decorView }, text)

    private fun tap(root: () -> View, text: String) {
        // The middle, in window coordinates, the same ones holds uses.
        fun View.middle() = IntArray(2).also(::getLocationInWindow).let { (x, y) -> x + width / 2 to y + height / 2 }
        fun View.holds(point: Pair<Int, Int>) = IntArray(2).also(::getLocationInWindow)
            .let { (x, y) -> point.first in x until x + width && point.second in y until y + height }
        // the last drawn of the views there: the one on top
        fun hit(view: View) = views(root()).lastOrNull { it.isShown && it.isClickable && it.holds(view.middle()) }
        // scrolled into view first, as a finger would scroll to it
        fun shown(view: View) = view.also { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
        // The first shown TextView with exactly this text that, once scrolled to, has a clickable
        // view under its middle; that view may be a row holding the text.
        val found = { views(root()).filter { it is TextView && it.isShown && it.text.toString() == text }.firstNotNullOfOrNull { hit(shown(it)) } }
        check(settle { found() != null }) { "no \"$text\" to tap on the screen: ${texts(root())}" }
        // Looked up again, as the views may have changed while settle ran; the looper is then
        // idled so the click's posted work runs.
        found()!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The screen that [from] started last, opened as the system would. */
    fun next(from: Activity): Activity {
        // Takes the intent off the queue, so each started screen is returned once.
        val intent: Intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started no screen")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Types [text] into the shown field [id] of [screen] as the user does: the field takes the focus first. */
    fun type(screen: Activity, id: Int, text: String) {
        val field = { views(screen.window.decorView).firstOrNull { it is EditText && it.id == id && it.isShown } as EditText? }
        check(settle { field() != null }) { "no field ${screen.resources.getResourceEntryName(id)} on the screen: ${texts(screen)}" }
        // Focus first, as a field can act on getting focus.
        field()!!.apply { requestFocus(); setText(text) }
        ShadowLooper.idleMainLooper()
    }

    /** Hands the result that [child] finished with back to [screen], which started it for a result, as the system does. */
    fun back(child: Activity, screen: Activity) {
        // The result goes back with the child's own intent, so it matches the request that started
        // it.
        check(settle { child.isFinishing }) { "${child.javaClass.simpleName} is still open: ${texts(child)}" }
        shadowOf(screen).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Ends the test's work: what the screens left scheduled (a debounced or retried request, a reload) does not start,
     * and what runs now (a request to the stand-ins, which fails once they stop) ends before the next test starts.
     */
    fun shutdown() {
        // Set first, so no scheduled work starts while the servers stop.
        ended = true
        api.shutdown()
        vault.shutdown()
        val end = System.currentTimeMillis() + 10_000
        // Waits at most 10 s for work already running; it fails fast against the stopped servers.
        while (running.get() > 0 && System.currentTimeMillis() < end) Thread.sleep(10)
        forgetSdk()
        // Resets every RxJava 2 handler, the I/O one too; for RxJava 1 only the schedule hook was
        // set.
        RxJavaPlugins.reset()
        RxJavaHooks.setOnScheduleAction(null)
        System.clearProperty("spreedly_base_url")
    }

    /**
     * The graph, and the SDK's UI component on it, are built once a process: each test gets its own, on its own
     * server, and leaves none behind.
     */
    private fun forgetSdk() {
        // Static fields: the receiver is null.
        SdkComponentManager::class.java.getDeclaredField("sdkComponent").apply { isAccessible = true }.set(null, null)
        GalroTroIntegration::class.java.getDeclaredField("galroTro").apply { isAccessible = true }.set(null, null)
        // The lazy field may be on the companion class or on the class itself; the first that
        // declares it is used.
        val holder = listOf("GalroTroSdkUiComponent\$Companion", "GalroTroSdkUiComponent")
            .map { Class.forName("com.galrotro.android.sdk.ui.component.$it") }
            .first { type -> type.declaredFields.any { it.name == "component\$delegate" } }
        val lazy = holder.getDeclaredField("component\$delegate").apply { isAccessible = true }.get(null)
        val make = Class.forName("com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponentInitializerKt")
            .getDeclaredMethod("GalroTroSdkUiComponentInitializer").apply { isAccessible = true }
        // Kotlin's lazy drops its initializer once it holds a value, so the initializer is put
        // back and the value marked unset; the next read builds a new component.
        lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, { make.invoke(null) })
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
    }

    /** What the sign-in page and the token exchange do for the app; returns the access token. */
    private fun signIn(): String {
        val redirect = api.signIn(
            base.toHttpUrl().resolve("/oauth2")!!.newBuilder()
                .addQueryParameter("client_id", "monsters-android")
                .addQueryParameter("redirect_uri", "monsters://galrotro/auth")
                .addQueryParameter("code_challenge", "verifier")
                .addQueryParameter("response_type", "code")
                .build().toString()
        )
        val request = Request.Builder()
            .url(base.toHttpUrl().resolve("oauth2/token?client_id=monsters-android")!!)
            .post(FormBody.Builder().add("code", redirect.substringAfter("code=")).add("code_verifier", "verifier").build())
            .build()
        // use closes the response once the token is read.
        OkHttpClient().newCall(request).execute().use { response ->
            return JSONObject(response.body!!.string()).getString("access_token")
        }
    }
}
