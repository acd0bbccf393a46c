/*
 * Shows a snackbar after a permission is denied, with a Settings action that sends the user to
 * where the permission can be granted. The file also has helpers to grant URI access and to check
 * permissions. The action tries this app's details page first, then the list of apps, then the
 * main Settings screen. Each is started for result with the caller's requestCode, so the caller
 * can react on return. Overloads that take a string resource resolve it and delegate to the string
 * versions. Fragment versions anchor on the fragment's view, and activity versions anchor on a
 * view the caller passes in.
 */
package com.galrotro.android.ui.utilities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.galrotro.android.ui.R;

import java.util.List;

public final class PermissionsHelper {

  private PermissionsHelper() {
    throw new AssertionError("No new instances");
  }

  public static Snackbar showPermissionDeniedSnackbar(final Fragment fragment,
                                                      String message,
                                                      int length,
                                                      final int requestCode) {

    // The fragment's root view anchors the snackbar.
    Snackbar snackbar = Snackbar.make(fragment.getView(), message, length)
        .setAction(R.string.sg_settings, v -> {

          // Taps are ignored unless the fragment is resumed, so no activity is started from a
          // paused fragment.
          if (!fragment.isResumed()) {
            return;
          }

          try {
            // Open the specific App Info page:
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A package: URI names this app, so the details screen opens on this app's page.
            intent.setData(Uri.parse("package:" + fragment.getContext().getPackageName()));
            fragment.startActivityForResult(intent, requestCode);

          } catch (ActivityNotFoundException e) {
            // Reached only when no activity handles the details intent. Each fallback is tried in
            // turn, and an ActivityNotFoundException from the last one is not caught.
            try {
              // Open the generic Apps page:
              Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
              fragment.startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException e1) {
              // if all else fails, at least try to open the Settings page:
              Intent intent = new Intent(Settings.ACTION_SETTINGS);
              fragment.startActivityForResult(intent, requestCode);
            }
          }
        });

    snackbar.show();
    // Lifting the line limit lets a long rationale wrap in full instead of being cut off.
    TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
    textView.setMaxLines(Integer.MAX_VALUE);

    return snackbar;
  }

  public static Snackbar showPermissionDeniedSnackbar(final Fragment fragment,
                                                      @StringRes int message,
                                                      int length,
                                                      final int requestCode) {
    // Resolves the resource and delegates, so both overloads share one behavior.
    String rationale = fragment.getResources().getString(message);
    return showPermissionDeniedSnackbar(fragment, rationale, length, requestCode);
  }

  public static Snackbar showPermissionDeniedSnackbar(final Activity activity,
                                                      View view,
                                                      String message,
                                                      int length,
                                                      final int requestCode) {

    Snackbar snackbar = Snackbar.make(view, message, length)
        .setAction(R.string.sg_settings, v -> {

          // This version has no lifecycle check, so the action always tries to start a settings
          // screen from the activity.
          try {
            // Open the specific App Info page:
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, requestCode);

          } catch (ActivityNotFoundException e) {
            try {
              // Open the generic Apps page:
              Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
              activity.startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException e1) {
              // if all else fails, at least try to open the Settings page:
              Intent intent = new Intent(Settings.ACTION_SETTINGS);
              activity.startActivityForResult(intent, requestCode);
            }
          }
        });

    snackbar.show();
    TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
    textView.setMaxLines(Integer.MAX_VALUE);

    return snackbar;
  }

  public static Snackbar showPermissionDeniedSnackbar(final Activity activity,
                                                      View view,
                                                      @StringRes int message,
                                                      int length,
                                                      final int requestCode) {
    String rationale = activity.getResources().getString(message);
    return showPermissionDeniedSnackbar(activity, view, rationale, length, requestCode);
  }

  public static boolean grantReadWritePermissions(Context context, List<ResolveInfo> resolveInfoList, Uri... uris) {
    try {
      // Every URI gets read and write access for every package in the list. Example: 2 apps and 3
      // URIs mean 6 grants. An empty list returns true without granting anything.
      for (ResolveInfo info : resolveInfoList) {
        String packageName = info.activityInfo.packageName;

        for (Uri uri : uris) {
          context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
      }

      return true;
    } catch (SecurityException e) {
      // A SecurityException stops both loops and returns false. Grants made before it stay in
      // place.
      return false;
    }
  }

  public static boolean hasAllPermissions(final Context context, final String... permissions) {
    // Stops at the first permission not granted. With no permissions given, the result is true.
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }

    return true;
  }
}
