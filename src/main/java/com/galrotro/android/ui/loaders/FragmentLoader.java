package com.galrotro.android.ui.loaders;

import android.content.Context;

import androidx.loader.content.Loader;

/**
 * A loader that loads nothing: it only keeps a fragment's component (and a marker object) across
 * configuration changes, since the loader manager retains its loaders.
 *
 * @param <Component> the type of component held
 */
public class FragmentLoader<Component> extends Loader<Component> {

    /**
     * Null while the loader is new; set by the fragment once it has seen this loader.
     */
    public Object memoryObject;

    /**
     * Kept across configuration changes together with the loader, so it must not hold an Activity
     * or its views.
     */
    public Component fragmentComponent;

    public FragmentLoader(Context context) {
        super(context);
    }
}
