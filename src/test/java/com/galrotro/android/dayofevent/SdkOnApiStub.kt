package com.galrotro.android.dayofevent

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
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
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The SDK's graph as the app builds it ([GalroTroIntegration.init]) against a fresh API stand-in, for a user
 * who signed in earlier (the SDK's stored sign-in holds the stand-in's token). Rx I/O work runs at once; the
 * computation scheduler stays real, as its timers and timeouts need a clock that no trampoline keeps.
 */
class SdkOnApiStub(private val application: Application) {

    val api = GalroTroApiServer()
    val base = api.start()

    val sdk: SdkComponentBinder = run {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        application.getSharedPreferences("sge_android_sdk_auth_prefs", Context.MODE_PRIVATE).edit()
            .putString("currentUser", GalroTroGson.standardGson.toJson(AuthUser(id = api.user.get("id").asInt)))
            .putString("currentUserToken", signIn())
            .commit()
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
            ShadowLooper.idleMainLooper()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The texts that the screen shows. */
    fun texts(screen: Activity): List<String> =
        views(screen.window.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** Taps the shown view with [text] (or the nearest clickable view that holds it), once it shows. */
    fun tap(screen: Activity, text: String) {
        val found = { views(screen.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } }
        check(settle { found() != null }) { "no \"$text\" on the screen: ${texts(screen)}" }
        var view: View = found()!!
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The screen that [from] started last, opened as the system would. */
    fun next(from: Activity): Activity {
        val intent: Intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started no screen")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Types [text] into the shown field [id] of [screen] as the user does: the field takes the focus first. */
    fun type(screen: Activity, id: Int, text: String) {
        val field = { views(screen.window.decorView).firstOrNull { it is EditText && it.id == id && it.isShown } as EditText? }
        check(settle { field() != null }) { "no field ${screen.resources.getResourceEntryName(id)} on the screen: ${texts(screen)}" }
        field()!!.apply { requestFocus(); setText(text) }
        ShadowLooper.idleMainLooper()
    }

    /** Hands the result that [child] finished with back to [screen], which started it for a result, as the system does. */
    fun back(child: Activity, screen: Activity) {
        check(settle { child.isFinishing }) { "${child.javaClass.simpleName} is still open: ${texts(child)}" }
        shadowOf(screen).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        ShadowLooper.idleMainLooper()
    }

    fun shutdown() {
        forgetSdk()
        RxJavaPlugins.reset()
        api.shutdown()
    }

    /**
     * The graph, and the SDK's UI component on it, are built once a process: each test gets its own, on its own
     * server, and leaves none behind.
     */
    private fun forgetSdk() {
        SdkComponentManager::class.java.getDeclaredField("sdkComponent").apply { isAccessible = true }.set(null, null)
        GalroTroIntegration::class.java.getDeclaredField("galroTro").apply { isAccessible = true }.set(null, null)
        val holder = listOf("GalroTroSdkUiComponent\$Companion", "GalroTroSdkUiComponent")
            .map { Class.forName("com.galrotro.android.sdk.ui.component.$it") }
            .first { type -> type.declaredFields.any { it.name == "component\$delegate" } }
        val lazy = holder.getDeclaredField("component\$delegate").apply { isAccessible = true }.get(null)
        val make = Class.forName("com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponentInitializerKt")
            .getDeclaredMethod("GalroTroSdkUiComponentInitializer").apply { isAccessible = true }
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
        OkHttpClient().newCall(request).execute().use { response ->
            return JSONObject(response.body!!.string()).getString("access_token")
        }
    }
}
