/*
 * Opens a configured address with a freshly fetched single-use token and shows a loading or error
 * screen while doing so. newInstance stores a Config in the arguments, and createInitialState
 * copies it into a Parcelable State with pageLaunched set to false. On a first start, onStart
 * shows the progress bar and requests the token. The request runs on the io scheduler and its
 * result is handled on the main scheduler. On success the token is added as a "jwt" query
 * parameter and opened in a Custom Tab or through a view intent. On failure the error views and
 * retry button are shown. After a successful launch, pageLaunched becomes true, so onResume calls
 * onResumeAfterLaunch and the next onStart pops this fragment.
 */
package com.galrotro.android.authorized_redirector

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import com.galrotro.android.authorized_redirector.controller.AuthSingleUseTokenController
import com.galrotro.android.authorized_redirector.databinding.SgFragmentAuthenticatedRedirectorBinding
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.utilities.chrome.ChromeUtils
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDisposable
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

/** This class is intended to be opened using newInstance to pass args to this class */
public class AuthenticatedRedirectorFragment :
    BaseGalroTroFragment<AuthenticatedRedirectorFragment.State, AuthenticatedRedirectorFragment.Injector>() {

    /**
     * Called from onResume only when the state says the page was launched. It is how a host learns
     * the user came back from the opened page. If it is left null, nothing happens.
     */
    public var onResumeAfterLaunch: (() -> Unit)? = null

    public companion object {
        /**
         * This value is nullable because simpleName is nullable.
         */
        public val TAG: String? = AuthenticatedRedirectorFragment::class.simpleName

        private const val ARG_CONFIG: String = "ARG_CONFIG"

        /**
         * Other code should create the fragment this way. createInitialState requires the Config
         * under ARG_CONFIG and throws without it.
         */
        public fun newInstance(config: Config): AuthenticatedRedirectorFragment {
            return AuthenticatedRedirectorFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CONFIG, config)
                }
            }
        }
    }

    /**
     * Supplies the io scheduler for the token request and the main scheduler for handling its
     * result.
     */
    @set:Inject
    public lateinit var rx2SchedulerFactory: RxSchedulerFactory2

    @set:Inject
    public lateinit var analytics: AuthenticatedRedirectAnalytics

    @set:Inject
    public lateinit var singleUseTokenController: AuthSingleUseTokenController

    /**
     * Assigned in onCreateCustomView. onStart and displayError read it, so they must run only
     * after the view is created.
     */
    private lateinit var binding: SgFragmentAuthenticatedRedirectorBinding

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    // Ensure views are inflated with the SDK theme
    override fun getContext(): Context? =
        super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }

    /**
     * Cloning the inflater with requireContext makes inflation use the themed wrapper returned by
     * the getContext override.
     */
    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SgFragmentAuthenticatedRedirectorBinding.inflate(
            inflater.cloneInContext(requireContext()), container, false,
        )
        return binding.root
    }

    /**
     * No screen view event is sent. Only submit, success and error events are tracked here.
     */
    override fun trackScreenView() {
        // no-op
    }

    override fun onStart() {
        super.onStart()
        // On a first start the UI is reset to the loading layout and the token is fetched. Once a
        // page has been launched, starting again removes this fragment from the parent's back
        // stack instead.
        if (!state.pageLaunched) {
            // The retry listener is set only on the first-start path. It re-runs the whole fetch,
            // including the submit analytics event.
            binding.retryButton.setOnClickListener {
                fetchSingleUseToken()
            }
            binding.errorImageView.isVisible = false
            binding.progressBar.isVisible = true
            binding.errorTitleTextView.isVisible = false
            binding.errorBodyTextView.isVisible = false
            binding.retryButton.isVisible = false
            fetchSingleUseToken()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    override fun createInitialState(): State {
        // requireArguments throws if there are no arguments at all. requireNotNull throws if the
        // Config entry is missing.
        val config = requireNotNull(requireArguments().getParcelable<Config>(ARG_CONFIG))
        return State(
            pageLaunched = false,
            redirectTo = config.redirectTo,
            uiOrigin = config.uiOrigin,
            target = config.analyticsTarget,
            useCustomTab = config.useCustomTab,
            enterAnimation = config.enterAnimation,
            exitAnimation = config.exitAnimation,
        )
    }

    /**
     * Each call logs a submit event and subscribes to a new token request. The success event is
     * logged before launchUrlWithToken runs. autoDisposable ties the subscription to this
     * fragment's lifecycle, so results are not handled after the matching lifecycle end.
     */
    private fun fetchSingleUseToken() {
        analytics.onAuthenticatedRedirectSubmit(state.uiOrigin, state.target)
        singleUseTokenController
            .singleUseToken()
            .subscribeOn(rx2SchedulerFactory.io())
            .observeOn(rx2SchedulerFactory.main())
            .doOnSuccess { analytics.onAuthenticatedRedirectSuccess(state.uiOrigin, state.target) }
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe(launchUrlWithToken(state.redirectTo), displayError())
    }

    /**
     * The token is appended, encoded, to any existing query. For example, a Uri with path /page
     * and query x=1, given token abc, becomes /page?x=1&jwt=abc.
     */
    private fun launchUrlWithToken(redirectTo: Uri): (String) -> Unit = { singleUseToken: String ->
        val uri = redirectTo
            .buildUpon()
            .appendQueryParameter("jwt", singleUseToken)
            .build()
        if (state.useCustomTab) {
            val customTabLaunchResult =
                ChromeUtils.launchCustomTabsIntent(
                    requireContext(),
                    uri,
                    null,
                    R.anim.sg_fade_in,
                    R.anim.sg_fade_out,
                )
            // A false result is shown as an error through a generic RuntimeException, and
            // pageLaunched stays false.
            if (customTabLaunchResult) {
                fragmentState = state.copy(pageLaunched = true)
            } else {
                displayError()(RuntimeException("Launch failed"))
            }
        } else {
            // startActivity can throw, for example when no app handles the view intent. Any
            // Throwable is shown as an error. pageLaunched is set only after the start succeeds.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
                fragmentState = state.copy(pageLaunched = true)
            } catch (t: Throwable) {
                displayError()(t)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A resume before a successful launch, such as while the token is loading, does nothing
        // here.
        if (fragmentState.pageLaunched) {
            onResumeAfterLaunch?.invoke()
        }
    }

    /**
     * The same lambda serves as the subscription's error consumer and is also called directly
     * after launch failures. It ignores the Throwable, logs the error event, hides the progress
     * bar and shows the error views and retry button.
     */
    internal fun displayError(): (Throwable) -> Unit = {
        analytics.onAuthenticatedRedirectError(state.uiOrigin, state.target)
        binding.errorImageView.isVisible = true
        binding.progressBar.isVisible = false
        binding.errorTitleTextView.isVisible = true
        binding.errorBodyTextView.isVisible = true
        binding.retryButton.isVisible = true
    }

    public interface Injector {
        public fun inject(fragment: AuthenticatedRedirectorFragment)
    }

    /**
     * Configuration properties to launch the browser for the authenticated redirector.
     * @param uiOrigin Origin of the entry point that leads to this surface.
     * @param analyticsTarget Target passed down for analytics tracking.
     * @param redirectTo URL to redirect to.
     * @param useCustomTab Flag to control if browser is launched using a CustomTab or Intent.
     * @param enterAnimation Enter animation carried into the fragment state.
     * @param exitAnimation Exit animation carried into the fragment state.
     */
    @Parcelize
    public data class Config(
        val uiOrigin: AuthenticatedRedirectAnalytics.Origin,
        val analyticsTarget: AuthenticatedRedirectAnalytics.Target,
        val redirectTo: Uri,
        val useCustomTab: Boolean = true,
        val enterAnimation: Int? = null,
        val exitAnimation: Int? = null,
    ) : Parcelable

    /**
     * This is the Config values plus pageLaunched, the flag that decides between fetching and
     * popping in onStart and whether onResume calls the callback.
     */
    @Parcelize
    public data class State(
        val pageLaunched: Boolean,
        val redirectTo: Uri,
        val uiOrigin: AuthenticatedRedirectAnalytics.Origin,
        val target: AuthenticatedRedirectAnalytics.Target,
        val useCustomTab: Boolean = true,
        val enterAnimation: Int?,
        val exitAnimation: Int?,
    ) : Parcelable

    public interface AuthenticatedRedirectAnalytics {

        /** Track a submission of the authenticated redirect. */
        public fun onAuthenticatedRedirectSubmit(origin: Origin, target: Target)

        /** Track successfully fetching the single-use token for the authenticated redirect. */
        public fun onAuthenticatedRedirectSuccess(origin: Origin, target: Target)

        /** Track failure of the authenticated redirect. */
        public fun onAuthenticatedRedirectError(origin: Origin, target: Target)

        public enum class Origin {
            ACCOUNT_SETTINGS,
            EVENT_TICKETS,
            LOGIN,
            FACEBOOK_ACCOUNT_UPGRADE,
        }

        /**
         * analyticsTargetString is fixed for the two objects. ApiProvidedTarget passes its own
         * string through unchanged.
         */
        public sealed class Target(public val analyticsTargetString: String) : Parcelable {
            @Parcelize
            public object AccountManager : Target("account_manager")

            @Parcelize
            public object FacebookAccountUpgrade : Target("facebook_account_upgrade")

            @Parcelize
            public data class ApiProvidedTarget(
                private val apiProvidedString: String,
            ) : Target(apiProvidedString)
        }
    }
}
