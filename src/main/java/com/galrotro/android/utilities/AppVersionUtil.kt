/*
 * Builds a display version string by prefixing the installed package's versionName with "v".
 */
package com.galrotro.android.utilities

import android.content.Context

object AppVersionUtil {

    @JvmStatic
    fun getVersionName(context: Context): String = String.format(
        "v%s",
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    )
}
