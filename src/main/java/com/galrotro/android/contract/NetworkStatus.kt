package com.galrotro.android.contract

/**
 * Contains details about the current network connectivity
 */
data class NetworkStatus(
    /** A network-specific identifier for the current network, e.g. Wifi/Cellular*/
    val networkType: String,
    /** If a connection is currently available*/
    val isConnected: Boolean,
    /** If the current network is wifi*/
    val isWifi: Boolean
)
