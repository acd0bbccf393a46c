package com.galrotro.android.utilities.chrome

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat

import com.google.android.material.color.MaterialColors
import com.galrotro.android.ui.R

object ChromeUtils {
  /**
   * Checked last, after the stable, beta and dev builds, when no single or default handler can be
   * chosen.
   */
  private const val PACKAGE_LOCAL = "com.google.android.apps.chrome"
  private const val PACKAGE_STABLE = "com.android.chrome"
  private const val PACKAGE_BETA = "com.chrome.beta"
  private const val PACKAGE_DEV = "com.chrome.dev"
  /**
   * Cached for the process lifetime once a package is found. A null result is not cached, so the
   * lookup runs again on the next call.
   */
  private var customTabsPackageName: String? = null

  @JvmStatic
  fun launchCustomTabsIntent(
    context: Context,
    uri: Uri,
    customTabsSession: CustomTabsSession?,
    enterAnimation: Int? = null,
    exitAnimation: Int? = null,
    onError: (Throwable) -> Unit = { }
  ): Boolean {
    val customTabsIntent = buildCustomTabsIntent(context, customTabsSession, enterAnimation, exitAnimation)

    return try {
      customTabsIntent.launchUrl(context, uri)
      true
    } catch (e: ActivityNotFoundException) {
      onError(e)
      false
    }
  }

  private fun buildCustomTabsIntent(
    context: Context,
    customTabsSession: CustomTabsSession?,
    enterAnimation: Int? = null,
    exitAnimation: Int? = null
  ): CustomTabsIntent {
    val intent = CustomTabsIntent.Builder(customTabsSession)
      .setShowTitle(true)
      .enableUrlBarHiding()
      .addDefaultShareMenuItem()
      .setToolbarColor(
        MaterialColors.getColor(
          context,
          R.attr.sgColorActionPrimary,
          ContextCompat.getColor(context, R.color.sg_black)
        )
      )
      .setSecondaryToolbarColor(
        MaterialColors.getColor(
          context,
          R.attr.sgColorActionSecondary,
          ContextCompat.getColor(context, R.color.sg_white)
        )
      )
      .setStartAnimations(
        context,
        enterAnimation ?: R.anim.sg_animation_appears_from_bottom,
        R.anim.sg_nothing
      )
      .setExitAnimations(
        context,
        R.anim.sg_nothing,
        exitAnimation ?: R.anim.sg_animation_disappears_to_bottom
      )
      .build()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      intent.intent.putExtra(Intent.EXTRA_REFERRER, buildReferrerUri(context))
    }

    return intent
  }

  private fun buildReferrerUri(context: Context): Uri {
    return Uri.Builder()
      .scheme("android-app")
      .authority(context.packageName)
      .build()
  }

  @JvmStatic
  fun bindCustomTabsService(context: Context, customTabsServiceConnection: CustomTabsServiceConnection): Boolean {
    val packageNameToUse = getPackageNameToUse(context)
    // An empty or null package short-circuits, so bind is never tried without a target.
    return !TextUtils.isEmpty(packageNameToUse) &&
      CustomTabsClient.bindCustomTabsService(context, packageNameToUse, customTabsServiceConnection)
  }

  /**
   * Goal: Try to find the package that best supports Custom Tabs. Here's a summary of how this works:
   *   1) If exactly one package supports custom tabs, we return it.
   *   2) Otherwise, the default package that handles generic web intents is returned if it supports custom tabs
   *   and there are no specialized handlers for the intent.
   *   3) If that fails, we return the first installed Chrome build (stable, beta, dev, local) that supports custom tabs.
   *   4) If that fails, null is returned.
   *
   * @param context the packagemanager context
   * @return the package that can handle custom tabs, if found
   */
  @JvmStatic
  fun getPackageNameToUse(context: Context): String? {
    if (customTabsPackageName != null) {
      return customTabsPackageName
    }

    val packageManager = context.packageManager

    // Generic intent that can view a web url
    val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))

    // Get the default VIEW intent handler, then all apps that can handle VIEW intents.
    val defaultViewHandlerPackageName = packageManager.resolveActivity(activityIntent, 0)?.activityInfo?.packageName
    // Before M this list is always empty, so no package qualifies and the result is null.
    val resolvedActivityList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      packageManager.queryIntentActivities(activityIntent, PackageManager.MATCH_ALL)
    } else {
      emptyList()
    }

    // Keep the apps that also provide the Custom Tabs service.
    val packagesSupportingCustomTabs: MutableList<String> = mutableListOf()
    for (info in resolvedActivityList) {
      val serviceIntent = Intent()
      serviceIntent.action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
      serviceIntent.setPackage(info.activityInfo.packageName)
      //Check if this package also resolves the Custom Tabs service.
      if (packageManager.resolveService(serviceIntent, 0) != null) {
        packagesSupportingCustomTabs.add(info.activityInfo.packageName)
      }
    }
    when {
      // With more than one candidate, the default browser wins only if no app has a specialized
      // handler. Otherwise the fixed Chrome order applies. If nothing matches, the cached name
      // keeps its null.
      packagesSupportingCustomTabs.isEmpty() -> customTabsPackageName = null
      packagesSupportingCustomTabs.size == 1 -> customTabsPackageName = packagesSupportingCustomTabs[0]
      !TextUtils.isEmpty(defaultViewHandlerPackageName) &&
        !hasSpecializedHandlerIntents(context, activityIntent) &&
        packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName) ->
        customTabsPackageName = defaultViewHandlerPackageName
      packagesSupportingCustomTabs.contains(PACKAGE_STABLE) -> customTabsPackageName = PACKAGE_STABLE
      packagesSupportingCustomTabs.contains(PACKAGE_BETA) -> customTabsPackageName = PACKAGE_BETA
      packagesSupportingCustomTabs.contains(PACKAGE_DEV) -> customTabsPackageName = PACKAGE_DEV
      packagesSupportingCustomTabs.contains(PACKAGE_LOCAL) -> customTabsPackageName = PACKAGE_LOCAL
    }
    return customTabsPackageName
  }

  /**
   * Used to check whether there is a specialized handler for a given intent.
   * @param intent The intent to check with.
   * @return Whether there is a specialized handler for the given intent.
   */
  private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
    try {
      val pm = context.packageManager
      val handlers = pm.queryIntentActivities(
        intent,
        PackageManager.GET_RESOLVED_FILTER
      )
      if (handlers.isEmpty()) {
        return false
      }
      for (resolveInfo in handlers) {
        val filter = resolveInfo.filter ?: continue
        // A filter that names a host and a path marks a specialized handler, such as a site's own
        // app. Generic browsers declare neither.
        if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
        if (resolveInfo.activityInfo == null) continue
        return true
      }
    } catch (e: RuntimeException) {
      return false
    }
    return false
  }
}
