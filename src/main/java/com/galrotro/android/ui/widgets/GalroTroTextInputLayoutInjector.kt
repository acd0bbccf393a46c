package com.galrotro.android.ui.widgets

/**
 * Injector interface for our view so it can be obtained through the component chain
 */
interface GalroTroTextInputLayoutInjector {
    fun inject(view: GalroTroTextInputLayout)

    companion object {
        // Exposed as a plain static field so Java callers can pass it as the component lookup key.
        @JvmField
        val COMPONENT_NAME: String = GalroTroTextInputLayoutInjector::class.java.canonicalName!!
    }
}
