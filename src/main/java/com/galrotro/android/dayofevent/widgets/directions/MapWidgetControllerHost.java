package com.galrotro.android.dayofevent.widgets.directions;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

/**
 * The screen that shows the directions widget: it owns the map's lifecycle, gives it a context
 * while attached and asks the user for location permission (a fragment does all three).
 */
public interface MapWidgetControllerHost {
    @NonNull
    LifecycleOwner getOwner();

    /**
     * This may return null while the host is detached, so check it before handing it to the map or
     * the location client.
     */
    @Nullable
    Context getMaybeContext();

    void requestPermissions(@NonNull String[] permissions, int requestCode);
}
