/*
 * Hosts the SDK's day-of-event UI in a themed fragment whose child container starts on the My
 * Tickets screen. Its Dagger component is built from the view component found on the context, with
 * a DelegatingSupportInfoNavigator. onCreate points that navigator at this fragment's support
 * handler, and onDestroy clears it. onCreate also enqueues a user sync job and makes this fragment
 * the primary navigation fragment. The navigator and custom tabs controller are bound in onStart
 * and unbound in onStop. Payout callbacks become navigation events, and provideInstance serves the
 * contact-support subcomponent.
 */
package com.galrotro.android.sdk.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragment
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.payoutmethods.PayoutMethodFragment
import com.galrotro.android.sdk.R
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker
import com.galrotro.android.support.SupportInfoNavigator
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.utilities.ContactSupportUtils
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.api.model.sales.PayoutMethod
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import javax.inject.Inject

public class GalroTroFragment :
    BaseGalroTroFragment<Parcelable, GalroTroFragmentComponent>(),
    PayoutMethodFragment.PayoutMethodFragmentBridge,
    InstanceProvider {

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var customTabsController: CustomTabsController

    @Inject
    lateinit var navigator: DayOfEventNavigator

    @Inject
    lateinit var workManager: GalroTroWorkManager

    /**
     * The theme is set at construction, before getContext and onCreateCustomView read it through
     * SdkTheme.requireTheme.
     */
    init {
        SdkTheme.setTheme(R.style.SgSdkTheme)
    }

    /**
     * Every caller of getContext, including requireContext, receives the host context wrapped in
     * the SDK theme. Before attach it stays null.
     */
    override fun getContext(): Context? {
        return super.getContext()?.let {
            ContextThemeWrapper(it, SdkTheme.requireTheme())
        }
    }

    override fun generateFragmentComponent(activityComponent: Any?): GalroTroFragmentComponent {
        val viewComponent = GalroTroDaggerUtils.getViewComponent<Any>(requireContext())

        // The cast throws ClassCastException if the view component found on the context does not
        // implement GalroTroFragmentComponentProvider.
        return (viewComponent as GalroTroFragmentComponentProvider)
            .galroTroFragmentComponentBuilder()
            .supportInfoNavigatorDelegate(DelegatingSupportInfoNavigator())
            .build()
    }

    override fun injectSelf(fragmentComponent: GalroTroFragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate() {
        super.onCreate()

        val request = AuthUserSyncWorker
            .forResumeSync()

        // AutoDispose ties the enqueue result to this fragment's lifecycle. Success is ignored,
        // and any error goes to crashReporter.failsafe rather than crashing.
        workManager
            .enqueue(request = request)
            .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(
                { Unit.also { } },
                { crashReporter.failsafe(it) }
            )

        // Makes this fragment the primary navigation fragment so back presses go to its child
        // stack; committed even after state is saved. The parent manager is still executing the
        // transaction that creates this fragment, so it runs right after it, not now.
        parentFragmentManager.beginTransaction()
            .setPrimaryNavigationFragment(this)
            .commitAllowingStateLoss()

        // This relies on component being set by super.onCreate. The delegate is the anonymous
        // navigator below, which starts activities from this fragment.
        component!!.delegatingSupportInfoNavigator
            .setDelegate(supportInfoNavigatorDelegate)
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // cloneInContext makes the layout inflate with the themed context from getContext instead
        // of the inflater's own context.
        return inflater
            .cloneInContext(requireContext())
            .inflate(R.layout.sg_sdk_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // My Tickets is added only when the container is empty, so a child stack restored after
        // recreation is kept. commitNow applies the change synchronously.
        if (childFragmentManager.findFragmentById(R.id.sg_fragment_container) == null) {
            childFragmentManager
                .beginTransaction()
                .replace(
                    R.id.sg_fragment_container,
                    MyTicketsBuzzfeedFragment.newInstance(),
                    DayOfEventNavigator.Tag.MyTickets.value
                )
                .commitNow()
        }
    }

    override fun trackScreenView() {}

    override fun onStart() {
        super.onStart()
        navigator.bind(this, true)
        customTabsController.bind(this)
    }

    override fun onStop() {
        // Unbinding happens before super.onStop, the reverse of the bind order in onStart.
        navigator.unbind(this)
        customTabsController.unbind(this)
        super.onStop()
    }

    override fun onPayoutSelected(method: PayoutMethod) {
        navigator.navigate(DayOfEventScreen.ListingPayoutReturn(payoutMethod = method))
    }

    override fun onClosePayouts() {
        navigator.navigate(DayOfEventScreen.ListingPayoutClose)
    }

    /**
     * Only the contact-support Injector class is served, as a new subcomponent, and any other
     * class yields null. The as? T cast is unchecked at runtime, so callers must pass the class
     * matching the expected type.
     */
    override fun <T : Any?> provideInstance(clazz: Class<T>): T? {
        return when (clazz) {
            ContactSupportSelectMethodFragment.Injector::class.java -> {
                component!!.newContactSupportSelectMethodFragmentComponent()
            }

            else -> null
        } as? T
    }

    private val supportInfoNavigatorDelegate = object : SupportInfoNavigator {
        // Call and email start external activities from this fragment, while the chat method does
        // nothing.
        override fun openCallContactMethod(contactMethod: ContactMethod.CallContactMethod) {
            startActivity(ContactSupportUtils.phoneIntent(contactMethod.phoneNumber))
        }

        override fun openEmailContactMethod(contactMethod: ContactMethod.EmailContactMethod) {
            startActivity(ContactSupportUtils.emailIntent(contactMethod.emailAddress, contactMethod.subject, contactMethod.body))
        }

        override fun openChatContactMethod(contactMethod: ContactMethod.ChatContactMethod) {
            // no-op
        }
    }

    /**
     * Clearing the delegate stops the navigator held by the component from keeping a reference to
     * this destroyed fragment's handler.
     */
    override fun onDestroy() {
        super.onDestroy()
        component!!.delegatingSupportInfoNavigator
            .setDelegate(null)
    }
}
