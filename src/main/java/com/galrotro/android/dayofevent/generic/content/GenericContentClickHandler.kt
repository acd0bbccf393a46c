/*
 * Turns a tapped generic content action into navigation, clipboard or share behaviour for the host
 * fragment. The handler is stateless: `handleClick` reads the action's meta URL once, then
 * dispatches on the sealed action type. Web-style actions go through the caller-supplied
 * `Navigator` (authenticated redirect or Chrome Custom Tab), while routes, links and shares start
 * activities through the fragment. Each branch either performs one action or calls `onError`,
 * except the unhandled action types and a share with a missing activity or message, which do
 * nothing.
 */
package com.galrotro.android.dayofevent.generic.content

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.app.ShareCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.dayofevent.api.model.generic.content.routeAsUri
import com.galrotro.android.ui.fragments.tryStartActivity
import com.galrotro.android.utilities.ClipboardUtils
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

object GenericContentClickHandler {

    /**
     * Supplied by the caller so that web navigation is decided by the host screen rather than by
     * this object.
     */
    interface Navigator {
        fun navigateToAuthenticatedUrl(uri: Uri, apiNamedTarget: String?)
        fun navigateToChromeCustomTab(
            activity: Activity,
            uri: Uri,
            onError: () -> Unit = {},
        )
    }

    fun handleClick(
        fragment: Fragment,
        navigator: Navigator,
        data: GenericContent.Item.ItemAction.Action?,
        onError: () -> Unit = {},
    ) {
        val activity = fragment.activity
        // This is shared by several branches as the fallback or target URL; it is null when `data`
        // or its meta is null.
        val webUrl = data?.meta?.url

        when (data) {
            is GenericContent.Item.ItemAction.Action.WebView -> {
                // Authenticated redirects reparse the meta URL directly and skip the activity null
                // check that `openWebView` makes.
                if (data.meta.useAuthenticatedRedirect) {
                    val url = Uri.parse(data.meta.url)
                    navigator.navigateToAuthenticatedUrl(
                        url,
                        data.meta.targetForAnalytics
                    )
                } else {
                    openWebView(activity, onError, navigator, webUrl?.toUri())
                }
            }

            is GenericContent.Item.ItemAction.Action.Copy -> {
                // The label is passed as an empty string; any null value is forwarded to
                // `ClipboardUtils` unchanged.
                ClipboardUtils.copyText(fragment.context, label = "", text = data.meta?.value)
            }

            is GenericContent.Item.ItemAction.Action.Faq -> {
                openWebView(activity, onError, navigator, webUrl?.toUri())
            }

            is GenericContent.Item.ItemAction.Action.Track -> {
                // Not handled
            }

            is GenericContent.Item.ItemAction.Action.Route -> {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    data.meta?.routeAsUri()
                )
                // A null activity or package manager makes the whole expression null, so the route
                // falls back to the web URL as if no app matched.
                if (activity?.packageManager?.let { intent.resolveActivity(it) } != null) {
                    tryStartActivity(fragment, onError, intent)
                } else {
                    // No app handles the route, fall back to the web url
                    if (!webUrl.isNullOrEmpty()) {
                        tryStartActivity(fragment, onError, Intent(Intent.ACTION_VIEW, webUrl.toUri()))
                    } else {
                        // With neither a resolvable route nor a non-empty web URL, the caller is
                        // told the click failed.
                        onError()
                    }
                }
            }

            is GenericContent.Item.ItemAction.Action.Share -> {
                val message = data.meta?.message
                // If either value is missing, this branch returns without calling `onError`.
                if (activity != null && message != null) {
                    val intent = ShareCompat.IntentBuilder.from(activity)
                        .setType("text/plain")
                        .setText(message)
                        .setChooserTitle(data.text)
                        .createChooserIntent()
                    tryStartActivity(fragment, onError, intent)
                }
            }

            is GenericContent.Item.ItemAction.Action.VenueNext -> {
                // Not handled
            }

            is GenericContent.Item.ItemAction.Action.EnableNotifications -> {
                // Not handled
            }

            is GenericContent.Item.ItemAction.Action.Link, null -> {
                // An empty URL is treated the same as a missing one, so `""` leads to `onError`
                // rather than a broken intent.
                val url = webUrl.takeIf { it.isNotNullOrEmpty() }
                url?.let {
                    tryStartActivity(fragment, onError, Intent(Intent.ACTION_VIEW, it.toUri()))
                }
                if (url == null) {
                    onError()
                }
            }
        }
    }

    private fun tryStartActivity(fragment: Fragment, onError: () -> Unit, intent: Intent) =
        fragment.tryStartActivity(intent, onError)

    private fun openWebView(
        activity: FragmentActivity?,
        onError: () -> Unit,
        navigator: Navigator,
        url: Uri?,
    ) {
        // Both a URL and a live activity are required; for example, a fragment detached from its
        // activity lands in `onError`.
        if (url != null && activity != null) {
            navigator.navigateToChromeCustomTab(activity, url)
        } else {
            onError()
        }
    }
}
