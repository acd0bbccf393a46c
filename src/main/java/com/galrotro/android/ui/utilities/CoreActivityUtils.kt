/*
 * Activity helpers for finding a view to anchor snackbars on and for opening links.
 * getSnackBarViewParent prefers a view the activity supplies itself, then the content view, then
 * the decor view. launchDeepLinkIntent uses that view to show an error when no activity handles
 * the URI.
 */
@file:JvmName("CoreActivityUtils")

package com.galrotro.android.ui.utilities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.galrotro.android.ui.R
import com.galrotro.android.ui.view.SnackBarViewParentOverride
import com.galrotro.android.utilities.chrome.ChromeUtils

/**
 * Like [Activity.findViewById] with [android.R.id.content], falling back to the window's root view.
 */
public fun Activity.getRootView(): View? {
    return findViewById(android.R.id.content) ?: window?.decorView?.rootView
}

public fun Activity.getSnackBarViewParent(): View {
    if (this is SnackBarViewParentOverride) {
        snackBarViewParent?.let { return it }
    }

    return getRootView() ?: window.decorView
}

public fun FragmentActivity?.launchDeepLinkIntent(
    uriString: String?
) {
    // A null string does nothing, and a null receiver starts no activity.
    if (uriString != null) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
            this?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ViewUtils.makeErrorSnackbar(
                this?.getSnackBarViewParent(),
                e.localizedMessage,
                4000
            ).show()
        }
    }
}

public fun Activity.launchLink(
    url: String,
    showError: (Int) -> Unit
) {
    // On failure the caller receives the no-browser string resource id and decides how to display
    // it.
    ChromeUtils.launchCustomTabsIntent(
        this,
        Uri.parse(url),
        null,
        onError = {
            showError(
                R.string.sg_error_no_browser
            )
        }
    )
}
