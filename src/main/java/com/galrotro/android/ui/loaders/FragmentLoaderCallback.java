package com.galrotro.android.ui.loaders;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

/**
 * Loader callback that creates a {@link FragmentLoader} and ignores load results.
 *
 * @param <Component> the type of data held by the loader
 */
@SuppressWarnings("WeakerAccess")
public class FragmentLoaderCallback<Component> implements LoaderManager.LoaderCallbacks<Component> {

    private final Context context;

    public FragmentLoaderCallback(Context context) {
        this.context = context;
    }

    @Override
    public Loader<Component> onCreateLoader(int id, Bundle args) {
        // Every loader id and args bundle yields a fresh FragmentLoader on the stored context; id
        // and args are not read.
        return new FragmentLoader<>(context);
    }

    @Override
    public void onLoadFinished(Loader<Component> loader, Component data) {
        // no-op
    }

    @Override
    public void onLoaderReset(Loader<Component> loader) {
        // no-op
    }
}
