package com.galrotro.android.phoneverification

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import arrow.core.Option
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.stub
import com.galrotro.android.rx.RequestImpl
import com.galrotro.android.rx.SingleSchedulerRxSchedulerFactory
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.users.AccountRepository
import com.galrotro.api.model.AuthUser
import com.galrotro.domain.common.constraint.ProtectedString
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.HttpException
import retrofit2.Response
import rx.Single
import rx.schedulers.Schedulers

@RunWith(RobolectricTestRunner::class)
class PhoneVerificationFragmentTest {

    /** The user, whose account has the phone number that is being verified. */
    private val user = AuthUser(id = 4101, phoneNumber = "+14125550143")
    private val codesSent = mutableListOf<String>()

    private val accounts = stub<AccountRepository> { method, args ->
        val immediate = Schedulers.immediate()
        when (method) {
            "resendVerifyPhone" -> RequestImpl(Single.just(Unit).doOnSuccess { codesSent += args[0] as String }, immediate, immediate)
            "verifyPhone" -> {
                val answer = if ((args[1] as ProtectedString).value == "246810") {
                    Single.just(user)
                } else {
                    val body = """{"meta":{"status":422},"errors":[{"code":422,"description":"That code is not right."}]}"""
                    Single.error(HttpException(Response.error<AuthUser>(422, body.toResponseBody("application/json".toMediaType()))))
                }
                RequestImpl(answer, immediate, immediate)
            }
            else -> null
        }
    }

    class Host : FragmentActivity(), ComponentProvider, PhoneVerificationFragment.Bridge {
        lateinit var injector: PhoneVerificationFragment.Injector
        val verified = mutableListOf<AuthUser>()

        override val component: Any get() = injector

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.SgSdkTheme)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }

        override fun onClosePhoneVerification() = Unit

        override fun onPhoneVerified(authUser: AuthUser) {
            verified += authUser
        }
    }

    private fun start(): Pair<Host, PhoneVerificationFragment> {
        val controller = Robolectric.buildActivity(Host::class.java)
        val host = controller.get()
        val immediate = SingleSchedulerRxSchedulerFactory.create(Schedulers.immediate())
        host.injector = object : PhoneVerificationFragment.Injector {
            override fun inject(fragment: PhoneVerificationFragment) {
                BaseGalroTroFragment_MembersInjector.injectLogger(fragment, stub<Logger>())
                fragment.authController = stub<AuthController> { method, _ ->
                    if (method.startsWith("authUser")) io.reactivex.Single.just(Option.just(user)) else null
                }
                fragment.logoutController = stub()
                fragment.accountRepository = accounts
                fragment.crashReporter = stub()
                fragment.rxSched = immediate
                fragment.rxBinder = RxBinder(Schedulers.immediate(), Schedulers.immediate(), RxBinder.BinderTracker.NOOP)
            }
        }
        controller.setup()
        val fragment = PhoneVerificationFragment.newInstance(phoneNumber = "+14125550143", hideEntry = true)
        host.supportFragmentManager.beginTransaction().add(CONTAINER, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return host to fragment
    }

    private fun PhoneVerificationFragment.enterCode(code: String) {
        val input = requireView().findViewById<SgVerificationCodeInputView>(R.id.input_display)
        input.setInputDigits(code)
        input.requestFocus()
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aCodeIsSentThenAWrongCodeIsRefusedAndTheRightOneVerifies() {
        val (host, fragment) = start()
        assertEquals(listOf("+14125550143"), codesSent)

        fragment.enterCode("111111")
        assertTrue(host.verified.isEmpty())
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.input_display).visibility)

        val (again, retried) = start()
        retried.enterCode("246810")
        assertEquals(listOf(user), again.verified)
    }

    private companion object {
        const val CONTAINER = 0x7f0a7001
    }
}
