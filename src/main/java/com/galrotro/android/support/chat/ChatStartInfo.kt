/*
 * Holds optional notes and chat tags used when starting a chat.
 */
package com.galrotro.android.support.chat

data class ChatStartInfo(
    val zendeskNotes: String?,
    val zendeskChatTags: List<String>?
)
