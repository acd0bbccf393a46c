/*
 * Implements OAuthClient using an OAuthFlowDelegate, an SdkAuthController and SdkApi. The
 * intent-based flow builds its intent through the delegate with the injected scopes. The Chrome
 * tab flow creates a PKCE code verifier, stores it in the controller and opens a URL that carries
 * its challenge. onOAuthResponse later reads that verifier back, exchanges it with the returned
 * code, fetches the user and publishes the credentials through the controller on the main thread.
 * User updates from the controller are cached and passed on to every registered callback.
 */
package com.galrotro.android.sdk.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Pair
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.android.sdk.user.OAuthResponse
import com.galrotro.android.sdk.util.ChromeTabHelper
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Named
import rx.Completable
import rx.android.schedulers.AndroidSchedulers

internal class OAuthClientImpl @Inject constructor(
    private val authFlowDelegate: OAuthFlowDelegate,
    private val authController: SdkAuthController,
    private val sdkApi: SdkApi,
    private val logger: Logger,
    @Named("sge_client_id") private val clientId: String,
    @Named("sge_oauth_redirect_uri") private val redirectUri: Uri?,
    @Named("sge_oauth_scopes") private val scopes: List<String>
) : OAuthClient, OAuthClientPrivate {
    /**
     * CopyOnWriteArrayList lets callbacks register or unregister while a notification loop runs,
     * because each loop goes over a snapshot.
     */
    private val callbacks = CopyOnWriteArrayList<OAuthClient.AuthStatusChangeCallback>()
    private var cachedUser: AuthUser? = null

    /**
     * cachedUser is updated before callbacks are notified, so a callback that registers later
     * still receives the latest user.
     */
    init {
        authController.authUserUpdates()
            .toNullableV1()
            .subscribe { newTokenAndUser: AuthUser? ->
                cachedUser = newTokenAndUser
                for (callback in callbacks) {
                    callback.onAuthStatusChange(newTokenAndUser)
                }
            }
    }

    override fun beginOAuth(activity: Activity) {
        beginOAuthWithScope(activity, scopes)
    }

    /**
     * The given scopes replace the injected ones. They are not added to them.
     */
    override fun beginOAuthWithScope(activity: Activity, scopes: List<String>) {
        activity.startActivityForResult(
            authFlowDelegate.openOAuthFlow(
                activity,
                scopes
            ),
            OAuthClient.REQUEST_OAUTH
        )
    }

    override fun getOAuthIntent(context: Context): Intent =
        authFlowDelegate.openOAuthFlow(context, scopes)

    override fun openChromeTabWithAuth(activity: Activity) {
        this.openChromeTabWithAuth(activity, this.scopes)
    }

    /**
     * The verifier must be stored before the tab opens, because onOAuthResponse reads it from the
     * controller after the redirect. Each call overwrites any earlier verifier.
     */
    override fun openChromeTabWithAuth(activity: Activity, customScopes: List<String>) {
        // Generate code verifier and challenge
        val codeVerifier = CodeVerifierUtil.generateRandomCodeVerifier()
        authController.setCodeVerifier(codeVerifier)

        val codeChallenge = CodeVerifierUtil.deriveCodeVerifierChallenge(codeVerifier)
        val codeChallengeMethod = CodeVerifierUtil.getCodeVerifierChallengeMethod()

        ChromeTabHelper.openChromeTabForResult(
            activity,
            OAuthHelper.getOAuthUrl(
                clientId,
                redirectUri?.toString() ?: "",
                customScopes,
                codeChallenge,
                codeChallengeMethod
            ),
            OAuthClient.REQUEST_OAUTH_CHROME
        )
    }

    /**
     * The two network calls block, and await waits for work queued on the main thread, so this
     * method must be called off the main thread, or it would wait on its own thread.
     */
    override fun onOAuthResponse(oAuthResponse: OAuthResponse): Pair<AccessToken, AuthUser> {
        logger.d("OAuthClientImpl", "beginning auth")
        return try {
            val code = authController.getCodeVerifier() ?: ""
            val token = oAuthResponse.code?.value ?: ""
            // The stored code verifier goes in as the first argument and the code from the
            // response as the second.
            val authResp = sdkApi.authenticate(code, token).toBlocking().value()
            logger.d("OAuthClientImpl", "auth completed")
            // A missing access token or user raises NullPointerException, which the catch below
            // logs and rethrows.
            val accessToken = authResp.accessToken
                ?: throw NullPointerException("Could not get access token from response")
            logger.d("OAuthClientImpl", "got token")
            val user: AuthUser = sdkApi.meExtended(accessToken).blockingGet()
                ?: throw NullPointerException("Could not get user information from response")
            logger.d("OAuthClientImpl", "got me, publishing")
            // The credentials are set and the verifier is cleared on the main thread, and await
            // blocks until that is done. The pair is therefore returned only after the controller
            // holds the credentials, and the verifier cannot be reused.
            Completable.complete()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                    authController.setAuthCredentials(accessToken, user)
                    authController.setCodeVerifier(null)
                    logger.d("OAuthClientImpl", "published")
                }
                .await()
            logger.d("OAuthClientImpl", "auth completed")
            Pair(accessToken, user)
        } catch (ex: Throwable) {
            logger.e("OAuthClientImpl", "error authing", ex)
            throw ex
        }
    }

    /**
     * This reads the controller directly, not cachedUser, so it reflects the controller's state
     * even before any update has been emitted.
     */
    override fun isAuthenticated(): Boolean {
        return authController.isLoggedIn
    }

    override fun getGalroTroAccessToken(): AccessToken? {
        return authController.getAccessToken()
    }

    /**
     * The callback is called at once with the cached user on the caller's thread, so it learns the
     * current state without waiting for the next change.
     */
    override fun registerAuthStatusChangeCallback(callback: OAuthClient.AuthStatusChangeCallback) {
        callbacks.add(callback)
        callback.onAuthStatusChange(cachedUser)
    }

    override fun unregisterAuthStatusChangeCallback(callback: OAuthClient.AuthStatusChangeCallback) {
        callbacks.remove(callback)
    }

    override fun logOut() {
        authController.logOut(true)
    }
}
