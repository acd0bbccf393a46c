/*
 * Runs an OAuth sign-in round trip inside one activity. Launched with the start-auth action, it
 * opens the browser auth tab once. When the redirect comes back, as a new intent or a fresh
 * launch, it parses an OAuthResponse, exchanges the code through OAuthClient via the RxBinder, and
 * finishes with a result intent holding either the token and user or an error pair. The parcelable
 * State survives process death, while the RxBinder is kept across configuration changes so
 * reconnectRequest can reattach to an exchange already in flight.
 */
package com.galrotro.android.sdk.oauth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.Pair
import androidx.appcompat.app.AppCompatActivity
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.rx.LoggerSubscriber
import com.galrotro.android.rx.binder.PauseState
import com.galrotro.android.rx.binder.PauseStateProvider
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.binder.RxBinder.StateCallbackIdHolder
import com.galrotro.android.rx.binder.RxBinderUtils
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.api.R
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.auth.OAuthClientPrivate
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.user.OAuthResponse
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import javax.inject.Inject
import rx.Observable
import rx.Observer

class GalroTroOAuthReceiverActivity : AppCompatActivity(), PauseStateProvider {

  /**
   * The callback holder's id links this activity to the binder's cached exchange observable, and
   * intentHandled stops the auth tab from opening again after recreation.
   */
  private data class State(
      var oauthCallback: StateCallbackIdHolder = StateCallbackIdHolder(),
      var intentHandled: Boolean = false
  ) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order, parcelable then int, must match the read order in createFromParcel, and the
     * Boolean travels as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeParcelable(oauthCallback, flags)
      dest.writeInt(if (intentHandled) 1 else 0)
    }

    companion object {

      @JvmField
      val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {

        override fun createFromParcel(source: Parcel): State {
          // Reads fields in the same order they were written; any nonzero int restores
          // intentHandled as true.
          return State(
              source.readParcelable<StateCallbackIdHolder>(State::class.java.classLoader),
              source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<State?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  @Inject
  lateinit var oAuthClient: OAuthClient

  @Inject
  lateinit var oAuthClientPrivate: OAuthClientPrivate

  @Inject
  lateinit var dayOfEventUpdateNotifier: DayOfEventUpdateNotifier

  @Inject
  lateinit var logger: Logger

  @Inject
  lateinit var rxSched: RxSchedulerFactory

  private val handler = Handler(Looper.getMainLooper())
  private var state = State()
  /**
   * BehaviorRelay replays the latest value, so a subscriber that arrives after onResume still sees
   * RESUMED.
   */
  private val pauseState: BehaviorRelay<PauseState> = BehaviorRelay.create()

  override fun onCreate(savedInstanceState: Bundle?) {
    setTheme(R.style.Theme_AppCompat_Light_NoActionBar)

    super.onCreate(savedInstanceState)

    // Print crashes before handing them on to the previous handler
    val defaultUh = Thread.getDefaultUncaughtExceptionHandler()
    // Chains to the previously installed handler; if there was none, the throwable is only
    // printed.
    Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
      throwable.printStackTrace()
      defaultUh?.uncaughtException(thread, throwable)
    }

    // Injection must come before rxSched is read just below.
    SdkComponentManager.getSdkComponent().inject(this)

    // Reuses the binder returned by onRetainCustomNonConfigurationInstance so pending work
    // survives rotation; only when none was retained is a new one built on the api and main
    // schedulers.
    if (rxBinder == null) {
      rxBinder =
          lastCustomNonConfigurationInstance as RxBinder? ?: RxBinder(
              rxSched.api(),
              rxSched.main(),
              RxBinder.BinderTracker.NOOP)
    }

    if (savedInstanceState != null) {
      // If the bundle has no saved state, the defaults are kept.
      state = savedInstanceState.getParcelable(KEY_STATE) ?: state
    }

    setContentView(R.layout.sge_oauth_activity)

    // On a start-auth launch the tab opens only once: after rotation intentHandled is already
    // true, so nothing happens and the result arrives later through onNewIntent or
    // onActivityResult. Any other action is treated as a redirect carrying the response.
    when {
      OAuthClient.ACTION_START_AUTH == intent.action && !state.intentHandled -> {
        state.intentHandled = true
        openOAuthFlow()
      }
      OAuthClient.ACTION_START_AUTH != intent.action -> {
        val response = OAuthResponse.from(intent)
        if (response != null) {
          processAndReturn(response)
        } else {
          returnGeneralError()
        }
      }
    }

    // Runs after every branch so that an exchange cached before recreation is picked up again.
    reconnectRequest()
  }

  private var rxBinder: RxBinder? = null

  override fun onRetainCustomNonConfigurationInstance(): Any? {
    return rxBinder
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putParcelable(KEY_STATE, state)
  }

  private fun reconnectRequest() {
    // An id of -1 means no exchange has been bound yet.
    if (state.oauthCallback.id != -1) {
      rxBinder
          ?.getCachedObservable<Pair<AccessToken, AuthUser>>(state.oauthCallback.id)
          ?.compose(rxBinder?.rebind(state.oauthCallback.id, this, state.oauthCallback))
          ?.subscribe(getOauthCallbackObserver())
    }
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)

    setIntent(intent)

    // A null intent is replaced by an empty one so that from() gets a non-null argument; that path
    // then ends in the general error.
    val response = OAuthResponse.from(intent ?: Intent())

    if (response != null) {
      logger.d(TAG, "Processing oauth from intent: $response")
      processAndReturn(response)
    } else {
      val data = intent?.data
      logger.w(TAG, "WARNING: unable to parse oauth data from intent: $data")
      returnGeneralError()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Close the activity when the auth tab was cancelled
    handler.postDelayed({
      // The check runs 250 ms later and reads the activity's intent at that moment. If onNewIntent
      // has meanwhile replaced it with a redirect, the action no longer matches and the activity
      // is not finished here. Only a cancelled chrome-auth request finishes it.
      if (OAuthClient.ACTION_START_AUTH == intent.action && requestCode == OAuthClient.REQUEST_OAUTH_CHROME && resultCode == RESULT_CANCELED) {
        finish()
      }
    }, 250)
  }

  override fun onResume() {
    super.onResume()
    pauseState.accept(PauseState.RESUMED)
  }

  override fun onPause() {
    // PAUSED is emitted before super.onPause.
    pauseState.accept(PauseState.PAUSED)
    super.onPause()
  }

  private fun openOAuthFlow() {
    val scopes = intent.getStringArrayExtra(OAuthClient.EXTRA_SCOPES)
    // With no scopes extra, the no-scopes overload is used.
    if (scopes != null) {
      oAuthClientPrivate.openChromeTabWithAuth(this, scopes.toList())
    } else {
      oAuthClientPrivate.openChromeTabWithAuth(this)
    }
  }

  private fun getOauthCallbackObserver(): Observer<Pair<AccessToken, AuthUser>> {
    // Success finishes with the pair's first element as the token and its second as the user, and
    // any error finishes with the general error.
    return object : LoggerSubscriber<Pair<AccessToken, AuthUser>>(TAG, logger) {
      override fun onNext(next: Pair<AccessToken, AuthUser>) {
        super.onNext(next)
        returnSuccess(next.first, next.second)
      }

      override fun error(e: Throwable?) {
        super.error(e)
        returnGeneralError()
      }
    }
  }

  private fun processAndReturn(oAuthResponse: OAuthResponse) {
    // A missing or empty code always takes the error path, whatever other fields are set.
    if (oAuthResponse.code?.value.isNullOrEmpty()) {
      returnError(oAuthResponse)
    } else {
      handleSuccess(oAuthResponse)
    }
  }

  private fun handleSuccess(oAuthResponse: OAuthResponse) {
    // The exchange waits for the first resume. fromCallable defers onOAuthResponse until
    // subscription, schedule applies the binder's schedulers, and bind records the call in
    // state.oauthCallback so reconnectRequest can find it after recreation.
    RxBinderUtils.doOnFirstResume(this) {
      Observable.fromCallable {
        oAuthClient.onOAuthResponse(oAuthResponse)
      }.compose(rxBinder?.schedule())
          .compose(rxBinder?.bind(this, state.oauthCallback))
          .subscribe(getOauthCallbackObserver())
    }
  }

  private fun returnError(oAuthResponse: OAuthResponse) {
    // Both error and description must be non-empty to be forwarded; otherwise the generic resource
    // strings are used.
    if (oAuthResponse.error.isNullOrEmpty() || oAuthResponse.errorDescription.isNullOrEmpty()) {
      returnGeneralError()
    } else {
      returnErrorMessage(oAuthResponse.error, oAuthResponse.errorDescription)
    }
  }

  private fun returnSuccess(accessToken: AccessToken, user: AuthUser) {
    val returnIntent = Intent().apply {
      putExtra(OAuthClient.EXTRA_AUTH_ACCESS_TOKEN, accessToken)
      putExtra(OAuthClient.EXTRA_AUTH_USER, user)
    }
    // Uses OAuthClient's RESULT_OK constant rather than Activity's.
    setResult(OAuthClient.RESULT_OK, returnIntent)
    finish()
  }

  private fun returnErrorMessage(error: String?, errorString: String?) {
    val returnIntent = Intent().apply {
      putExtra(OAuthClient.EXTRA_AUTH_ERROR, error)
      putExtra(OAuthClient.EXTRA_AUTH_ERROR_DESCRIPTION, errorString)
    }
    setResult(OAuthClient.RESULT_ERROR, returnIntent)
    finish()
  }

  private fun returnGeneralError() {
    val returnIntent = Intent().apply {
      putExtra(OAuthClient.EXTRA_AUTH_ERROR, resources.getString(R.string.sge_oauth_error))
      putExtra(OAuthClient.EXTRA_AUTH_ERROR_DESCRIPTION, resources.getString(R.string.sge_oauth_error_description))
    }
    setResult(OAuthClient.RESULT_ERROR, returnIntent)
    finish()
  }

  /**
   * Exposes the relay as the pause-state stream that RxBinderUtils.doOnFirstResume and the
   * binder's bind and rebind calls receive through this provider.
   */
  override fun pauseState(): io.reactivex.Observable<PauseState> = pauseState

  companion object {
    private const val TAG = "GalroTroOAuth"

    private const val KEY_STATE = "KEY_STATE"

    fun getIntent(context: Context, scopes: List<String>?): Intent {
      return Intent(context, GalroTroOAuthReceiverActivity::class.java).apply {
        action = OAuthClient.ACTION_START_AUTH
        // A null scopes list stores a null array, which makes openOAuthFlow fall back to the
        // no-scopes call.
        putExtra(OAuthClient.EXTRA_SCOPES, scopes?.toTypedArray())
      }
    }
  }
}
