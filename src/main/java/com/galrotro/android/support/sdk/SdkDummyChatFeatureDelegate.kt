/*
 * Reports chat as unavailable to callers of ChatFeatureDelegate: both flags are false, there is no
 * resume intent, and the call-to-action stream emits Hide once and then completes.
 */
package com.galrotro.android.support.sdk

import android.content.Context
import android.content.Intent

import com.galrotro.android.support.platform.ChatFeatureDelegate

import io.reactivex.Observable

internal class SdkDummyChatFeatureDelegate : ChatFeatureDelegate {

    override val isChatSupported = false

    override val isChatAlwaysEnabled = false

    override fun getResumeChatIntent(context: Context): Intent? = null

    override fun showChatCallToAction(): Observable<ChatFeatureDelegate.ShowChatBar> = Observable.just(ChatFeatureDelegate.ShowChatBar.Hide)

    override fun getStartChatIntent(
        context: Context,
        zendeskNotes: String?,
        zendeskChatTags: List<String>?
    ): Observable<Intent> {
        // Completes without emitting, so subscribers never receive an Intent to start.
        return Observable.empty()
    }
}
