package com.galrotro.android.support.api.model

/**
 * The screen whose support options the API is asked for; sent as the `source` query value.
 */
enum class SupportSource(private val value: String) {
    SETTINGS("settings");

    /**
     * The wire value comes from toString, so renaming a constant does not change what is sent.
     */
    override fun toString(): String = value
}
