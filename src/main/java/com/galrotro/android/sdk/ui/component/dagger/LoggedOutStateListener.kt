/*
 * Wires the logged-out state view of a MultiStateViewV2 so that tapping its content area runs the
 * supplied login callback.
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.view.View
import com.galrotro.android.sdk.ui.R
import com.galrotro.msv2.MultiStateViewV2

internal class LoggedOutStateListener(
    private val onClickToLogin: () -> Unit
) : MultiStateViewV2.ViewListener<View>() {
    override fun onInflated(view: View) {
        view.findViewById<View>(R.id.content).setOnClickListener { onClickToLogin.invoke() }
    }
}
