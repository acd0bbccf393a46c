/*
 * Checks the contact methods that ContactSupportSelectMethodFragment's ViewModel builds for the
 * settings origin. One model comes from the support API of an SDK running against a stand; the
 * other from an API call that fails. The ViewModel takes a State holding a Configuration plus a
 * support API, and buildUiModel, read through withState, yields a value the test unwraps as
 * Success. The answered model's single email method becomes an email intent whose address, subject
 * and body are compared. The failed model must offer exactly the configured fallback set.
 */
package com.galrotro.android.support.ui

import android.content.Intent
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.galrotro.android.dayofevent.stub
import com.galrotro.android.support.api.SupportInfoApi
import com.galrotro.android.support.api.model.SupportInfoResponse
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.transfer.ShadowNativeConnectivityListener
import com.galrotro.android.transfer.awaitUntil
import com.galrotro.android.utilities.ContactSupportUtils
import com.galrotro.api.model.PhoneNumber
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowNativeConnectivityListener::class])
class ContactSupportSelectMethodFragmentTest {

    /**
     * The fallback method, which the failed case must return as its whole contact method set.
     */
    private val call = ContactMethod.CallContactMethod("Call us", PhoneNumber("+12165550199"))

    @Before
    fun synchronousSchedulers() {
        // Sends new-thread scheduling to the trampoline, so RxJava 2 chains subscribed there run
        // on the calling thread.
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    /**
     * Builds a ViewModel over a SupportInfoApi lambda that returns response for every call. The
     * cast to Success throws if the model is not a Success.
     */
    private fun uiModel(
        configuration: ContactSupportSelectMethodFragment.Configuration,
        response: Single<SupportInfoResponse> = Single.never(),
    ): ContactSupportSelectMethodFragment.UiModel {
        val viewModel = ContactSupportSelectMethodFragment.ViewModel(
            ContactSupportSelectMethodFragment.State(configuration, null),
            stub<SupportInfoApi> { _, _ -> response },
        )
        // withState hands the current State to buildUiModel, and invoke() unwraps the Success
        // value.
        return (withState(viewModel) { viewModel.buildUiModel(it) } as Success).invoke()
    }

    /** The settings' support, from the API's stand-in through the SDK's support API, or the fallback when it fails. */
    @Test
    fun theSupportEmailCarriesTheSubjectAndBodyOfTheApiOrTheFallbackWhenItFails() {
        // Only this test starts a stand. It is shut down once both models are built, before the
        // assertions run.
        val stand = SdkOnApiStub(RuntimeEnvironment.getApplication())
        val origin = ContactSupportSelectMethodFragment.Configuration.OnlyOrigin(
            supportOrigin = SupportOrigin.SETTINGS,
            supportsChat = true,
            failureFallback = setOf(call),
        )
        val viewModel = ContactSupportSelectMethodFragment.ViewModel(
            ContactSupportSelectMethodFragment.State(origin, null),
            stand.sdk.supportInfoApi(),
        )
        // The SDK answers on its own threads, so awaitUntil runs the main looper and rebuilds the
        // model until it is a Success or ten seconds pass. If it timed out, the cast throws.
        val answered = (awaitUntil({ withState(viewModel) { viewModel.buildUiModel(it) } }) { it is Success } as Success).invoke()
        // An IOException from the API is expected to yield failureFallback as the contact methods.
        val failed = uiModel(origin, Single.error(IOException("offline")))
        stand.shutdown()

        val email = answered.contactMethods.filterIsInstance<ContactMethod.EmailContactMethod>().single()
        // emailIntent turns the method's address, subject and body into extras that the assertion
        // reads back.
        val intent = ContactSupportUtils.emailIntent(email.emailAddress, email.subject, email.body)
        assertEquals(
            listOf("tickets@clevelandmonsters.example.com", "Help with my tickets", "Describe what happened:"),
            listOf(intent.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single(), intent.getStringExtra(Intent.EXTRA_SUBJECT), intent.getStringExtra(Intent.EXTRA_TEXT)),
        )
        // The title comes from the same answered model.
        assertEquals("How can we help?", answered.title)
        assertEquals(setOf(call), failed.contactMethods)
    }
}
