package com.galrotro.android.support.platform

import android.content.Context
import android.content.Intent
import io.reactivex.Observable

/**
 * Live chat with support, where the host app offers it.
 */
interface ChatFeatureDelegate {
    /**
     * When false, chat is not offered.
     */
    val isChatSupported: Boolean

    /**
     * Chat is offered even where support would otherwise show only other contact methods.
     */
    val isChatAlwaysEnabled: Boolean

    /**
     * The intent that reopens a running chat, or null when there is none.
     */
    fun getResumeChatIntent(context: Context): Intent?

    /**
     * Whether the bar that leads back to a chat shows.
     */
    fun showChatCallToAction(): Observable<ShowChatBar>

    /**
     * Emits the intent that starts a chat. The notes and the tags may each be null.
     */
    fun getStartChatIntent(context: Context, zendeskNotes: String?, zendeskChatTags: List<String>?): Observable<Intent>

    /**
     * Hide removes the bar. Show carries whether there is a new message.
     */
    sealed class ShowChatBar {
        object Hide : ShowChatBar()

        data class Show(val isNewMessage: Boolean) : ShowChatBar()
    }
}
