package com.galrotro.android.view.autofill

import android.content.Context
import android.os.Build
import android.view.View
import android.view.autofill.AutofillManager
import androidx.annotation.RequiresApi

/**
 * Registers autofill callbacks with the platform's [AutofillManager] where there is one (API 26
 * and later); on older devices registering does nothing.
 */
class AutofillManagerCompat private constructor(private val context: Context) {

    /**
     * Told about autofill events of views, such as the autofill UI being shown or hidden.
     */
    abstract class AutofillCallback {
        open fun onAutofillEvent(view: View, event: Int) {}

        /**
         * Typed Any? so this class still loads below API 26, where
         * AutofillManager.AutofillCallback does not exist. It is lazy, so each callback keeps one
         * wrapper, and unregistering passes the very object that was registered.
         */
        internal val platformCallback: Any? by lazy {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) PlatformCallback(this) else null
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private class PlatformCallback(private val callback: AutofillCallback) : AutofillManager.AutofillCallback() {
        override fun onAutofillEvent(view: View, event: Int) {
            callback.onAutofillEvent(view, event)
        }
    }

    fun registerCallback(callback: AutofillCallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // getSystemService may return null, and then nothing is registered.
            context.getSystemService(AutofillManager::class.java)
                ?.registerCallback(callback.platformCallback as AutofillManager.AutofillCallback)
        }
    }

    fun unregisterCallback(callback: AutofillCallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(AutofillManager::class.java)
                ?.unregisterCallback(callback.platformCallback as AutofillManager.AutofillCallback)
        }
    }

    companion object {
        /**
         * Each call makes a new wrapper that holds nothing but the context.
         */
        @JvmStatic
        fun getInstance(context: Context): AutofillManagerCompat = AutofillManagerCompat(context)
    }
}
