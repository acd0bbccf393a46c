package com.galrotro.android.support

/**
 * Data class which represents the Zendesk configurations.
 */
data class ZendeskConfig(
    val accountKey: String,
    val alwaysEnableChat: Boolean,
    val url: String,
    val appId: String,
    val clientId: String,
    val loggingEnabled: Boolean
)
